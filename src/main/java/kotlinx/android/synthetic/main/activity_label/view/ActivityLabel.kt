/*
 * Gives any View typed accessors for the label layout's ids by passing the receiver as root, with
 * the id and expected class, to KaceViewUtils.findViewById; unlike the Activity and Fragment
 * versions, no cast to AndroidExtensionsBase is needed.
 */
package kotlinx.android.synthetic.main.activity_label.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

public val View.title_label: View get() = KaceViewUtils.findViewById(this, R.id.title_label, View::class.java)

public val View.ry_label_chosed: RecyclerView get() = KaceViewUtils.findViewById(this, R.id.ry_label_chosed, RecyclerView::class.java)

public val View.ed_label_input: EditText get() = KaceViewUtils.findViewById(this, R.id.ed_label_input, EditText::class.java)

public val View.tv_label_nowflg: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_label_nowflg, TextView::class.java)

public val View.ry_label_now: RecyclerView get() = KaceViewUtils.findViewById(this, R.id.ry_label_now, RecyclerView::class.java)
