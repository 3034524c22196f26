/*
 * Mutable contact record whose public fields, including boolean flags that default to false, are
 * read and written directly.
 */
package com.alnolio.app.msg.bean;

public class ContactVo {
    public String id;
    public String name;
    public String avatar;
    public int type;
    public boolean isMute;
    public boolean isShowCircle;
    public boolean isImself;
    public boolean isSelected;
}
