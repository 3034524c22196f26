package com.alnolio.app.bean;

/**
 * The app advertisement (open-screen / pop-up) of the B2C host.
 */
public class AppAdvertisementVO {
}
