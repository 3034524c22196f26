/*
 * Shows one festival activity page from an activity id that the host activity's FestivalViewModel
 * holds. On view creation that id is copied into a fragment-scoped ViewModelActivityNormal, the
 * fragment subscribes to its activityInfo result, and then it requests the detail. A success sets
 * the background, the header image and the parsed start and end times, and decides whether a
 * FragmentHotTopV2 child fills the time-limit container. An error reveals the empty-state view.
 */
package com.alnolio.app.mall.feature.active.festival

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.network.api.livedatareq.vmObserver
import com.melrovan.data.model.NormalActivityInfo
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentFestivalActiveBinding
import com.alnolio.app.mall.feature.active.novemberelevent.FragmentHotTopV2
import com.alnolio.app.mall.feature.active.novemberelevent.ViewModelActivityNormal

class FestivalActiveFragment : Fragment() {

    companion object {
        fun newInstance(id: String): FestivalActiveFragment {
            val fragmentHotTopV2 = FestivalActiveFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragmentHotTopV2.arguments = bundle
            return fragmentHotTopV2
        }
    }

    private lateinit var binding: FragmentFestivalActiveBinding
    private var resume = false

    /**
     * Scoped to this fragment, so each instance gets its own copy, while parentVM is scoped to the
     * host activity and shared with it.
     */
    private val viewModelActivityNormal by lazy {
        ViewModelProvider(this)[ViewModelActivityNormal::class.java]
    }
    private val parentVM by lazy {
        ViewModelProvider(requireActivity())[FestivalViewModel::class.java]
    }


    private var id = ""

    private var firstEnter = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFestivalActiveBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentId = parentVM.id
        // The id must be assigned before the query below is issued, because the request is made
        // for whatever activityId holds at that moment.
        viewModelActivityNormal.activityId = parentId

        // The observer is attached before the request starts, so the result lands on a registered
        // observer.
        dataObserve()
        viewModelActivityNormal.queryActivityDetail()
    }

    private fun dataObserve() {
        viewModelActivityNormal.activityInfo.vmObserver(this) {
            onSuccess {
                it?.let {
                    // A null bgColor and an empty one both fall back to the same #AARRGGBB value.
                    binding.root.setBackgroundColor(Color.parseColor(it.bgColor?.ifEmpty { "#fff7f7f7" } ?: "#fff7f7f7"))

                    binding.ivTitleCover.goneIf { it.headImg.isEmpty() }
                    Glide.with(this@FestivalActiveFragment).load(it.headImg).into(binding.ivTitleCover)

                    initActiveTime(it)
                    val transaction = childFragmentManager.beginTransaction()
                    // replace rather than add keeps a single FragmentHotTopV2 in the container if
                    // a result arrives again. With no discounts the container is hidden and the
                    // empty transaction is still committed.
                    if (it.activityDiscountList.isEmpty()) {
                        binding.flTimeLimit.gone()
                    } else {
                        transaction.replace(R.id.fl_time_limit, FragmentHotTopV2())
                    }
                    transaction.commit()


                }
            }
            onError {
                binding.llEmpty.visible()
            }
        }

    }


    private fun initActiveTime(it: NormalActivityInfo) {
        // Parse the activity's start and end time strings into epoch millis
        val start = viewModelActivityNormal.simpleDateFormat.parse(it.startTime)
        val end = viewModelActivityNormal.simpleDateFormat.parse(it.endTime)
        // Stored as epoch milliseconds, with 0 when no Date comes back.
        viewModelActivityNormal.startTime = start?.time ?: 0
        viewModelActivityNormal.endTime = end?.time ?: 0
    }

}
