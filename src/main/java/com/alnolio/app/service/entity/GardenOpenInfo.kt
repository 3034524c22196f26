/*
 * Wraps one optional string, exhibitionHallVrH5, which defaults to null when omitted.
 */
package com.alnolio.app.service.entity

class GardenOpenInfo(val exhibitionHallVrH5: String? = null /*跳转的地址*/)
