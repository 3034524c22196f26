/*
 * Builds a park map screen in code: a GardenMapView with tap regions sits under a CloudGroupView
 * layer inside a FrameLayout. Each region callback either switches a MainActivity tab, sometimes
 * also posting an Int on a LiveEventBus key, or opens SimpleWebViewActivity. onViewCreated starts
 * the cloud animation shortly after the view exists.
 */
package com.alnolio.app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alnolio.app.R
import com.melrovan.commonlib.feature.hybird.SimpleWebViewActivity
import com.alnolio.app.widget.parkmap.CloudGroupView
import com.alnolio.app.widget.parkmap.GardenMapView
import java.lang.ref.WeakReference

class ParkFragment : Fragment() {

    /**
     * 持有 MainActivity 的 WeakReference，避免 Fragment 持有 Activity 引用造成内存泄漏
     */
    private var _main: WeakReference<MainActivity>? = null
    /**
     * Null when the host is not MainActivity or the activity has been collected; the switchTab
     * calls then do nothing, while the bus posts still go out.
     */
    private val main: MainActivity?
        get() = _main?.get()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            _main = WeakReference(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return obtainFragmentView()
    }

    private fun obtainFragmentView() : View {
        val gardenView = GardenMapView(requireContext()).apply {
            tag = "parkV"
            setImageResource(R.drawable.map)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // dorm and collage both switch to tab index 0 and differ only in the value posted to
            // to_in_square, 0 versus 1.
            region {
                dorm {
                    main?.switchTab(0)
                    LiveEventBus.get<Int>("to_in_square").post(0)
                }
                server {
                    main?.switchTab(3)
                }
                store {
                    main?.switchTab(1)
                }
                collage {
                    main?.switchTab(0)
                    LiveEventBus.get<Int>("to_in_square").post(1)
                }
                hall {
                    main?.switchTab(1)
                    LiveEventBus.get<Int>("store_current_page").post(1)
                }
                garden {
                    // requireActivity throws if the fragment is detached when this region is
                    // tapped.
                    startActivity(
                        Intent(requireActivity(), SimpleWebViewActivity::class.java)
                            .putExtra("name", "品牌介绍")
                            .putExtra("load_type", 3)
                            .putExtra("url", "https://b2c.example/app/cms/view?mark=dbz-brand")
                    )
                }
            }
        }
        val cloudGroup = CloudGroupView(requireContext()).apply {
            tag = "cloudV"
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.BOTTOM
            }
        }
        // Child order matters because onViewCreated looks for the clouds at index 1. isClickable
        // makes the root consume touches no child handles, so they do not reach views beneath it.
        return FrameLayout(requireContext()).apply {
            addView(gardenView, MATCH_PARENT, MATCH_PARENT)
            addView(cloudGroup)
            isClickable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shape check comes before the cast, so any other layout skips the animation instead
        // of crashing; the animation is tied to viewLifecycleOwner.
        if (view is FrameLayout && view.childCount > 1 && view.getChildAt(1) is CloudGroupView) {
            view.postDelayed({
                (view.getChildAt(1) as CloudGroupView).startAnim(viewLifecycleOwner)
            }, 200)
        }
        // Dark status-bar text is requested again each time the view is created.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }
}
