/*
 * One city name plus a selected flag; defaults to empty and unselected.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class CityInfo(val city: String = "", val isSelect: Boolean = false)
