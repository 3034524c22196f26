package com.alnolio.app.bean;

/**
 * One property line of the older goods detail (key: value), shown in the detail's attribute row.
 */
public class DetailPropertyMap {
    public String key;
    public String value;
}
