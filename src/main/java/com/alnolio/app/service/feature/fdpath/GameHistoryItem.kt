/*
 * Immutable pair of a time text and a description for one history entry.
 */
package com.alnolio.app.service.feature.fdpath

class GameHistoryItem(val timeText: String, val desc: String)
