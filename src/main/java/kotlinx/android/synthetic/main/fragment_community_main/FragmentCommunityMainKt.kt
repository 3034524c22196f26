/*
 * Exposes the community main screen's widgets as properties on an Activity or Fragment that also
 * implements AndroidExtensionsBase. Each widget's private getter calls findViewByIdCached with its
 * id and class. The public Activity and Fragment getters cast the receiver and forward to that
 * private getter, so both hosts share one lookup path. A host that does not implement
 * AndroidExtensionsBase fails the cast with ClassCastException on its first read.
 */
package kotlinx.android.synthetic.main.fragment_community_main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.kanyun.kace.AndroidExtensionsBase
import com.melrovan.commonlib.widget.MyTabLayout
import com.alnolio.app.R

/**
 * Here main_content is a ConstraintLayout, while the category screen types the same id as
 * RelativeLayout. Importing the wrong package therefore gives a getter whose class does not match
 * the inflated layout.
 */
private val AndroidExtensionsBase.`main_content`: ConstraintLayout
  get() = findViewByIdCached(this, R.id.main_content, ConstraintLayout::class.java) 

public val Activity.main_content: ConstraintLayout
  get() = (this as AndroidExtensionsBase).`main_content` 

public val Fragment.main_content: ConstraintLayout
  get() = (this as AndroidExtensionsBase).`main_content` 

private val AndroidExtensionsBase.`position_view`: View
  get() = findViewByIdCached(this, R.id.position_view, View::class.java) 

public val Activity.position_view: View
  get() = (this as AndroidExtensionsBase).`position_view` 

public val Fragment.position_view: View
  get() = (this as AndroidExtensionsBase).`position_view` 

private val AndroidExtensionsBase.`community_tab`: MyTabLayout
  get() = findViewByIdCached(this, R.id.community_tab, MyTabLayout::class.java) 

public val Activity.community_tab: MyTabLayout
  get() = (this as AndroidExtensionsBase).`community_tab` 

public val Fragment.community_tab: MyTabLayout
  get() = (this as AndroidExtensionsBase).`community_tab` 

private val AndroidExtensionsBase.`tag_img`: ImageView
  get() = findViewByIdCached(this, R.id.tag_img, ImageView::class.java) 

public val Activity.tag_img: ImageView
  get() = (this as AndroidExtensionsBase).`tag_img` 

public val Fragment.tag_img: ImageView
  get() = (this as AndroidExtensionsBase).`tag_img` 

private val AndroidExtensionsBase.`consult_tv`: TextView
  get() = findViewByIdCached(this, R.id.consult_tv, TextView::class.java) 

public val Activity.consult_tv: TextView
  get() = (this as AndroidExtensionsBase).`consult_tv` 

public val Fragment.consult_tv: TextView
  get() = (this as AndroidExtensionsBase).`consult_tv` 

/**
 * Any new widget added here needs all three getters to keep both hosts in step: the private base
 * lookup first, then the Activity and Fragment forwarders.
 */
private val AndroidExtensionsBase.`community_viewpager`: ViewPager
  get() = findViewByIdCached(this, R.id.community_viewpager, ViewPager::class.java) 

public val Activity.community_viewpager: ViewPager
  get() = (this as AndroidExtensionsBase).`community_viewpager` 

public val Fragment.community_viewpager: ViewPager
  get() = (this as AndroidExtensionsBase).`community_viewpager`
