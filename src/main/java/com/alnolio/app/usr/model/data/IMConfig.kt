/*
 * Process-wide list of recommended groups, refilled by ImConfigController on each login.
 */
package com.alnolio.app.usr.model.data

import com.alnolio.app.usr.entity.LoginGroupItem

object IMConfig {
    internal val recommendGroupsForRegister = mutableListOf<LoginGroupItem>()
}
