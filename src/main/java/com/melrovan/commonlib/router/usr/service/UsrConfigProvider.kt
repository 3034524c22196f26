/*
 * Router service contract that reports whether the user is registered.
 */
package com.melrovan.commonlib.router.usr.service

import com.alibaba.android.arouter.facade.template.IProvider

interface UsrConfigProvider : IProvider {

    fun isRegister(): Boolean
}
