/*
 * Limits Int values to the four debug tool codes through an IntDef check. DebugControlItem stores
 * one of these codes, and DebugControl.debugFunction dispatches on it.
 */
package com.alnolio.app.home.component.debug

import androidx.annotation.IntDef

@IntDef(DebugControlType.TYPE_ENV, DebugControlType.TYPE_BITMAP, DebugControlType.TYPE_FUNCTION_DEV, DebugControlType.TYPE_MEMORY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugControlType {
    companion object {
        const val TYPE_ENV = 1
        const val TYPE_BITMAP = 2
        const val TYPE_FUNCTION_DEV = 3
        const val TYPE_MEMORY = 4
    }
}
