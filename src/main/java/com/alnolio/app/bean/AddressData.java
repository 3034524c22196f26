package com.alnolio.app.bean;

import com.alnolio.app.http.BaseJSONObject;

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

    /** From one entry of the address list answer. */
    public AddressData(BaseJSONObject json) {
        id = json.optString("id");
        receiver = json.optString("receiver");
        phone = json.optString("phone", null);
        mobile = json.optString("mobile");
        province = json.optString("province");
        city = json.optString("city");
        area = json.optString("area");
        location = json.optString("location");
        postCode = json.optString("postCode");
        isDefault = json.optString("isDefault");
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
