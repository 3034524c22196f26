/*
 * Extension properties on View that look up child views by their R.id, each typed to the widget
 * class expected for that id. Every getter passes the receiver, the id and that class to
 * KaceViewUtils.findViewById, so the receiver should be a view whose hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.pop_common_confirm_title.view

import android.view.View

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

public val View.tv_pop_confirm_title: android.widget.TextView
    /**
     * JvmName fixes the getter name that Java callers see as the id with a get prefix.
     */
    @JvmName(name = "getTv_pop_confirm_title")
	get() = KaceViewUtils.findViewById(this, R.id.tv_pop_confirm_title, android.widget.TextView::class.java)

public val View.tv_pop_confirm_content: android.widget.TextView
    @JvmName(name = "getTv_pop_confirm_content")
	get() = KaceViewUtils.findViewById(this, R.id.tv_pop_confirm_content, android.widget.TextView::class.java)

public val View.btn_pop_confirm_cancel: android.widget.Button
    @JvmName(name = "getBtn_pop_confirm_cancel")
	get() = KaceViewUtils.findViewById(this, R.id.btn_pop_confirm_cancel, android.widget.Button::class.java)

/**
 * The guideline is exposed as a typed Guideline rather than a plain View.
 */
public val View.gl_pop_confirm_center_vertical: androidx.constraintlayout.widget.Guideline
    @JvmName(name = "getGl_pop_confirm_center_vertical")
	get() = KaceViewUtils.findViewById(this, R.id.gl_pop_confirm_center_vertical, androidx.constraintlayout.widget.Guideline::class.java)

public val View.btn_pop_confirm_confirm: android.widget.Button
    @JvmName(name = "getBtn_pop_confirm_confirm")
	get() = KaceViewUtils.findViewById(this, R.id.btn_pop_confirm_confirm, android.widget.Button::class.java)
