/*
 * Shows the top title area: the fragment inflates its view binding when its view is created and
 * returns the binding root as the fragment's view.
 */
package com.alnolio.app.service.feature.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alnolio.app.service.databinding.ServicesFragmentTitleBinding

/**
 * 顶部标题类
 */
class TitleFragment : Fragment() {

    private lateinit var binding: ServicesFragmentTitleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so reading it before this runs throws; the one-argument inflate
        // attaches no parent.
        binding = ServicesFragmentTitleBinding.inflate(inflater)
        return binding.root
    }

}
