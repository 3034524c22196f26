/*
 * Gives Activity and Fragment receivers named access to the three views of the add-label pop
 * layout. Each public property casts its receiver to AndroidExtensionsBase and delegates to a
 * private extension on that type. That private extension calls findViewByIdCached with the view's
 * id and class.
 */
package kotlinx.android.synthetic.main.pop_add_label

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * Both public properties below delegate here, so Activity and Fragment reads share one lookup
 * path.
 */
private val AndroidExtensionsBase.tv_pop_add_label_title: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_add_label_title, TextView::class.java)

/**
 * The receiver must implement AndroidExtensionsBase; otherwise the cast throws ClassCastException
 * when the property is read.
 */
public val Activity.tv_pop_add_label_title: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_add_label_title

public val Fragment.tv_pop_add_label_title: TextView
    get() = (this as AndroidExtensionsBase).tv_pop_add_label_title

private val AndroidExtensionsBase.ed_pop_add_label_input: EditText
    get() = findViewByIdCached(this, R.id.ed_pop_add_label_input, EditText::class.java)

public val Activity.ed_pop_add_label_input: EditText
    get() = (this as AndroidExtensionsBase).ed_pop_add_label_input

public val Fragment.ed_pop_add_label_input: EditText
    get() = (this as AndroidExtensionsBase).ed_pop_add_label_input

private val AndroidExtensionsBase.btn_pop_add_label_complete: Button
    get() = findViewByIdCached(this, R.id.btn_pop_add_label_complete, Button::class.java)

public val Activity.btn_pop_add_label_complete: Button
    get() = (this as AndroidExtensionsBase).btn_pop_add_label_complete

public val Fragment.btn_pop_add_label_complete: Button
    get() = (this as AndroidExtensionsBase).btn_pop_add_label_complete
