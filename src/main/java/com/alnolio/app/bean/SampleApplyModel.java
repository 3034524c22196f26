package com.alnolio.app.bean;

/**
 * A sample application record (app/purchase/sample/check/list).
 */
public class SampleApplyModel {
}
