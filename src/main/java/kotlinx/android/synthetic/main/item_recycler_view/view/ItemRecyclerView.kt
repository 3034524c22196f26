/*
 * View-receiver counterparts of the item_recycler_view properties. Each read calls
 * KaceViewUtils.findViewById on the given view, with title's id from com.drake.brv and
 * recycler_view's id from the app.
 */
package kotlinx.android.synthetic.main.item_recycler_view.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.R
import com.kanyun.kace.KaceViewUtils

internal val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

internal val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, com.alnolio.app.R.id.recycler_view, RecyclerView::class.java)
