package com.alnolio.app.model;

/**
 * One figure of the goods' whole-network data: the value (text1) and its label (text2).
 */
public class OnlineDataModel {
    private final String text1;
    private final String text2;

    public OnlineDataModel(String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
