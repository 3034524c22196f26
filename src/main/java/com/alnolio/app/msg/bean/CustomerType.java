/*
 * Maps customer categories between a display label and an integer code.
 */
package com.alnolio.app.msg.bean;

/**
 * 描述：客户类型
 */
public enum CustomerType {

    NORMAL("普通用户", 1),
    INTER_OPERATE("内部运营", 2),
    VIP_COBE("COBE会员", 3),
    VIP_COBE_COUNCIL("COBE理事会员", 4);

    private String value;
    private int code;

    private CustomerType(String value, int code) {
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return this.value;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Linear scan by exact, case-sensitive label match; null or any unmatched label returns NORMAL
     * rather than null.
     */
    public static CustomerType typeOfValue(String value) {
        for (CustomerType type : CustomerType.values()) {
            if (type.getValue().equals(value)) {
                return  type;
            }
        }
        return CustomerType.NORMAL;
    }

    /**
     * Scans by code: 3 returns the third constant, while 0 or 7 falls back to NORMAL.
     */
    public static CustomerType typeOfCode(int code) {
        for (CustomerType type : CustomerType.values()) {
            if (type.getCode() == code) {
                return  type;
            }
        }
        return CustomerType.NORMAL;
    }
}
