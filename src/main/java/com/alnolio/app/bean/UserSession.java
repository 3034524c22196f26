/*
 * Mutable holder for a login or register result: user id, token, status and club flag, plus the
 * call's message and success flag. Every field starts null or false until it is set.
 */
package com.alnolio.app.bean;

/**
 * Login / register result of the B2C host (the model of app/unify/login), with the call's success flag and message copied in by RestClient.
 */
public class UserSession {
    private String userId;
    private String token;
    private String status;
    private boolean clubUser;
    private String message;
    private boolean success;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isClubUser() {
        return clubUser;
    }

    public void setClubUser(boolean clubUser) {
        this.clubUser = clubUser;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The boolean accessor is named getSuccess, not isSuccess like isClubUser, so code reading the
     * flag must call getSuccess.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
