/*
 * Marks Int fields and parameters that hold one of four password screen mode constants.
 */
package com.alnolio.app.feature.password.set

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class CodeInputType {
    companion object {
        const val INPUT_SET = 0x1
        const val INPUT_CONFIRM = 0x2
        const val INPUT_VERIFY = 0x3
        const val INPUT_CODE = 0x4
    }
}
