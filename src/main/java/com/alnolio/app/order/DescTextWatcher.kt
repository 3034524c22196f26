package com.alnolio.app.order

import android.text.Editable
import android.text.TextWatcher
import com.alnolio.app.databinding.ActivityOrderRefundConfirmBinding

/**
 * Keeps the refund description counter in step with the text, against the 200-character cap the
 * input filter sets: 37 characters show "37/200", cleared text shows "0/200".
 */
class DescTextWatcher(private val binding: ActivityOrderRefundConfirmBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.tvDescCount.text = "${s?.length ?: 0}/200"
    }
}
