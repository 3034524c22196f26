package com.alnolio.app.http;

import android.content.Context;

import org.json.JSONException;

/**
 * The result of one legacy request: the HTTP status, the parsed body, and whether it failed
 * (a transport failure, an unreadable body, or a code other than the success code "1000"), with
 * the server's message then.
 */
public class ResponseData {

    private static final String SUCCESS_CODE = "1000";

    private int statusCode;
    private boolean errorCaught;
    private String errorMessage;
    private String resultCode;
    private BaseJSONObject jsonResult = new BaseJSONObject();

    /** Parses the body; a code other than "1000" marks the request failed with its message. */
    public void bindResponseData(Context context, String body) {
        try {
            jsonResult = new BaseJSONObject(body);
        } catch (JSONException | NullPointerException e) {
            errorCaught = true;
            errorMessage = "数据解析失败";
            return;
        }
        resultCode = jsonResult.optString("code");
        if (!SUCCESS_CODE.equals(resultCode)) {
            errorCaught = true;
            errorMessage = jsonResult.optString("message", jsonResult.optString("msg"));
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isErrorCaught() {
        return errorCaught;
    }

    public void setErrorCaught(boolean errorCaught) {
        this.errorCaught = errorCaught;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getResultCode() {
        return resultCode;
    }

    public BaseJSONObject getJsonResult() {
        return jsonResult;
    }
}
