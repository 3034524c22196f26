package com.alnolio.app.bean;

/**
 * An entry of the activity centre.
 */
public class ActivityCenterModel {
}
