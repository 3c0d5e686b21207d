package com.sankuai.ngboss.mainfeature.im.model.to;

import java.util.ArrayList;
import java.util.List;

/**
 * The takeaway order a chat is about; sent as JSON in the chat's first message and drawn by the
 * order message view.
 */
public class OrderInfo {

    private Long orderId;
    private String viewTradeNo;
    private int orderStatus;
    private String recipientName;
    private String phoneNo;
    private List<ItemInfo> itemInfo;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getViewTradeNo() {
        return viewTradeNo == null ? "" : viewTradeNo;
    }

    public void setViewTradeNo(String viewTradeNo) {
        this.viewTradeNo = viewTradeNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getRecipientName() {
        return recipientName == null ? "" : recipientName;
    }

    public String getPhoneNo() {
        return phoneNo == null ? "" : phoneNo;
    }

    public List<ItemInfo> getItemInfo() {
        return itemInfo == null ? new ArrayList<>() : itemInfo;
    }

    /** One dish of the order and how many were ordered. */
    public static class ItemInfo {
        private String itemName;
        private int itemCount;

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public int getItemCount() {
            return itemCount;
        }
    }
}
