/*
 * ARouter provider contract whose initModule takes an Application defaulting to null.
 */
package com.melrovan.commonlib.router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface ModuleInit : IProvider {

    fun initModule(application: Application? = null);

}
