// Stand-in for the LianLian pay SDK (com.yintong.pay): the order fields sent to the pay service.
package com.yintong.pay.utils;

public class PayOrder {
    private String action;
    private String version;
    private String url_return;
    private String userreq_ip;
    private String url_order;
    private String timestamp;
    private String back_url;
    private String busi_partner;
    private String no_order;
    private String dt_order;
    private String name_goods;
    private String notify_url;
    private String sign_type;
    private String valid_order;
    private String user_id;
    private String id_no;
    private String acct_name;
    private String id_type;
    private String pay_type;
    private String bank_code;
    private String info_order;
    private String money_order;
    private String card_no;
    private String no_agree;
    private String flag_modify;
    private String risk_item;
    private String oid_partner;
    private String sign;

    public void setAction(String action) { this.action = action; }
    public void setVersion(String version) { this.version = version; }
    public void setUrl_return(String url_return) { this.url_return = url_return; }
    public void setUserreq_ip(String userreq_ip) { this.userreq_ip = userreq_ip; }
    public void setUrl_order(String url_order) { this.url_order = url_order; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setBack_url(String back_url) { this.back_url = back_url; }
    public void setBusi_partner(String busi_partner) { this.busi_partner = busi_partner; }
    public void setNo_order(String no_order) { this.no_order = no_order; }
    public void setDt_order(String dt_order) { this.dt_order = dt_order; }
    public void setName_goods(String name_goods) { this.name_goods = name_goods; }
    public void setNotify_url(String notify_url) { this.notify_url = notify_url; }
    public void setSign_type(String sign_type) { this.sign_type = sign_type; }
    public void setValid_order(String valid_order) { this.valid_order = valid_order; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public void setId_no(String id_no) { this.id_no = id_no; }
    public void setAcct_name(String acct_name) { this.acct_name = acct_name; }
    public void setId_type(String id_type) { this.id_type = id_type; }
    public void setPay_type(String pay_type) { this.pay_type = pay_type; }
    public void setBank_code(String bank_code) { this.bank_code = bank_code; }
    public void setInfo_order(String info_order) { this.info_order = info_order; }
    public void setMoney_order(String money_order) { this.money_order = money_order; }
    public void setCard_no(String card_no) { this.card_no = card_no; }
    public void setNo_agree(String no_agree) { this.no_agree = no_agree; }
    public void setFlag_modify(String flag_modify) { this.flag_modify = flag_modify; }
    public void setRisk_item(String risk_item) { this.risk_item = risk_item; }
    public void setOid_partner(String oid_partner) { this.oid_partner = oid_partner; }
    public void setSign(String sign) { this.sign = sign; }
}
