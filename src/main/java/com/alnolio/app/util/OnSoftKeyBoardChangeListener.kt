package com.alnolio.app.util

/**
 * Told when the soft keyboard comes up or goes away (SoftKeyBoardListener).
 */
interface OnSoftKeyBoardChangeListener {
    fun keyBoardShow()
    fun keyBoardHide()
}
