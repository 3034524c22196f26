/*
 * Supplier returning the ViewModelMain scoped to the fragment's host activity, so all fragments of
 * that activity get one shared instance.
 */
package com.alnolio.app.home.my

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alnolio.app.home.ViewModelMain

class MainViewModelProvider(private val fragment: Fragment) : () -> ViewModelMain {
    override fun invoke(): ViewModelMain {
        return ViewModelProvider(fragment.requireActivity()).get(ViewModelMain::class.java)
    }
}
