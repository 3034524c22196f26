package com.alnolio.app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.melrovan.commonlib.router.usr.UserPath
import com.alnolio.app.databinding.DialogVipBuyBinding

/**
 * Tells a member without the needed level that the material is for VIP members: cancel closes
 * it, "to buy" opens the membership introduction.
 */
class VipBuyDialog(context: Context) : Dialog(context) {

    private val binding = DialogVipBuyBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.text.text = "该内容为会员专享，开通会员后即可查看"
        binding.cancel.setOnClickListener { dismiss() }
        binding.toBuyMember.setOnClickListener {
            dismiss()
            ARouter.getInstance().build(UserPath.activity_member_intro).navigation(context)
        }
    }
}
