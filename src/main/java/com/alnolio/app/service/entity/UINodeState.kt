/*
 * Wraps the list of game nodes that make up one UI state.
 */
package com.alnolio.app.service.entity

class UINodeState(val nodes: List<GameNodeItem>)
