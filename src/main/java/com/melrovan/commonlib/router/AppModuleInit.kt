/*
 * ARouter provider contract whose initModule takes an optional Application.
 */
package com.melrovan.commonlib.router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface AppModuleInit : IProvider {

    fun initModule(application: Application? = null);

}
