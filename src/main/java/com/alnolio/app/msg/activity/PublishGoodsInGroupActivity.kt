/*
 * Runs a goods publishing flow inside a full-width, transparent window in three steps: choose
 * goods, publish, then set the price. The steps are fragments chained by callbacks: choosing goods
 * stores the bean in the activity's ViewModel and opens the publish step, which can open the price
 * step. switchFragment hides every attached fragment, then either adds the target to the back
 * stack or shows it again. mFinish uses the back stack count to step back or to close the
 * activity. The chosen bean also goes into the saved instance state so it survives recreation.
 */
package com.alnolio.app.msg.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.melrovan.commonlib.bean.mall.inchat.GoodsPublishingBean
import com.melrovan.utils.LogUtils
import com.alnolio.app.R
import com.alnolio.app.msg.fragment.ChooseGoodsFragment
import com.alnolio.app.msg.fragment.PublishGoodsFragment
import com.alnolio.app.msg.fragment.SetGoodsPriceFragment

class PublishGoodsInGroupActivity : AppCompatActivity() {

    companion object {
        /**
         * Opens the activity with the bottom_in/bottom_out transition, but only when the context
         * is an Activity; other contexts get the default animation.
         */
        fun open(context: Context) {
                context.startActivity(
                    Intent(
                        context,
                        PublishGoodsInGroupActivity::class.java
                    )
                )
                (context as? Activity)?.overridePendingTransition(
                    R.anim.bottom_in,
                    R.anim.bottom_out
                )

        }
    }

    /**
     * Scoped to this activity, so the same instance is kept across configuration changes.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(PublishGoodsVm::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // These window changes run before super.onCreate: no decor padding, match-parent width and
        // a transparent background, so the layout fills the width.
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window.attributes = layoutParams
        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        super.onCreate(savedInstanceState)
        // On recreation, the restored back stack is cleared so that initView rebuilds the flow
        // from the choose step instead of stacking on top of the old fragments.
        if (savedInstanceState != null) {
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        setContentView(R.layout.actiivty_publish_goods_in_group)
        initView()
    }

    private fun initView() {
        val chooseGoodsFragment = ChooseGoodsFragment()
        chooseGoodsFragment.setItemGoodsSelectedListener(object : ChooseGoodsFragment.ChooseFragmentCallBack {
            override fun onSelected(benn: GoodsPublishingBean) {
                val publishGoodsFragment =
                    PublishGoodsFragment()
                // The selected bean is stored in the ViewModel, so it is kept across recreation
                // through onSaveInstanceState.
                vm.bean = benn
                publishGoodsFragment
                    .setPublishFragmentCallBack(
                    object : PublishGoodsFragment.PublishFragmentCallBack {
                        override fun onSetPrice(bean: GoodsPublishingBean) {
                            val setGoodsPriceFragment =
                                SetGoodsPriceFragment()
                            setGoodsPriceFragment.preFragment = publishGoodsFragment
                            LogUtils.i("send gson:"+Gson().toJson(bean))
                            switchFragment(
                                setGoodsPriceFragment
                            )

                        }

                        override fun onClose() {
                            // From the publish step there are two back stack entries, so mFinish
                            // pops one and shows the choose step again.
                            mFinish(chooseGoodsFragment)
                        }

                    })
                switchFragment(publishGoodsFragment)
            }

            override fun onClose() {
                // From the choose step alone, the back stack count is 1, so mFinish finishes the
                // activity.
                mFinish(chooseGoodsFragment)
            }
        })
        switchFragment(chooseGoodsFragment)
    }

    fun mFinish(preFragment: Fragment) {
        // For example, choose plus publish gives a count of 2, which pops back one step; a count
        // of 1 or 0 closes the activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            switchFragment(preFragment)
        } else {
            finish()
        }
    }

    internal fun switchFragment(fragment: Fragment) {
        val fragmentList = supportFragmentManager.fragments
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentList.forEach {
            fragmentTransaction.hide(it)
        }
        // Only a fragment that is not yet attached is added and pushed onto the back stack;
        // re-showing an attached one adds no entry, so the count tracks the steps added.
        if (!fragmentList.contains(fragment)) {
            fragmentTransaction.add(R.id.container, fragment)
            fragmentTransaction.addToBackStack(null)
        } else
            fragmentTransaction.show(fragment)
        fragmentTransaction.commit()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the bean saved under "saveBean"; if it is absent, vm.bean stays unchanged.
        savedInstanceState.getParcelable<GoodsPublishingBean>("saveBean")?.let {
            vm.bean = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when no goods have been chosen yet.
        vm.bean?.let {
            outState.putParcelable("saveBean", it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * super is not called, so the system back press is ignored; the flow is left only through the
     * fragments' onClose callbacks.
     */
    override fun onBackPressed() {
    }
}
