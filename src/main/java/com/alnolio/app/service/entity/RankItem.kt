/*
 * Pairs a description with a nickname for one ranking entry.
 */
package com.alnolio.app.service.entity

class RankItem(val desc: String, val nickName: String)
