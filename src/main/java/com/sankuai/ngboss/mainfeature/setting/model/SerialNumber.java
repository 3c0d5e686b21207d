/*
 * Holds a serial-number range of a given type, left-padding both bounds with zeros to at least
 * four characters as they are set.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

public class SerialNumber {
    private int type;

    private String startNo;
    private String endNo;

    public void setStartNo(String startNo) {
        this.startNo = autoInsert(startNo);
    }

    public void setEndNo(String endNo) {
        this.endNo = autoInsert(endNo);
    }

    /**
     * Prepends "0" until the length reaches 4: "7" becomes "0007", null becomes "0000", and
     * "12345" stays unchanged because nothing is truncated.
     */
    private String autoInsert(String orderNumber){
        if(orderNumber == null){
            orderNumber="";
        }
        StringBuilder sb = new StringBuilder(orderNumber);
        while(sb.length()<4){
            sb.insert(0,"0");
        }
        return sb.toString();
    }

    public int getType() {
        return this.type;
    }

    public String getStartNo() {
        return this.startNo;
    }

    public String getEndNo() {
        return this.endNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
