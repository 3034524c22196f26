/*
 * Empty marker type; UmengAPI.initAPM casts the value it gets to UmengInitConfig.
 */
package com.melrovan.apm.internal

interface IAPMConfig
