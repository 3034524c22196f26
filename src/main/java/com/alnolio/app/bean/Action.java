package com.alnolio.app.bean;

/**
 * 动作
 *
 */
public enum Action {
    /**
     * 编辑
     */
    EDIT,

    /**
     * 新增
     */
    ADD,

    /**
     * 详情
     */
    DETAIL,

    /**
     * 列表
     */
    LIST,

    /**
     * 挑款
     */
    PICK,

    /**
     * 极速挑款
     */
    PICK2,

    /**
     * 采购单
     */
    PURCHASE,

    /**
     * 预约单
     */
    RESERVE,

    /**
     * 我的
     */
    USER,

    /**
     * 平台素材等
     */
    PLATFORM,
}
