/*
 * Defines typed accessors for the label layout's views, keyed by R.id values, with one version per
 * receiver: AndroidExtensionsBase, Activity and Fragment. The Activity and Fragment getters cast
 * their receiver to AndroidExtensionsBase. They then pass it, the id and the expected class to
 * findViewByIdCached, so the receiver must implement that interface. Each id and class is written
 * out three times, so a change to one accessor has to be repeated in its two siblings.
 */
package kotlinx.android.synthetic.main.activity_label

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

private val AndroidExtensionsBase.title_label: View
    get() = findViewByIdCached(this, R.id.title_label, View::class.java)

public val Activity.title_label: View
    get() {
        // The unchecked cast throws ClassCastException when this Activity does not implement
        // AndroidExtensionsBase, so the property only works in activities that do.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title_label, View::class.java)
    }

public val Fragment.title_label: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title_label, View::class.java)
    }

private val AndroidExtensionsBase.ry_label_chosed: RecyclerView
    get() = findViewByIdCached(this, R.id.ry_label_chosed, RecyclerView::class.java)

public val Activity.ry_label_chosed: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ry_label_chosed, RecyclerView::class.java)
    }

public val Fragment.ry_label_chosed: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ry_label_chosed, RecyclerView::class.java)
    }

private val AndroidExtensionsBase.ed_label_input: EditText
    get() = findViewByIdCached(this, R.id.ed_label_input, EditText::class.java)

public val Activity.ed_label_input: EditText
    get() {
        val base = this as AndroidExtensionsBase
        // The class argument must match the declared property type; EditText::class.java here
        // pairs with the EditText return type, and the same pairing holds for every accessor.
        return base.findViewByIdCached(base, R.id.ed_label_input, EditText::class.java)
    }

public val Fragment.ed_label_input: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ed_label_input, EditText::class.java)
    }

private val AndroidExtensionsBase.tv_label_nowflg: TextView
    get() = findViewByIdCached(this, R.id.tv_label_nowflg, TextView::class.java)

public val Activity.tv_label_nowflg: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_label_nowflg, TextView::class.java)
    }

public val Fragment.tv_label_nowflg: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_label_nowflg, TextView::class.java)
    }

private val AndroidExtensionsBase.ry_label_now: RecyclerView
    get() = findViewByIdCached(this, R.id.ry_label_now, RecyclerView::class.java)

public val Activity.ry_label_now: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ry_label_now, RecyclerView::class.java)
    }

public val Fragment.ry_label_now: RecyclerView
    get() {
        // Same cast as the Activity version: a Fragment that does not implement
        // AndroidExtensionsBase fails here with ClassCastException before any lookup happens.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ry_label_now, RecyclerView::class.java)
    }
