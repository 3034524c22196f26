/*
 * Exposes the add-label title, input and complete button as View extensions. Each read calls
 * KaceViewUtils.findViewById from the receiver with the view's id and class, and nothing is kept
 * between reads.
 */
package kotlinx.android.synthetic.main.pop_add_label.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

public val View.tv_pop_add_label_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_pop_add_label_title, TextView::class.java)

public val View.ed_pop_add_label_input: EditText
  get() = KaceViewUtils.findViewById(this, R.id.ed_pop_add_label_input, EditText::class.java)

public val View.btn_pop_add_label_complete: Button
  get() = KaceViewUtils.findViewById(this, R.id.btn_pop_add_label_complete, Button::class.java)
