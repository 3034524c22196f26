package com.alnolio.app.http;

import android.content.Context;
import android.text.TextUtils;

import com.alnolio.app.R;

/**
 * Result of one request of the old HTTP stack (B2C host): the HTTP status, the parsed body
 * ({@link #getJsonResult()}: code, message, model), the body's code, and whether the request
 * failed (network failure, unreadable body, or a code other than {@link #SUCCESS_CODE}) with the
 * message to show.
 */
public class ResponseData {
    public static final String SUCCESS_CODE = "1000";

    private int statusCode;
    private boolean errorCaught;
    private String errorMessage;
    private String resultCode;
    private BaseJSONObject jsonResult;

    public void bindResponseData(Context context, String body) {
        try {
            jsonResult = new BaseJSONObject(body);
        } catch (Exception e) {
            jsonResult = null;
            errorCaught = true;
            errorMessage = context.getString(R.string.error_server);
            return;
        }
        resultCode = jsonResult.optString("code");
        if (!TextUtils.equals(resultCode, SUCCESS_CODE)) {
            errorCaught = true;
            String msg = jsonResult.optString("message", jsonResult.optString("msg"));
            errorMessage = TextUtils.isEmpty(msg) ? context.getString(R.string.error_server) : msg;
        }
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
