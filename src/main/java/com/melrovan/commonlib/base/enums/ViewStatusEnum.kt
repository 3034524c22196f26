/*
 * Names the five states a view can be in, including two error kinds.
 */
package com.melrovan.commonlib.base.enums

enum class ViewStatusEnum {
    LOADING,
    SUCCESS,
    ERROR,
    NETWORKERROR,
    EMPTY
}
