/*
 * Supplies a span size as an integer; each implementer chooses the value.
 */
package com.alnolio.app.service.entity

public interface IPuzzleType{
    fun spanSize(): Int
}
