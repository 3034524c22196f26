/*
 * Declares the contract each home component implements to receive its host context.
 */
package com.alnolio.app.home.component

import android.content.Context

interface IMainComponent {
    fun create(context: Context)
}
