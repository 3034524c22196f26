/*
 * Exposes the views of the activity_apply_receipt layout as typed extension properties on Activity
 * and Fragment. Each view follows one pattern: a private inline property on AndroidExtensionsBase
 * calls findViewByIdCached with the view's R.id value and its expected class. Two public
 * properties then cast the Activity or Fragment receiver to AndroidExtensionsBase and delegate to
 * that private property. Nothing is stored here, and each read runs its getter again, so any reuse
 * of views already found rests with findViewByIdCached and the receiver it gets. The receiver must
 * implement AndroidExtensionsBase, or the cast throws.
 */
package kotlinx.android.synthetic.main.activity_apply_receipt

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * Private and inline, so this base-typed accessor is copied into the two public getters below
 * rather than called. Being private also keeps it out of reach of other files. It has no backing
 * field, which is what lets it be inline.
 */
private inline val AndroidExtensionsBase.receipt_root: ConstraintLayout
	get() = findViewByIdCached(this, R.id.receipt_root, ConstraintLayout::class.java)

/**
 * Uses an unchecked cast with as, so an Activity that does not implement AndroidExtensionsBase
 * gets a ClassCastException on the first read. It does not get null, since the declared type is a
 * non-null ConstraintLayout.
 */
public val Activity.receipt_root: ConstraintLayout
	get() = (this as AndroidExtensionsBase).receipt_root

/**
 * The Fragment variant casts the fragment itself, so the lookup goes through the fragment's own
 * AndroidExtensionsBase implementation and not through the hosting activity.
 */
public val Fragment.receipt_root: ConstraintLayout
	get() = (this as AndroidExtensionsBase).receipt_root

/**
 * The class argument matches the declared TextView type. If a view's widget type changes in the
 * layout, the argument and the property type have to change together in all three properties for
 * that view.
 */
private inline val AndroidExtensionsBase.supplier_name: TextView
	get() = findViewByIdCached(this, R.id.supplier_name, TextView::class.java)

public val Activity.supplier_name: TextView
	get() = (this as AndroidExtensionsBase).supplier_name

public val Fragment.supplier_name: TextView
	get() = (this as AndroidExtensionsBase).supplier_name

private inline val AndroidExtensionsBase.supplier_order_date: TextView
	get() = findViewByIdCached(this, R.id.supplier_order_date, TextView::class.java)

public val Activity.supplier_order_date: TextView
	get() = (this as AndroidExtensionsBase).supplier_order_date

public val Fragment.supplier_order_date: TextView
	get() = (this as AndroidExtensionsBase).supplier_order_date

/**
 * suborder_container is the only LinearLayout in this set. It comes back typed as LinearLayout, so
 * LinearLayout members such as setOrientation can be called on it directly.
 */
private inline val AndroidExtensionsBase.suborder_container: LinearLayout
	get() = findViewByIdCached(this, R.id.suborder_container, LinearLayout::class.java)

public val Activity.suborder_container: LinearLayout
	get() = (this as AndroidExtensionsBase).suborder_container

public val Fragment.suborder_container: LinearLayout
	get() = (this as AndroidExtensionsBase).suborder_container

private inline val AndroidExtensionsBase.receipt_total_money: TextView
	get() = findViewByIdCached(this, R.id.receipt_total_money, TextView::class.java)

public val Activity.receipt_total_money: TextView
	get() = (this as AndroidExtensionsBase).receipt_total_money

public val Fragment.receipt_total_money: TextView
	get() = (this as AndroidExtensionsBase).receipt_total_money

/**
 * apply_type_layout is read through the same cast-and-lookup chain as the title and content
 * entries. Reading it looks up no other view.
 */
private inline val AndroidExtensionsBase.apply_type_layout: ConstraintLayout
	get() = findViewByIdCached(this, R.id.apply_type_layout, ConstraintLayout::class.java)

public val Activity.apply_type_layout: ConstraintLayout
	get() = (this as AndroidExtensionsBase).apply_type_layout

public val Fragment.apply_type_layout: ConstraintLayout
	get() = (this as AndroidExtensionsBase).apply_type_layout

private inline val AndroidExtensionsBase.title1: TextView
	get() = findViewByIdCached(this, R.id.title1, TextView::class.java)

public val Activity.title1: TextView
	get() = (this as AndroidExtensionsBase).title1

public val Fragment.title1: TextView
	get() = (this as AndroidExtensionsBase).title1

