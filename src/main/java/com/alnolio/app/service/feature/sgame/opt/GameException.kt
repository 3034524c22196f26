/*
 * An exception that carries an integer errorCode. GameNet2DbAdapter throws NODE_EMPTY.
 */
package com.alnolio.app.service.feature.sgame.opt

class GameException(val errorCode: Int) : Exception() {

    companion object {

        //占位图数量为0
        const val NODE_EMPTY = 400001

        //占位图数量不够
        const val NODE_NOT_ENOUGH = 400002

        //未知异常
        const val NODE_UNKNOWN = 400010
    }
}
