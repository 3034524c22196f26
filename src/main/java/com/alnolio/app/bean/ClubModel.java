package com.alnolio.app.bean;

/**
 * A club of the academy (app/club/list).
 */
public class ClubModel {
}