private inline val AndroidExtensionsBase.receipt_type_tv: TextView
	get() = findViewByIdCached(this, R.id.receipt_type_tv, TextView::class.java)

public val Activity.receipt_type_tv: TextView
	get() = (this as AndroidExtensionsBase).receipt_type_tv

public val Fragment.receipt_type_tv: TextView
	get() = (this as AndroidExtensionsBase).receipt_type_tv

private inline val AndroidExtensionsBase.title2: TextView
	get() = findViewByIdCached(this, R.id.title2, TextView::class.java)

public val Activity.title2: TextView
	get() = (this as AndroidExtensionsBase).title2

public val Fragment.title2: TextView
	get() = (this as AndroidExtensionsBase).title2

private inline val AndroidExtensionsBase.title3: TextView
	get() = findViewByIdCached(this, R.id.title3, TextView::class.java)

public val Activity.title3: TextView
	get() = (this as AndroidExtensionsBase).title3

public val Fragment.title3: TextView
	get() = (this as AndroidExtensionsBase).title3

/**
 * The EditText entries, content3, content4, content5, content7 and content8, return the widget
 * itself rather than its text. A caller that wants the entered value must read getText from the
 * widget at the time it needs the value.
 */
private inline val AndroidExtensionsBase.content3: EditText
	get() = findViewByIdCached(this, R.id.content3, EditText::class.java)

public val Activity.content3: EditText
	get() = (this as AndroidExtensionsBase).content3

public val Fragment.content3: EditText
	get() = (this as AndroidExtensionsBase).content3

/**
 * account_select is the only ImageView here. Attaching a click listener to it still goes through
 * the cast, so the same AndroidExtensionsBase requirement applies.
 */
private inline val AndroidExtensionsBase.account_select: ImageView
	get() = findViewByIdCached(this, R.id.account_select, ImageView::class.java)

public val Activity.account_select: ImageView
	get() = (this as AndroidExtensionsBase).account_select

public val Fragment.account_select: ImageView
	get() = (this as AndroidExtensionsBase).account_select

private inline val AndroidExtensionsBase.title4: TextView
	get() = findViewByIdCached(this, R.id.title4, TextView::class.java)

public val Activity.title4: TextView
	get() = (this as AndroidExtensionsBase).title4

public val Fragment.title4: TextView
	get() = (this as AndroidExtensionsBase).title4

private inline val AndroidExtensionsBase.content4: EditText
	get() = findViewByIdCached(this, R.id.content4, EditText::class.java)

public val Activity.content4: EditText
	get() = (this as AndroidExtensionsBase).content4

public val Fragment.content4: EditText
	get() = (this as AndroidExtensionsBase).content4

private inline val AndroidExtensionsBase.layout5: ConstraintLayout
	get() = findViewByIdCached(this, R.id.layout5, ConstraintLayout::class.java)

public val Activity.layout5: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout5

public val Fragment.layout5: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout5

private inline val AndroidExtensionsBase.title5: TextView
	get() = findViewByIdCached(this, R.id.title5, TextView::class.java)

public val Activity.title5: TextView
	get() = (this as AndroidExtensionsBase).title5

public val Fragment.title5: TextView
	get() = (this as AndroidExtensionsBase).title5

private inline val AndroidExtensionsBase.content5: EditText
	get() = findViewByIdCached(this, R.id.content5, EditText::class.java)

public val Activity.content5: EditText
	get() = (this as AndroidExtensionsBase).content5

public val Fragment.content5: EditText
	get() = (this as AndroidExtensionsBase).content5

/**
 * line5 is typed as plain View, with View::class.java as the class argument, so only View members
 * are available on it without a further cast. The same holds for line6, line7 and line8.
 */
private inline val AndroidExtensionsBase.line5: View
	get() = findViewByIdCached(this, R.id.line5, View::class.java)

public val Activity.line5: View
	get() = (this as AndroidExtensionsBase).line5

public val Fragment.line5: View
	get() = (this as AndroidExtensionsBase).line5

/**
 * Each of layout5 to layout8 is found by its own R.id value. For example, reading layout6 does no
 * lookup for title6, address_textview or line6, and each of those needs its own read.
 */
private inline val AndroidExtensionsBase.layout6: ConstraintLayout
	get() = findViewByIdCached(this, R.id.layout6, ConstraintLayout::class.java)

