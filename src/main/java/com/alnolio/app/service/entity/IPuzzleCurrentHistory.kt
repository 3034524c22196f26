/*
 * Three string accessors for a history entry: date, category and time used.
 */
package com.alnolio.app.service.entity

public interface IPuzzleCurrentHistory {
    fun dateStr(): String
    fun category(): String
    fun useTime(): String
}
