/*
 * Implements IServicesProviderApi as an ARouter provider that opens blackboard screens. Every
 * method navigates to the same /services/ActivityBlackBoardTransform route and passes one string
 * extra: either a chat group id or a single blackboard id.
 */
package com.alnolio.app.service.router.api

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.content.Context
import android.view.View
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.commonlib.router.services.api.IServicesProviderApi

/**
 * ARouter looks up this provider by the ServicesPath.API_SERVICES_PROVIDER path.
 */
@Route(path = ServicesPath.API_SERVICES_PROVIDER)
class ServicesProviderApi : IServicesProviderApi {
    override fun init(context: Context) {

    }

    override fun showHbbListForChat(watchView: View, groupId: String) {
        navActivityDefault("/services/ActivityBlackBoardTransform") {
            putString("chatGroupId", groupId)
        }
    }

    /**
     * Kept for callers of the old interface; it navigates exactly as showHbbListForChat does.
     */
    @Deprecated("过时了，以前用的弹框", ReplaceWith("showHbbListForChat"))
    override fun showHbbList(watchView: View, groupId: String, block: (String) -> Unit) {
        navActivityDefault("/services/ActivityBlackBoardTransform") {
            putString("chatGroupId", groupId)
        }
    }

    override fun showHbb(watchView: View, id: String) {
        navActivityDefault("/services/ActivityBlackBoardTransform") {
            putString("blackBoardId", id)
        }
    }
}
