/*
 * Exposes the five views of the confirm popup layout as properties on Activity and Fragment: a
 * content TextView, two Buttons and two Guideline views. Each Activity or Fragment getter casts
 * its receiver to AndroidExtensionsBase. It then asks that same object's findViewByIdCached for
 * the id and expected class, so the host must implement that interface. The JvmName puts these
 * top-level members in a JVM class named PopCommonConfirmKt inside this package. That keeps Java
 * callers apart from the same-named class of the view package.
 */
@file:JvmName("PopCommonConfirmKt")

package kotlinx.android.synthetic.main.pop_common_confirm

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * Private variant for a receiver already typed as AndroidExtensionsBase. It passes itself as both
 * the lookup owner and the first argument, which is the same call the public getters make after
 * their cast.
 */
private val AndroidExtensionsBase.tv_pop_confirm_content: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_pop_confirm_content, TextView::class.java)
    }

/**
 * Resolves the confirm text on an Activity. The unchecked cast throws ClassCastException when the
 * Activity does not implement AndroidExtensionsBase.
 */
val Activity.tv_pop_confirm_content: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pop_confirm_content, TextView::class.java)
    }

/**
 * Same lookup for a Fragment, which likewise has to implement AndroidExtensionsBase for the cast
 * to succeed.
 */
val Fragment.tv_pop_confirm_content: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pop_confirm_content, TextView::class.java)
    }

private val AndroidExtensionsBase.gl_pop_confirm_center_horizontal: Guideline
    get() {
        return findViewByIdCached(this, R.id.gl_pop_confirm_center_horizontal, Guideline::class.java)
    }

/**
 * The Guideline class argument makes the lookup return a ConstraintLayout guideline rather than a
 * plain View.
 */
val Activity.gl_pop_confirm_center_horizontal: Guideline
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gl_pop_confirm_center_horizontal, Guideline::class.java)
    }

val Fragment.gl_pop_confirm_center_horizontal: Guideline
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gl_pop_confirm_center_horizontal, Guideline::class.java)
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
