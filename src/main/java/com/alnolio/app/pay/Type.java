/*
 * Declares eight payment channel constants, including ALIPAY and WEIXIN.
 */
package com.alnolio.app.pay;

public enum Type {ALIPAY, WEIXIN, UNALIPAY, UNWEIXIN, LIANLIAN, OFFLINE, WALLET, CAILIAN}
