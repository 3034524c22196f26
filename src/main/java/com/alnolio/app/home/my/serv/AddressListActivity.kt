package com.alnolio.app.home.my.serv

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.router.app.AppPath
import com.alnolio.app.R

/**
 * @description 收货地址列表（管理，或 action = PICK 时选择一个地址返回）
 *
 */
@Route(path = AppPath.activity_address)
class AddressListActivity : BaseCommonActivity() {
    private val fragment: AddressListFragment by lazy { AddressListFragment() }
    override fun initView() {
        title = getString(R.string.address_list_title)
        // The launch extras ("action", "addressId", "address_first", ...) become the fragment's
        // arguments, which it always reads.
        fragment.arguments = intent.extras ?: Bundle()
        if (supportFragmentManager.findFragmentById(R.id.address_list_frame) == null)
            supportFragmentManager.beginTransaction().add(R.id.address_list_frame, fragment).commit()
    }

    override fun getLayoutResID() = R.layout.activity_address_list
}
