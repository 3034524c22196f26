/*
 * Exception whose waiting message also serves as its message.
 */
package com.alnolio.app.service.feature.fdpath

class GameWaitingSyncException(val waitingMessage: String) : Exception(waitingMessage)
