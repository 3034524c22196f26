package com.alnolio.app.service.feature.sheep

/**游戏背景音效
 */
val mmkv_sheep_sound_bg = "sheep_bg_sound"
/**
 * Storage key for the background sound's URL, next to the key above.
 */
val mmkv_sheep_sound_bg_url = "sheep_bg_sound_url"
