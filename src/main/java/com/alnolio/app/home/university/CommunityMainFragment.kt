/*
 * Hosts a two-page community screen: a tab strip over a ViewPager that holds a CommunityFragment
 * and a CommunityRightFragment, plus a consult button that opens a ClubConsultDialog. initView
 * builds the pages and then calls onHiddenChanged(false), so the first display and each later
 * unhide both go through initData. initData sends article, campus, code and club requests through
 * RestClient and pushes each result into the child fragments. The code value is stored in
 * beforeCode for the dialog.
 */
package com.alnolio.app.home.university

import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.fragment.app.Fragment

import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter
import com.alnolio.app.R
import com.alnolio.app.api.RestClient
import com.alnolio.app.bean.ArticleModel
import com.alnolio.app.bean.CampusVO
import com.alnolio.app.bean.ClubModel
import com.alnolio.app.dialog.ClubConsultDialog
import com.alnolio.app.util.Utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_community_main.*

class CommunityMainFragment : BaseCommonFragment() {
    // The pager is kept in a static field so other code can reach it without a reference to this
    // fragment. It holds the view set by the most recent initView.
    companion object {
        @JvmField
        var viewPager: androidx.viewpager.widget.ViewPager? = null
    }

    lateinit var communityFragment: CommunityFragment
    lateinit var communityRightFragment: CommunityRightFragment
    var beforeCode: String? = null
    // Lazy, so the adapter is created on first access in initView, after both pages have been
    // added to fragments. The adapter receives the lists themselves.
    private val viewPagerAdapter: ViewpagerFragmentAdapter by lazy {
        ViewpagerFragmentAdapter(childFragmentManager, fragments, titles)
    }
    private val fragments: ArrayList<Fragment> = ArrayList()
    // One title per page, in the same order that initView adds the fragments.
    private val titles: MutableList<String> = mutableListOf("示例大学", "学院")
    // Built on the first click with whatever beforeCode holds at that moment. Later changes to
    // beforeCode do not reach a dialog that already exists.
    private val dialog: ClubConsultDialog by lazy {
        ClubConsultDialog(context,beforeCode)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_community_main
    }

    override fun initView() {
        StatusBarUtils.adjustStatusBar(activity, this.position_view)
        StatusBarUtils.setDarkMode(activity, true, this.position_view)
        val drawable = resources.getDrawable(R.drawable.ic_consult)
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized here to a
        // 20dp square.
        drawable.setBounds(0, 0, Utils.dp2px(20F), Utils.dp2px(20F))
        this.consult_tv.setCompoundDrawables(drawable, null, null, null)
        this.consult_tv.setOnClickListener {
            dialog.show()
        }
        communityRightFragment = CommunityRightFragment()
        communityFragment = CommunityFragment()
        // The order matters: index 0 takes the first tab title and index 1 the second.
        fragments.add(communityFragment)
        fragments.add(communityRightFragment)
        viewPager = this.community_viewpager
        viewPager?.adapter = viewPagerAdapter
        community_tab
            .setTabTextSize(18, 20)
            .setSlideIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_tab_line))
            .setTabTextColor(Color.parseColor("#666666"), Color.BLACK)
            .setTabBottomMargin(1)
            .setTitleBold(true)
            .setupWithViewPager(viewPager)
        // Sends the first load through the same path as unhiding, so the status bar mode and data
        // loading run here once.
        onHiddenChanged(false)
    }

    private fun initData() {
        // If getInstanse returns null, the ?.run block is skipped and no requests are made.
        RestClient.getInstanse(activity)?.run {
            val clubModelsObservable = object : Observer<List<ClubModel>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                // Each club list is given to both pages.
                override fun onNext(clubModel: List<ClubModel>) {//俱乐部
                    communityRightFragment.setClubModels(clubModel)
                    communityFragment.setClubModels(clubModel)
                }

                override fun onError(e: Throwable) {
                }
            }
            val campusObservable = object : Observer<List<CampusVO>> {
                override fun onComplete() {
                    // The club list is requested when the campus request completes and again when
                    // the code request completes. So one initData call can deliver clubs to both
                    // pages twice.
                    clubList(HashMap(), clubModelsObservable)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(locationModels: List<CampusVO>) {
                    communityFragment.setCampusModels(locationModels)
                    communityRightFragment.setCampusModels(locationModels)
                }

                override fun onError(e: Throwable) {
                }

            }
            val paramsObservable = object : Observer<String> {
                override fun onComplete() {
                    clubList(HashMap(), clubModelsObservable)
                }

                override fun onSubscribe(d: Disposable) {

                }

                // Kept for the consult dialog, which reads it only when it is first built.
                override fun onNext(url: String) {
                    beforeCode=url

                }

                override fun onError(e: Throwable) {
                }
            }
            val articleObservable = object : Observer<List<ArticleModel>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(articleModels: List<ArticleModel>) {//文章
                    communityFragment.setArticleModels(articleModels)
                }

                override fun onError(e: Throwable) {
                }
            }
            var map = HashMap<String, Any>()
            // Requests the first page of ten articles.
            map["currentPage"] = 1
            map["pageSize"] = 10
            articleList(map, articleObservable)
            // A new map, so the paging keys are not sent with the campus and code requests.
            map = HashMap()
            campusList(map, campusObservable)
            map["type"] = "beforeCode"
            activeCodeUrl(map, paramsObservable)
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, the status bar mode is reapplied and all requests
        // run again.
        if (!hidden) {
            StatusBarUtils.setDarkMode(activity, true, this.position_view)
            initData()
        }
    }
}
