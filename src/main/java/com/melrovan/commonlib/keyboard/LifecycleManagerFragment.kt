/*
 * A headless fragment that ties a CommonSoftKeyboardComponent to its host activity's lifecycle
 * while the fragment stays attached.
 */
package com.melrovan.commonlib.keyboard

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 依附于 activity 生命周期的管理器
 */
class LifecycleManagerFragment : Fragment() {

    var keyboardComponent: CommonSoftKeyboardComponent? = null

    /**
     * Adding the observer makes the lifecycle replay events up to the activity's current state, so
     * the component stores the activity, and installs its listener if the activity is already
     * resumed. This throws when the host is not a FragmentActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val keyboardComponent = CommonSoftKeyboardComponent()
        (context as? FragmentActivity)?.lifecycle?.addObserver(
            keyboardComponent
        ) ?: throw RuntimeException("搭载LifecycleManagerFragment的Activity必须继承自FragmentActivity及其子类")

        this.keyboardComponent = keyboardComponent
    }

    override fun onDetach() {
        super.onDetach()
        keyboardComponent = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {

        const val KEY_FRAGMENT = "keyboard.LifecycleManagerFragment"

        fun newInstance(): LifecycleManagerFragment {
            val args = Bundle()
            val fragment = LifecycleManagerFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
