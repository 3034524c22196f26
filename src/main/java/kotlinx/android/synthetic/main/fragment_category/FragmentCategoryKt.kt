/*
 * Exposes the category screen's widgets as properties of any Activity or Fragment, read through
 * findViewByIdCached on the host. Each widget has a private getter on AndroidExtensionsBase that
 * makes the lookup with its id and class. Two public getters then cast the Activity or Fragment to
 * AndroidExtensionsBase and delegate to that private getter. The cast is not checked at compile
 * time, so the host must implement AndroidExtensionsBase, or the first read throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_category

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.kanyun.kace.AndroidExtensionsBase
import com.melrovan.commonlib.widget.MyTabLayout
import com.alnolio.app.R

/**
 * The private getter on AndroidExtensionsBase holds the single lookup. The two public getters
 * below share its name but differ by receiver type, so the caller's static type picks which one is
 * used.
 */
private val AndroidExtensionsBase.`main_content`: RelativeLayout
  get() = findViewByIdCached(this, R.id.main_content, RelativeLayout::class.java) 

public val Activity.main_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).`main_content` 

public val Fragment.main_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).`main_content` 

private val AndroidExtensionsBase.`position_view`: View
  get() = findViewByIdCached(this, R.id.position_view, View::class.java) 

public val Activity.position_view: View
  get() = (this as AndroidExtensionsBase).`position_view` 

public val Fragment.position_view: View
  get() = (this as AndroidExtensionsBase).`position_view` 

private val AndroidExtensionsBase.`category_tab`: MyTabLayout
  get() = findViewByIdCached(this, R.id.category_tab, MyTabLayout::class.java) 

public val Activity.category_tab: MyTabLayout
  get() = (this as AndroidExtensionsBase).`category_tab` 

public val Fragment.category_tab: MyTabLayout
  get() = (this as AndroidExtensionsBase).`category_tab` 

private val AndroidExtensionsBase.`iv_category_search`: ImageView
  get() = findViewByIdCached(this, R.id.iv_category_search, ImageView::class.java) 

public val Activity.iv_category_search: ImageView
  get() = (this as AndroidExtensionsBase).`iv_category_search` 

public val Fragment.iv_category_search: ImageView
  get() = (this as AndroidExtensionsBase).`iv_category_search` 

private val AndroidExtensionsBase.`category_viewpager`: ViewPager
  get() = findViewByIdCached(this, R.id.category_viewpager, ViewPager::class.java) 

public val Activity.category_viewpager: ViewPager
  get() = (this as AndroidExtensionsBase).`category_viewpager` 

public val Fragment.category_viewpager: ViewPager
  get() = (this as AndroidExtensionsBase).`category_viewpager`
