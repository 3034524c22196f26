package com.alnolio.app.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A delivery address as the address endpoints return it: the street comes as "location" and the
 * default flag as "1"/"0" (or "Y"/"N").
 */
public class AddressData implements Serializable {

    private String id;
    private String receiver;
    private String phone;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String location;
    private String postCode;
    private String isDefault;

    public AddressData() {
    }

    /**
     * From one row of the address list's JSON, under the same names; a missing field stays null.
     */
    public AddressData(JSONObject json) {
        id = json.optString("id", null);
        receiver = json.optString("receiver", null);
        phone = json.optString("phone", null);
        mobile = json.optString("mobile", null);
        province = json.optString("province", null);
        city = json.optString("city", null);
        area = json.optString("area", null);
        location = json.optString("location", null);
        postCode = json.optString("postCode", null);
        isDefault = json.optString("isDefault", null);
    }

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone != null ? phone : mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return location;
    }

    public String getPostCode() {
        return postCode;
    }

    public boolean isDefault() {
        return "1".equals(isDefault) || "Y".equalsIgnoreCase(isDefault) || "true".equalsIgnoreCase(isDefault);
    }
}
