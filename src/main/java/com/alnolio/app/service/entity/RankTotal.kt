/*
 * Groups an optional day entry and month entry, each reassignable and nullable.
 */
package com.alnolio.app.service.entity

data class RankTotal(var day: RankItem?, var month: RankItem?)
