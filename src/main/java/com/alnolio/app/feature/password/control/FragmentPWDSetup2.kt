/*
 * Inflates step two's layout and wires its two rows, each debounced by clickSingle, to open
 * ActivityPasswordSet with a different number. root is set in onCreateView, and both row getters
 * look up their view through it on every read, so they must not be read before onCreateView runs.
 */
package com.alnolio.app.feature.password.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alnolio.app.R
import com.alnolio.app.feature.password.set.ActivityPasswordSet

class FragmentPWDSetup2 : Fragment() {

    private lateinit var root: View

    private val llModify: View get() = root.findViewById<View>(R.id.ll_modify)

    private val llForget: View get() = root.findViewById<View>(R.id.ll_forget)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned view to the container.
        root = inflater.inflate(R.layout.fragment_pay_pwd_step2,container,false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llModify.clickSingle {
            ActivityPasswordSet.start(requireActivity(), 3)
        }
        llForget.clickSingle {
            ActivityPasswordSet.start(requireActivity(), 4)
        }
    }
}
