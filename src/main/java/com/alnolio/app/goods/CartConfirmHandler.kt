/*
 * The cart dialog's confirm callback closes the dialog, then asks the activity to add the item.
 */
package com.alnolio.app.goods

import com.alnolio.app.bean.req.ItemReq
import com.alnolio.app.widget.CartDialogFragment

internal class CartConfirmHandler(
    private val cartPopupDialog: CartDialogFragment,
    private val activity: WxGoodsDetailActivity
) : (ItemReq, Boolean)
-> Unit {
    override fun invoke(itemJson: ItemReq, reserve: Boolean) {
        cartPopupDialog.dismiss()
        // The Boolean picks the type string: true sends "reserve", false sends "normal".
        activity.addCart(itemJson, if (reserve) "reserve" else "normal")
    }

}
