/*
 * Offers the same five confirm popup views as properties on any View, for code that holds the
 * inflated popup view rather than its Activity or Fragment. Each getter calls
 * KaceViewUtils.findViewById with the id and expected class, starting from the receiver. It
 * therefore only finds views inside that receiver's hierarchy.
 */
@file:JvmName("PopCommonConfirmKt")

package kotlinx.android.synthetic.main.pop_common_confirm.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

val View.tv_pop_confirm_content: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_pop_confirm_content, TextView::class.java)
    }

val View.gl_pop_confirm_center_horizontal: Guideline
    get() {
        return KaceViewUtils.findViewById(this, R.id.gl_pop_confirm_center_horizontal, Guideline::class.java)
    }

val View.btn_pop_confirm_cancel: Button
    get() {
        return KaceViewUtils.findViewById(this, R.id.btn_pop_confirm_cancel, Button::class.java)
    }

val View.gl_pop_confirm_center_vertical: Guideline
    get() {
        return KaceViewUtils.findViewById(this, R.id.gl_pop_confirm_center_vertical, Guideline::class.java)
    }

val View.btn_pop_confirm_confirm: Button
    get() {
        return KaceViewUtils.findViewById(this, R.id.btn_pop_confirm_confirm, Button::class.java)
    }
