/*
 * Exposes the views of the titled confirm popup layout as properties on Activity and Fragment: a
 * title and a content TextView, cancel and confirm Buttons, and a vertical Guideline. Every public
 * getter casts its receiver to AndroidExtensionsBase and looks up the id with the expected class
 * through that object's findViewByIdCached. Hosts must implement the interface, or the read throws
 * ClassCastException. Unlike the untitled confirm layout's accessors, there is no horizontal
 * guideline property here. Because the package differs, properties named like the untitled confirm
 * accessors can coexist, but a file importing both sets by name would need an alias to tell them
 * apart.
 */
@file:JvmName("PopCommonConfirmTitleKt")

package kotlinx.android.synthetic.main.pop_common_confirm_title

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

private val AndroidExtensionsBase.tv_pop_confirm_title: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_pop_confirm_title, TextView::class.java)
    }

/**
 * Title lookup for an Activity; the cast and the lookup call both run on each read of the
 * property.
 */
val Activity.tv_pop_confirm_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pop_confirm_title, TextView::class.java)
    }

/**
 * Fragment variant, where the Fragment itself, not its view, is the object handed to
 * findViewByIdCached.
 */
val Fragment.tv_pop_confirm_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pop_confirm_title, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_pop_confirm_content: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_pop_confirm_content, TextView::class.java)
    }

val Activity.tv_pop_confirm_content: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pop_confirm_content, TextView::class.java)
    }

val Fragment.tv_pop_confirm_content: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pop_confirm_content, TextView::class.java)
    }

private val AndroidExtensionsBase.btn_pop_confirm_cancel: Button
    get() {
        return findViewByIdCached(this, R.id.btn_pop_confirm_cancel, Button::class.java)
    }

val Activity.btn_pop_confirm_cancel: Button
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_pop_confirm_cancel, Button::class.java)
    }

val Fragment.btn_pop_confirm_cancel: Button
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_pop_confirm_cancel, Button::class.java)
    }

/**
 * Private counterpart on AndroidExtensionsBase itself, needing no cast because the receiver
 * already has the lookup method.
 */
private val AndroidExtensionsBase.gl_pop_confirm_center_vertical: Guideline
    get() {
        return findViewByIdCached(this, R.id.gl_pop_confirm_center_vertical, Guideline::class.java)
    }

val Activity.gl_pop_confirm_center_vertical: Guideline
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gl_pop_confirm_center_vertical, Guideline::class.java)
    }

val Fragment.gl_pop_confirm_center_vertical: Guideline
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gl_pop_confirm_center_vertical, Guideline::class.java)
    }

private val AndroidExtensionsBase.btn_pop_confirm_confirm: Button
    get() {
        return findViewByIdCached(this, R.id.btn_pop_confirm_confirm, Button::class.java)
    }

val Activity.btn_pop_confirm_confirm: Button
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_pop_confirm_confirm, Button::class.java)
    }

val Fragment.btn_pop_confirm_confirm: Button
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_pop_confirm_confirm, Button::class.java)
    }
