/*
 * Shows a bottom sheet with the count and a NumberPicker whose entries are the given strings.
 * Confirming parses the selected string as an Int, passes it to callback and then dismisses.
 */
package com.netease.nim.uikit.custom.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.netease.nim.uikit.R
import com.netease.nim.uikit.databinding.PopScorePickerBinding

class ScorePickerPop(
    context: Context,
    val count: Int,
    val data: List<String>,
    val callback: (Int) -> Unit
) : BottomPopupView(context) {

    internal val binding by lazy { PopScorePickerBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_score_picker
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCount.text = count.toString()
        binding.npScore.setTextColor(ContextCompat.getColor(context, R.color.text_black))
        // With empty data the method returns early, so the picker keeps its defaults and neither
        // button gets a listener.
        if (data.isEmpty()) {
            return
        }
        binding.npScore.apply {
            minValue = 0
            // The picker's indices map onto the list: five entries give values 0 to 4, and
            // displayedValues supplies their labels.
            maxValue = data.size - 1
            displayedValues = data.toTypedArray()
        }

        binding.tvSure.clickSingle {
            val pos = binding.npScore.value
            if (pos in 0..<data.size) {
                // toInt throws NumberFormatException when the selected entry is not an integer
                // string.
                callback(data[pos].toInt())
                dismiss()
            }
        }
        binding.tvCancel.clickSingle {
            dismiss()
        }
    }
}
