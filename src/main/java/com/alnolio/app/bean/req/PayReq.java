package com.alnolio.app.bean.req;

/**
 * Body of the B2C pay call (app/purchase/pay).
 */
public class PayReq {
}
