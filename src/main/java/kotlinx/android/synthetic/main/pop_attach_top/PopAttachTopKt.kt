/*
 * Gives Activity and Fragment receivers named TextView access to four views of the attach-top pop
 * layout. Each public pair casts its receiver to AndroidExtensionsBase and reads a private
 * extension on that type. For each id, that private extension is the only place that calls
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.pop_attach_top

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

private val AndroidExtensionsBase.tv_pop_attach_share: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_attach_share, TextView::class.java)

/**
 * Reading this from an Activity that does not implement AndroidExtensionsBase fails with
 * ClassCastException before any lookup runs.
 */
public val Activity.tv_pop_attach_share: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_attach_share

public val Fragment.tv_pop_attach_share: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_attach_share

private val AndroidExtensionsBase.tv_pop_attach_report: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_attach_report, TextView::class.java)

public val Activity.tv_pop_attach_report: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_attach_report

public val Fragment.tv_pop_attach_report: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_attach_report

private val AndroidExtensionsBase.tv_pop_attach_delete_member: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_attach_delete_member, TextView::class.java)

public val Activity.tv_pop_attach_delete_member: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_attach_delete_member

public val Fragment.tv_pop_attach_delete_member: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_attach_delete_member

/**
 * This view follows the same pattern as the three views above. Adding another view means a private
 * lookup plus both the Activity and the Fragment variants.
 */
private val AndroidExtensionsBase.tv_contact_us: TextView
    get() = findViewByIdCached(this, R.id.tv_contact_us, TextView::class.java)

public val Activity.tv_contact_us: TextView
    get() = (this as AndroidExtensionsBase).tv_contact_us

public val Fragment.tv_contact_us: TextView
    get() = (this as AndroidExtensionsBase).tv_contact_us
