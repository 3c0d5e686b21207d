/*
 * Plain holder of a side's identity, price, group and publish data, with no logic beyond getters
 * and setters.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * A side (加料) attached to a dish: its id, name and price (fen).
 */
public class PoiSideSpuTO {
    private Long id;
    private String name;
    private Long price;
    private Long groupId;
    private String groupName;
    /**
     * Boxed, so it is null until set or filled, while its setter takes a primitive int; once it is
     * set through the setter, the value is never null.
     */
    private Integer publishType;
    /**
     * Same pattern as publishType: an Integer field with an int setter, so getAssociatedSpuCount
     * returns null only when the value was never set.
     */
    private Integer associatedSpuCount;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getPrice() {
        return price;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public Integer getAssociatedSpuCount() {
        return associatedSpuCount;
    }

    public void setAssociatedSpuCount(int associatedSpuCount) {
        this.associatedSpuCount = associatedSpuCount;
    }
}
