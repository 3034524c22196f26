package com.alnolio.app.bean;

/**
 * A club of the academy (app/club/list).
 */
public class ClubModel {
    /** The detail of a club (app/club/detail). */
    public static class ClubDetailBean {
    }
}
