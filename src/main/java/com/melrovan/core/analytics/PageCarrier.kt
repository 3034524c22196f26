/*
 * Lists the four UI carrier kinds that a tracked page can belong to.
 */
package com.melrovan.core.analytics

enum class PageCarrier {
    ACTIVITY,
    FRAGMENT,
    COMPOSE,
    DIALOG
}
