package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityMemberCenterBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The member centre (under the app's Application) opens through DataBindingUtil: its layout's
 * binding is found by the generated mapper, and the bound growth value shows the points (0 with no
 * user logged in, level 1).
 */
@RunWith(RobolectricTestRunner::class)
class MemberCenterScreenTest {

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
