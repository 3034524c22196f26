package com.melrovan.commonlib.data.event;

/**
 * 描述:类的功能描述--用于区分界面状态跳转到订单详情
 */
public enum Action {
    /**
     * Screen mode for detail screens; add new modes at the end if any caller relies on ordinal().
     */
    EDIT,//修改操作
    ADD,//添加操作
    DETAIL,//详情操作
    LIST,//列表操作
    PICK,//选择操作
    PURCHASE,//采买操作
    RESERVE,//尾款
    USER,//用户
    PLATFORM//平台
}