public val Activity.layout6: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout6

public val Fragment.layout6: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout6

private inline val AndroidExtensionsBase.title6: TextView
	get() = findViewByIdCached(this, R.id.title6, TextView::class.java)

public val Activity.title6: TextView
	get() = (this as AndroidExtensionsBase).title6

public val Fragment.title6: TextView
	get() = (this as AndroidExtensionsBase).title6

/**
 * In the sixth numbered group the value view is address_textview, declared as TextView, where the
 * other groups use an EditText named contentN. Code that loops over the groups cannot treat this
 * one as an input field.
 */
private inline val AndroidExtensionsBase.address_textview: TextView
	get() = findViewByIdCached(this, R.id.address_textview, TextView::class.java)

public val Activity.address_textview: TextView
	get() = (this as AndroidExtensionsBase).address_textview

public val Fragment.address_textview: TextView
	get() = (this as AndroidExtensionsBase).address_textview

private inline val AndroidExtensionsBase.line6: View
	get() = findViewByIdCached(this, R.id.line6, View::class.java)

public val Activity.line6: View
	get() = (this as AndroidExtensionsBase).line6

public val Fragment.line6: View
	get() = (this as AndroidExtensionsBase).line6

private inline val AndroidExtensionsBase.layout7: ConstraintLayout
	get() = findViewByIdCached(this, R.id.layout7, ConstraintLayout::class.java)

public val Activity.layout7: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout7

public val Fragment.layout7: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout7

private inline val AndroidExtensionsBase.title7: TextView
	get() = findViewByIdCached(this, R.id.title7, TextView::class.java)

public val Activity.title7: TextView
	get() = (this as AndroidExtensionsBase).title7

public val Fragment.title7: TextView
	get() = (this as AndroidExtensionsBase).title7

private inline val AndroidExtensionsBase.content7: EditText
	get() = findViewByIdCached(this, R.id.content7, EditText::class.java)

public val Activity.content7: EditText
	get() = (this as AndroidExtensionsBase).content7

public val Fragment.content7: EditText
	get() = (this as AndroidExtensionsBase).content7

private inline val AndroidExtensionsBase.line7: View
	get() = findViewByIdCached(this, R.id.line7, View::class.java)

public val Activity.line7: View
	get() = (this as AndroidExtensionsBase).line7

public val Fragment.line7: View
	get() = (this as AndroidExtensionsBase).line7

private inline val AndroidExtensionsBase.layout8: ConstraintLayout
	get() = findViewByIdCached(this, R.id.layout8, ConstraintLayout::class.java)

public val Activity.layout8: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout8

public val Fragment.layout8: ConstraintLayout
	get() = (this as AndroidExtensionsBase).layout8

private inline val AndroidExtensionsBase.title8: TextView
	get() = findViewByIdCached(this, R.id.title8, TextView::class.java)

public val Activity.title8: TextView
	get() = (this as AndroidExtensionsBase).title8

public val Fragment.title8: TextView
	get() = (this as AndroidExtensionsBase).title8

private inline val AndroidExtensionsBase.content8: EditText
	get() = findViewByIdCached(this, R.id.content8, EditText::class.java)

public val Activity.content8: EditText
	get() = (this as AndroidExtensionsBase).content8

public val Fragment.content8: EditText
	get() = (this as AndroidExtensionsBase).content8

private inline val AndroidExtensionsBase.line8: View
	get() = findViewByIdCached(this, R.id.line8, View::class.java)

public val Activity.line8: View
	get() = (this as AndroidExtensionsBase).line8

public val Fragment.line8: View
	get() = (this as AndroidExtensionsBase).line8

/**
 * apply_receipt_btn is declared as a TextView, so callers see only TextView members even if the
 * widget in the layout is a subclass.
 */
private inline val AndroidExtensionsBase.apply_receipt_btn: TextView
	get() = findViewByIdCached(this, R.id.apply_receipt_btn, TextView::class.java)

public val Activity.apply_receipt_btn: TextView
	get() = (this as AndroidExtensionsBase).apply_receipt_btn

/**
 * As with every Fragment accessor here, the receiver's static type picks between this property and
 * the Activity property of the same name. Inside a Fragment, an unqualified apply_receipt_btn
 * resolves to this one.
 */
public val Fragment.apply_receipt_btn: TextView
	get() = (this as AndroidExtensionsBase).apply_receipt_btn
