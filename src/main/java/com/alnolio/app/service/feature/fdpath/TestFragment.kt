/*
 * Builds its whole view in code as a single TextView with fixed text in red at 26 scaled pixels,
 * with no layout file or binding behind it.
 */
package com.alnolio.app.service.feature.fdpath

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melrovan.utils.kotlinext.red

class TestFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return TextView(context).apply {
            text = "哈哈"
            setTextColor(red)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
        }
    }
}
