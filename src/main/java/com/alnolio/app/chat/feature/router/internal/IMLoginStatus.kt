/*
 * Login progress states, each carrying an integer code; failure is -1.
 */
package com.alnolio.app.chat.feature.router.internal

enum class IMLoginStatus(val statusType: Int) {
    LOGIN_STATUS_INITIALIZATION(0),
    LOGIN_STATUS_LOGIN_ING(1),
    LOGIN_STATUS_LOGIN_SUCCESS(2),
    LOGIN_STATUS_LOGIN_FAILURE(-1);

}
