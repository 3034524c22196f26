/*
 * Pairs a first-letter label with its list of cities.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class CityGroup(val firstLetter: String, val cities: List<CityInfo>)
