package com.alnolio.app.bean;

/**
 * A buy-and-get-gift activity item.
 */
public class BuyGiftModel {
}
