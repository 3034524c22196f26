package com.alnolio.app.bean;

/**
 * Envelope of the B2C and web hosts' answers (RestClient reads both): code, message, model and,
 * for lists, totalRecord. The call succeeded when the code is its host's success code.
 */
public class ResponseModel<T> {
    public static final String SUCCESS_CODE = "1000";

    private String code;
    private String message;
    private T model;
    private int totalRecord;

    public boolean getSuccess() {
        return SUCCESS_CODE.equals(code) || com.melrovan.commonlib.http.model.BaseResultKtKt.REP_SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getModel() {
        return model;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
