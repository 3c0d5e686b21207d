/*
 * Save payload sent by SettingRepository.saveComments; the comment view model sets only
 * operationComment, so businessSettingReq stays null in those requests.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

public class RequestBody {
    /**
     * The remark category to persist, sent with its whole comments list rather than a single
     * change.
     */
    private Comment operationComment;
    private Businesses businessSettingReq;

    public Comment getOperationComment() {
        return operationComment;
    }

    public Businesses getBusinessSettingReq() {
        return businessSettingReq;
    }

    public void setOperationComment(Comment operationComment) {
        this.operationComment = operationComment;
    }

    public void setBusinessSettingReq(Businesses businessSettingReq) {
        this.businessSettingReq = businessSettingReq;
    }
}
