/*
 * Exposes through ARouter, at the usr provider path, a provider whose only real work is reporting
 * AppConfig.isRegisterUsr.
 */
package com.alnolio.app.usr.router.api

import android.content.Context
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.router.usr.service.UsrConfigProvider
import com.melrovan.commonlib.router.usr.UsrPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = UsrPath.api_usrProvider)
class UserConfig : UsrConfigProvider {

    /**
     * Needs no setup, so init is left empty.
     */
    override fun init(context: Context?) {

    }

    override fun isRegister(): Boolean {
        return AppConfig.isRegisterUsr
    }
}
