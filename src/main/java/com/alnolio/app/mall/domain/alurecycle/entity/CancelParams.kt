/*
 * Wraps a single record id as a parameter object.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class CancelParams(val recordId: String)
