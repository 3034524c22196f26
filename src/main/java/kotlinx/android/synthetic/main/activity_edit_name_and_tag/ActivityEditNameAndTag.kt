/*
 * Gives Activity and Fragment typed properties for the views of the edit name and tag screen, each
 * reading one view by R id through AndroidExtensionsBase.findViewByIdCached. Every public getter
 * casts its receiver to AndroidExtensionsBase and passes that same object as the first argument,
 * so only Activity or Fragment instances that implement AndroidExtensionsBase can use them. Most
 * ids come from this app's R class, while iv_back and tv_title take their ids from library R
 * classes. Each view has a private AndroidExtensionsBase property and matching Activity and
 * Fragment properties, and these repeat the same call rather than delegate to it.
 */
package kotlinx.android.synthetic.main.activity_edit_name_and_tag

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

private val AndroidExtensionsBase.rl_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)
val Activity.rl_top: RelativeLayout
    get() {
        // The as cast throws ClassCastException when this Activity does not implement
        // AndroidExtensionsBase; the property never returns null, since its type is a non-null
        // RelativeLayout.
        val base = this as AndroidExtensionsBase
        // The base is both the receiver and the first argument, so the lookup and the owner passed
        // to it are the same object.
        return base.findViewByIdCached(base, R.id.rl_top, RelativeLayout::class.java)
    }
val Fragment.rl_top: RelativeLayout
    get() {
        // Same cast rule as the Activity version: a Fragment that does not implement
        // AndroidExtensionsBase throws ClassCastException here.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_top, RelativeLayout::class.java)
    }
/**
 * Private AndroidExtensionsBase form of the library id lookup; it calls findViewByIdCached
 * directly with no cast, since the receiver already has that type.
 */
private val AndroidExtensionsBase.iv_back: ImageView
    get() = findViewByIdCached(this, com.melrovan.commonlib.R.id.iv_back, ImageView::class.java)
/**
 * This id comes from the com.melrovan.commonlib R class, not this app's. Renaming or removing iv_back
 * in that library breaks this accessor even if the layout here is unchanged.
 */
val Activity.iv_back: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.melrovan.commonlib.R.id.iv_back, ImageView::class.java)
    }
/**
 * The Fragment variant reads the same library id as the Activity one, so the note above applies to
 * it too.
 */
val Fragment.iv_back: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.melrovan.commonlib.R.id.iv_back, ImageView::class.java)
    }
private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, com.lxj.xpopupext.R.id.tv_title, TextView::class.java)
/**
 * The id comes from the com.lxj.xpopupext R class, so this accessor depends on that library
 * keeping tv_title, not on this app's resources.
 */
val Activity.tv_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.lxj.xpopupext.R.id.tv_title, TextView::class.java)
    }
val Fragment.tv_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.lxj.xpopupext.R.id.tv_title, TextView::class.java)
    }
private val AndroidExtensionsBase.tv_sure: TextView
    get() = findViewByIdCached(this, R.id.tv_sure, TextView::class.java)
/**
 * Declared non-null, so callers use the result without a null check.
 */
val Activity.tv_sure: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_sure, TextView::class.java)
    }
val Fragment.tv_sure: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_sure, TextView::class.java)
    }
private val AndroidExtensionsBase.tv_remark: TextView
    get() = findViewByIdCached(this, R.id.tv_remark, TextView::class.java)
val Activity.tv_remark: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark, TextView::class.java)
    }
val Fragment.tv_remark: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark, TextView::class.java)
    }
private val AndroidExtensionsBase.cl_remark_label_remark: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_remark_label_remark, ConstraintLayout::class.java)
val Activity.cl_remark_label_remark: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_remark_label_remark, ConstraintLayout::class.java)
    }
val Fragment.cl_remark_label_remark: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_remark_label_remark, ConstraintLayout::class.java)
    }
private val AndroidExtensionsBase.tv_remark_label_remarkflg: TextView
    get() = findViewByIdCached(this, R.id.tv_remark_label_remarkflg, TextView::class.java)
val Activity.tv_remark_label_remarkflg: TextView
    get() {
        // The receiver must implement AndroidExtensionsBase, as for every Activity getter here.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark_label_remarkflg, TextView::class.java)
    }
val Fragment.tv_remark_label_remarkflg: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark_label_remarkflg, TextView::class.java)
    }
private val AndroidExtensionsBase.et_remark_label_name: EditText
    get() = findViewByIdCached(this, R.id.et_remark_label_name, EditText::class.java)
/**
 * Typed as EditText, unlike the other text fields here, so callers get the editable text API from
 * it.
 */
val Activity.et_remark_label_name: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_remark_label_name, EditText::class.java)
    }
val Fragment.et_remark_label_name: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_remark_label_name, EditText::class.java)
    }
private val AndroidExtensionsBase.cl_remark_label_label: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_remark_label_label, ConstraintLayout::class.java)
val Activity.cl_remark_label_label: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_remark_label_label, ConstraintLayout::class.java)
    }
val Fragment.cl_remark_label_label: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_remark_label_label, ConstraintLayout::class.java)
    }
private val AndroidExtensionsBase.tv_remark_label_labelflg: TextView
    get() = findViewByIdCached(this, R.id.tv_remark_label_labelflg, TextView::class.java)
val Activity.tv_remark_label_labelflg: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark_label_labelflg, TextView::class.java)
    }
val Fragment.tv_remark_label_labelflg: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark_label_labelflg, TextView::class.java)
    }
private val AndroidExtensionsBase.et_remark_label_label_add: TextView
    get() = findViewByIdCached(this, R.id.et_remark_label_label_add, TextView::class.java)
/**
 * Typed as TextView, so callers get only TextView members here, not EditText ones.
 */
val Activity.et_remark_label_label_add: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_remark_label_label_add, TextView::class.java)
    }
val Fragment.et_remark_label_label_add: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_remark_label_label_add, TextView::class.java)
    }
private val AndroidExtensionsBase.tv_remark_label_labels: TextView
    get() = findViewByIdCached(this, R.id.tv_remark_label_labels, TextView::class.java)
/**
 * Same cast-then-lookup path as the other Activity getters; only the id and the class differ.
 */
val Activity.tv_remark_label_labels: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark_label_labels, TextView::class.java)
    }
val Fragment.tv_remark_label_labels: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_remark_label_labels, TextView::class.java)
    }
private val AndroidExtensionsBase.img_remark_label: ImageView
    get() = findViewByIdCached(this, R.id.img_remark_label, ImageView::class.java)
/**
 * To add a view, write the private, Activity and Fragment properties with the same id and class,
 * as each view here has.
 */
val Activity.img_remark_label: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.img_remark_label, ImageView::class.java)
    }
/**
 * Must name the same id and class as the Activity variant above, since the two getters are not
 * linked and can drift apart.
 */
val Fragment.img_remark_label: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.img_remark_label, ImageView::class.java)
    }
