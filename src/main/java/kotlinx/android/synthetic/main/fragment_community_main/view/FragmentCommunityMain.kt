/*
 * Extension getters that fetch each child of the community main layout from any View, by resource
 * id and expected widget class, through KaceViewUtils.findViewById. Nothing is stored between
 * calls, so each call repeats the lookup under its receiver. The receiver has to be a view whose
 * hierarchy contains these ids.
 */
package kotlinx.android.synthetic.main.fragment_community_main.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.kanyun.kace.KaceViewUtils
import com.melrovan.commonlib.widget.MyTabLayout
import com.alnolio.app.R

public fun View.getMain_content(): ConstraintLayout {
    return KaceViewUtils.findViewById(this, R.id.main_content, ConstraintLayout::class.java)
}

public fun View.getPosition_view(): View {
    return KaceViewUtils.findViewById(this, R.id.position_view, View::class.java)
}

public fun View.getCommunity_tab(): MyTabLayout {
    return KaceViewUtils.findViewById(this, R.id.community_tab, MyTabLayout::class.java)
}

public fun View.getTag_img(): ImageView {
    return KaceViewUtils.findViewById(this, R.id.tag_img, ImageView::class.java)
}

public fun View.getConsult_tv(): TextView {
    return KaceViewUtils.findViewById(this, R.id.consult_tv, TextView::class.java)
}

public fun View.getCommunity_viewpager(): ViewPager {
    return KaceViewUtils.findViewById(this, R.id.community_viewpager, ViewPager::class.java)
}
