package com.meituan.epassport.base.network.errorhandling;

import com.meituan.epassport.base.network.model.DataBaseModel;

/**
 * A passport request that the server refused, with its status code and the payload it sent.
 */
public class EpassportException extends RuntimeException {

    public final int code;
    private DataBaseModel dataModel;

    public EpassportException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public DataBaseModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataBaseModel dataModel) {
        this.dataModel = dataModel;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
