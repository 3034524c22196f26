/*
 * Holds an icon string and a switch flag, both nullable, so either may be absent.
 */
package com.melrovan.commonlib.data.entity

data class AIOpenResp(
    val icon: String?,
    val switch: Boolean?,
)
