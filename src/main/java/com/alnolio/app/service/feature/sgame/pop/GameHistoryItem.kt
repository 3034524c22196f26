/*
 * Holds one history row: its time text and its description.
 */
package com.alnolio.app.service.feature.sgame.pop

class GameHistoryItem(val timeText: String, val desc: String)
