/*
 * Purchase-type tag used for points-plus-money buys, in confirmation and package lookups.
 */
@file:JvmName("FragmentScoreBuyKt")

package com.alnolio.app.mall.feature.active.member_day

const val MMD_TYPE_Score = "INTEGRAL_AND_MONEY_PURCHASE"
