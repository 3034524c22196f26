/*
 * Hosts GoodCollectFragment in good_collect_frame under the favourites title, and passes the
 * launch extras on as the fragment's arguments.
 */
package com.alnolio.app.home.my.commodity

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.router.PagePath
import com.alnolio.app.R

/**
 * @description 我的收藏（收藏的商品列表）
 *
 */
@Route(path = PagePath.App.Favorites)
class GoodCollectActivity : BaseCommonActivity() {
    private val fragment: GoodCollectFragment by lazy { GoodCollectFragment() }
    override fun initView() {
        title = getString(R.string.good_collect_title)
        if (intent.extras != null) {
            fragment.arguments = intent.extras
        }
        // The add is skipped when the frame already holds a fragment, as after the fragment
        // manager restores one on recreation, so no second copy stacks up.
        if (supportFragmentManager.findFragmentById(R.id.good_collect_frame) == null)
            supportFragmentManager.beginTransaction().add(R.id.good_collect_frame, fragment).commit()
    }

    override fun getLayoutResID() = R.layout.activity_good_collect
}
