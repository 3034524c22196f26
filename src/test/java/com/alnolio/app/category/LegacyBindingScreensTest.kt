package com.alnolio.app.category

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alnolio.app.databinding.ActivityCodePayResultBindingImpl
import com.alnolio.app.databinding.ActivityCouponBindingImpl
import com.alnolio.app.databinding.ActivityMemberCenterBindingImpl
import com.alnolio.app.databinding.ActivityNalaclassBindingImpl
import com.alnolio.app.databinding.ActivitySampleApplyListBindingImpl
import com.alnolio.app.databinding.ActivityUserCouponBindingImpl
import com.alnolio.app.R
import com.alnolio.app.goods.ActivityCouponActivity
import com.alnolio.app.home.my.MemberCenterActivity
import com.alnolio.app.home.my.serv.SampleApplyListActivity
import com.alnolio.app.home.my.serv.UserCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The old data-binding screens (club, pay codes, coupon, my coupons, my sample applications) open:
 * DataBindingUtil gives each its generated binding over its layout, and the bindings run; the member
 * centre's bound growth value shows the points (0 with no user logged in, level 1).
 */
@RunWith(RobolectricTestRunner::class)
class LegacyBindingScreensTest {

    private fun <T : Activity> bindingOf(screen: Class<T>): ViewDataBinding? {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(content.getChildAt(0) as View)
        binding?.executePendingBindings()
        return binding
    }

    @Test
    fun oldDataBindingScreensOpenWithTheirBindings() {
        assertTrue(bindingOf(NALAClassActivity::class.java) is ActivityNalaclassBindingImpl)
        assertTrue(bindingOf(CodePayResultActivity::class.java) is ActivityCodePayResultBindingImpl)
        assertTrue(bindingOf(ActivityCouponActivity::class.java) is ActivityCouponBindingImpl)
        assertTrue(bindingOf(UserCouponActivity::class.java) is ActivityUserCouponBindingImpl)
        assertTrue(bindingOf(SampleApplyListActivity::class.java) is ActivitySampleApplyListBindingImpl)
    }

    @Test
    fun memberCentreBindsGrowthPoints() {
        val activity = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        val root = activity.findViewById<TextView>(R.id.grow_rate).parent as View
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(root)
        assertTrue(binding is ActivityMemberCenterBindingImpl)
        binding!!.executePendingBindings()
        assertEquals("0", activity.findViewById<TextView>(R.id.grow_rate).text.toString())
    }
}
