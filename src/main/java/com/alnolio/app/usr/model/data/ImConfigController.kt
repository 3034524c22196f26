/*
 * On login, replaces the shared recommended-group list with the response's groups and logs into
 * the chat service; on logout, logs out of chat.
 */
package com.alnolio.app.usr.model.data

import com.melrovan.commonlib.router.chat.chatService
import com.alnolio.app.usr.entity.LoginResponseBean
import com.alnolio.app.usr.model.IUsrLoginListener

class ImConfigController : IUsrLoginListener {

    override fun login(info: LoginResponseBean) {
        // A null groupList simply empties the list.
        val recommendGroups = info.groupList ?: emptyList()
        IMConfig.recommendGroupsForRegister.clear()
        IMConfig.recommendGroupsForRegister.addAll(recommendGroups)
        chatService.login()
    }

    override fun logout() {
        chatService.logOut()
    }

}
