/*
 * Exposes each view of the activity_apply_receipt layout as an inline extension property on View.
 * Each getter looks up its id under the receiver through KaceViewUtils.findViewById, passing the
 * widget class the property returns. Because the properties are inline, every read runs that
 * lookup at its own call site. Code that reads the same property often can hold the result in a
 * local.
 */
package kotlinx.android.synthetic.main.activity_apply_receipt.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

/**
 * The class passed must match the widget declared for this id, since the property's type is taken
 * from it.
 */
inline val View.receipt_root: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.receipt_root, ConstraintLayout::class.java)

inline val View.supplier_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.supplier_name, TextView::class.java)

inline val View.supplier_order_date: TextView
  get() = KaceViewUtils.findViewById(this, R.id.supplier_order_date, TextView::class.java)

/**
 * Typed LinearLayout, so children can be added or removed through the ViewGroup API without a
 * cast.
 */
inline val View.suborder_container: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.suborder_container, LinearLayout::class.java)

inline val View.receipt_total_money: TextView
  get() = KaceViewUtils.findViewById(this, R.id.receipt_total_money, TextView::class.java)

inline val View.apply_type_layout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.apply_type_layout, ConstraintLayout::class.java)

/**
 * All titleN properties, from title1 to title8, are TextViews. Only content3, content4, content5,
 * content7 and content8 are EditText.
 */
inline val View.title1: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title1, TextView::class.java)

inline val View.receipt_type_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.receipt_type_tv, TextView::class.java)

inline val View.title2: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title2, TextView::class.java)

inline val View.title3: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title3, TextView::class.java)

inline val View.content3: EditText
  get() = KaceViewUtils.findViewById(this, R.id.content3, EditText::class.java)

/**
 * account_select is the only ImageView among these properties.
 */
inline val View.account_select: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.account_select, ImageView::class.java)

inline val View.title4: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title4, TextView::class.java)

inline val View.content4: EditText
  get() = KaceViewUtils.findViewById(this, R.id.content4, EditText::class.java)

/**
 * layout5 to layout8 are ConstraintLayouts. Each one sits beside the title, content or address,
 * and line properties that share its number.
 */
inline val View.layout5: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout5, ConstraintLayout::class.java)

inline val View.title5: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title5, TextView::class.java)

inline val View.content5: EditText
  get() = KaceViewUtils.findViewById(this, R.id.content5, EditText::class.java)

/**
 * line5 to line8 are typed as plain View, so only View members are reachable without a cast.
 */
inline val View.line5: View
  get() = KaceViewUtils.findViewById(this, R.id.line5, View::class.java)

inline val View.layout6: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout6, ConstraintLayout::class.java)

inline val View.title6: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title6, TextView::class.java)

/**
 * In the sixth group this TextView takes the place of a contentN EditText, so editing APIs are not
 * reachable through its type.
 */
inline val View.address_textview: TextView
  get() = KaceViewUtils.findViewById(this, R.id.address_textview, TextView::class.java)

inline val View.line6: View
  get() = KaceViewUtils.findViewById(this, R.id.line6, View::class.java)

inline val View.layout7: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout7, ConstraintLayout::class.java)

inline val View.title7: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title7, TextView::class.java)

inline val View.content7: EditText
  get() = KaceViewUtils.findViewById(this, R.id.content7, EditText::class.java)

inline val View.line7: View
  get() = KaceViewUtils.findViewById(this, R.id.line7, View::class.java)

inline val View.layout8: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout8, ConstraintLayout::class.java)

inline val View.title8: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title8, TextView::class.java)

inline val View.content8: EditText
  get() = KaceViewUtils.findViewById(this, R.id.content8, EditText::class.java)

inline val View.line8: View
  get() = KaceViewUtils.findViewById(this, R.id.line8, View::class.java)

/**
 * Typed TextView rather than a button class, so clicks are handled through View listeners.
 */
inline val View.apply_receipt_btn: TextView
  get() = KaceViewUtils.findViewById(this, R.id.apply_receipt_btn, TextView::class.java)
