/*
 * Three states whose declared order gives ordinals 0, 1 and 2.
 */
package com.alnolio.app.mall.feature.active.festival.model

enum class PunchStatue {
    PUNCHED,
    CURRENT,
    UNPUNCHED
}
