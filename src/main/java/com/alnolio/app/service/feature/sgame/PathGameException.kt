/*
 * Exception whose message is the given game message string.
 */
package com.alnolio.app.service.feature.sgame

class PathGameException(gameMessage: String): Exception(gameMessage)
