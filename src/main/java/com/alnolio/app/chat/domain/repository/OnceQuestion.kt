/*
 * Pairs a question id with a question payload of any type.
 */
package com.alnolio.app.chat.domain.repository

interface OnceQuestion<T> {
    val questionId:String
    val questionData:T
}
