/*
 * Gives any View typed access to four TextViews of the attach popup layout by id. Each getter
 * searches from its receiver view through KaceViewUtils.findViewById on every read, so nothing is
 * stored between calls.
 */
@file:JvmName("PopAttachTopKt")

package kotlinx.android.synthetic.main.pop_attach_top.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

/**
 * The search starts at the receiver, so this property has to be read on a view that contains this
 * id.
 */
val View.tv_pop_attach_share: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_pop_attach_share, TextView::class.java)
    }

val View.tv_pop_attach_report: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_pop_attach_report, TextView::class.java)
    }

val View.tv_pop_attach_delete_member: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_pop_attach_delete_member, TextView::class.java)
    }

val View.tv_contact_us: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_contact_us, TextView::class.java)
    }
