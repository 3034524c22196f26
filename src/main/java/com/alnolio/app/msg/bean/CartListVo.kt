/*
 * Groups CartChildVo entries under an id, with its own check flag that defaults to true.
 */
package com.alnolio.app.msg.bean

data class CartListVo (var id:String?="",
                  var child: MutableList<CartChildVo> = mutableListOf(),
                  var isCheck:Boolean = true)
