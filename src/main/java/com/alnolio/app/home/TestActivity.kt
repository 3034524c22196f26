/*
 * An activity that shows activity_edit_card and gets its view binding by reflectively calling the
 * static bind(View) on the content view. initView then fills the nickname field with fixed text.
 */
package com.alnolio.app.home

import android.view.View
import com.melrovan.commonlib.base.BaseCommonActivity
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityEditCardBinding
import java.lang.reflect.Method

class TestActivity : BaseCommonActivity() {

    val binding by lazy {
        try {
            val method: Method =
                ActivityEditCardBinding::class.java.getMethod(
                    "bind",
                    View::class.java
                )
            // The null receiver works because bind is static. mContentView must already be set,
            // which is why binding is first read in initView.
            val result = method.invoke(null, mContentView)
            result as ActivityEditCardBinding
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            throw RuntimeException("runpei exception: binding type is wrong")
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_edit_card
    }

    override fun initView() {
        super.initView()

        binding.etNickName.setText("ssssss")
    }

}
