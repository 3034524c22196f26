/*
 * Empty marker type accepted by IAPM.initAPM, with no members.
 */
package com.melrovan.commonlib.feature.um.apm.internal

interface IAPMConfig
