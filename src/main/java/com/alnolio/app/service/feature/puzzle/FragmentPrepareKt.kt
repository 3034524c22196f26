/*
 * Storage keys for the last downloaded puzzle background sound's file name and url.
 */
package com.alnolio.app.service.feature.puzzle

val mmkv_puzzle_sound_bg = "puzzle_bg_sound"

val mmkv_puzzle_sound_bg_url = "puzzle_bg_sound_url"
