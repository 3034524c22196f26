package com.alnolio.app.bean;

/**
 * A campus of the academy (app/club/getCampusList).
 */
public class CampusVO {
}
