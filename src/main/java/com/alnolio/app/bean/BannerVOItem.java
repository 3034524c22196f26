package com.alnolio.app.bean;

/**
 * A banner of the club page.
 */
public class BannerVOItem {
}
