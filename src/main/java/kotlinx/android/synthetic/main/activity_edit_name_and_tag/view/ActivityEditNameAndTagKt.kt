/*
 * Gives any View typed properties for the views of the edit-name-and-tag screen. Each property
 * passes its id and expected class to KaceViewUtils.findViewById, with the View as the root. Most
 * ids come from the app's R class. Nothing is stored here, so every read runs the lookup again,
 * and a caller that touches one view often can keep the result in a local.
 */
package kotlinx.android.synthetic.main.activity_edit_name_and_tag.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

val View.tv_sure: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sure, TextView::class.java)


val View.tv_remark: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_remark, TextView::class.java)

val View.cl_remark_label_remark: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_remark_label_remark, ConstraintLayout::class.java)

val View.tv_remark_label_remarkflg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_remark_label_remarkflg, TextView::class.java)

/**
 * Typed as EditText, so the class passed to the lookup has to match the widget declared under this
 * id.
 */
val View.et_remark_label_name: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_remark_label_name, EditText::class.java)

val View.cl_remark_label_label: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_remark_label_label, ConstraintLayout::class.java)

val View.tv_remark_label_labelflg: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_remark_label_labelflg, TextView::class.java)

val View.et_remark_label_label_add: TextView
    get() = KaceViewUtils.findViewById(this, R.id.et_remark_label_label_add, TextView::class.java)

val View.tv_remark_label_labels: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_remark_label_labels, TextView::class.java)

val View.img_remark_label: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.img_remark_label, ImageView::class.java)

val View.rl_top: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_top, RelativeLayout::class.java)

/**
 * The id comes from com.melrovan.commonlib.R, not the app's R, so this lookup follows whatever
 * that library names iv_back.
 */
val View.iv_back: ImageView
    get() = KaceViewUtils.findViewById(this, com.melrovan.commonlib.R.id.iv_back, ImageView::class.java)

/**
 * The id is taken from com.lxj.xpopupext.R, so the title is resolved by that library's resource
 * id.
 */
val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, com.lxj.xpopupext.R.id.tv_title, TextView::class.java)
