/*
 * Combines the current city with the letter-grouped city list.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class CityList(val currentCity: CityInfo, val cityGroups: List<CityGroup>)
