/*
 * Reads the same category-screen widgets as the Activity and Fragment variant, but from any View
 * receiver, such as a root view inflated outside a host. Each getter calls
 * KaceViewUtils.findViewById with the receiver, id and class, and keeps no result between reads.
 */
package kotlinx.android.synthetic.main.fragment_category.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.kanyun.kace.KaceViewUtils
import com.melrovan.commonlib.widget.MyTabLayout
import com.alnolio.app.R

public val View.main_content: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.main_content, RelativeLayout::class.java) 

public val View.position_view: View
  get() = KaceViewUtils.findViewById(this, R.id.position_view, View::class.java) 

public val View.category_tab: MyTabLayout
  get() = KaceViewUtils.findViewById(this, R.id.category_tab, MyTabLayout::class.java) 

public val View.iv_category_search: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_category_search, ImageView::class.java) 

public val View.category_viewpager: ViewPager
  get() = KaceViewUtils.findViewById(this, R.id.category_viewpager, ViewPager::class.java)
