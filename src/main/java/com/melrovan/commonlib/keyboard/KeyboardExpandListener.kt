/*
 * Receives each change of the measured keyboard height, 0 when hidden.
 */
package com.melrovan.commonlib.keyboard

/**
 * 键盘可视区域监听
 *
 */
interface KeyboardExpandListener {

    fun keyboardExpand(height: Int)
}
