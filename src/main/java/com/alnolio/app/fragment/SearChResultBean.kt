/*
 * Wraps a list of SearchItemBean entries under the field appItemEsVOList.
 */
package com.alnolio.app.fragment

data class SearChResultBean(
    val appItemEsVOList: List<SearchItemBean>,
)
