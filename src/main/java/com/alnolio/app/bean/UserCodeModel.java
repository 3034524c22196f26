/*
 * Holds two lists of code strings, BUY and INVITE, reached only through their accessors; either
 * list stays null until its setter is called.
 */
package com.alnolio.app.bean;

import java.util.List;

/**
 * The member codes of the user (app/purchase/club/codesAll), by kind.
 */
public class UserCodeModel {
    private List<String> BUY;
    private List<String> INVITE;

    public List<String> getBUY() {
        return BUY;
    }

    public void setBUY(List<String> BUY) {
        this.BUY = BUY;
    }

    public List<String> getINVITE() {
        return INVITE;
    }

    public void setINVITE(List<String> INVITE) {
        this.INVITE = INVITE;
    }

}
