/*
 * Callback that passes on the id of the address the user chose.
 */
package com.alnolio.app.msg.widget.dialog

public interface OnSelectAddress {
    /** 地址选择回调 */
   fun onSelectAddress(addressId: String)
}
