/*
 * Holds the chosen goods bean, null until selected, and buyLimit, which starts at zero.
 */
package com.alnolio.app.msg.activity

import androidx.lifecycle.ViewModel
import com.melrovan.commonlib.bean.mall.inchat.GoodsPublishingBean

class PublishGoodsVm : ViewModel() {
    var bean: GoodsPublishingBean? = null
    var buyLimit = 0
}
