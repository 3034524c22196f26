/*
 * An activity whose only work is to place a CategoryFragment into its container view when initView
 * runs.
 */
package com.alnolio.app.home

import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityCategoryBinding
import com.alnolio.app.home.category.CategoryFragment

class CategoryActivity : BaseVBActivity<ActivityCategoryBinding>() {

    override fun initView() {
        // The commit goes through even if state was already saved, but the change can be lost on
        // restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CategoryFragment())
            .commitAllowingStateLoss()
    }

}
