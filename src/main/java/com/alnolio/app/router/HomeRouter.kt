/*
 * Declares the home route prefix and the chat page route path.
 */
package com.alnolio.app.router

const val HOME_PATH = "/app"

object HomeRouter {
    const val CHAT_PAGE = "/app/ChatAndSquareActivity"
}
