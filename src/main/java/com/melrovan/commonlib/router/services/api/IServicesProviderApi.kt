/*
 * Declares the services operations other modules reach through the router; as an IProvider, it is
 * looked up by the API_SERVICES_PROVIDER path.
 */
package com.melrovan.commonlib.router.services.api

import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface IServicesProviderApi : IProvider {

    /**
     * 广场区域展示【黑板报】页面
     *  @param id 返回id为id的黑板报页面
     */
    fun showHbb(watchView: View, id: String)

    /**
     * 广场区域展示【黑板报列表】
     */
    fun showHbbList(watchView: View, groupId:String, block:(String)->Unit)

    /**
     * im消息界面使用 展示【黑板报列表】
     */
    fun showHbbListForChat(watchView: View, groupId:String)
}
