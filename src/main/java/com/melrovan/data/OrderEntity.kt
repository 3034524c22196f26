/*
 * Builds sample goods beans that all share one picture URL, for filling order package views.
 */
package com.melrovan.data

fun mockOrderPackageGoods(count:Int):MutableList<OrderPackageGoodsBean>{

    val list = mutableListOf<OrderPackageGoodsBean>()
    val sb = StringBuilder()

    // The range is inclusive, so count 2 yields three items.
    for (i in 0..count){
        // The builder is never cleared, so the third name reads "name:0name:1name:2".
        sb.append("name:$i")

        list.add(
            OrderPackageGoodsBean(
                name = sb.toString(),
                picUrl = "https://img-test.example/os/prod/c8cc9076-0851-4179-a7e8-379c769c28e8.png",
                count = i
            )
        )
    }

    return list
}
