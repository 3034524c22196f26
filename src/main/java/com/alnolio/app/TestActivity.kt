/*
 * Shows a StoreFragment inside ff_container of the activity_test layout.
 */
package com.alnolio.app

import com.melrovan.commonlib.base.BaseCommonActivity
import com.alnolio.app.home.StoreFragment

@Deprecated("例子")
class TestActivity : BaseCommonActivity() {
    override fun getLayoutResID(): Int = R.layout.activity_test

    override fun initView() {
        val storeFragment = StoreFragment()
        // Commits even after state is saved, though the replacement may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.ff_container, storeFragment)
            .commitAllowingStateLoss()
    }

}
