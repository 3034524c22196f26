/*
 * Text accessors a comment exposes for display; HbbComment implements all five.
 */
package com.alnolio.app.service.entity

public interface IBBComment {
    fun publisherName(): String
    fun publisherAvatar(): String
    fun publisherTimeAndAddress(): String
    fun publisherAddress(): String
    fun publisherContent(): String
}
