/*
 * Overrides groupName from the base row, so the label text, the highlight spans and the rest of
 * the row bind in one pass.
 */
package com.alnolio.app.msg.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alnolio.app.msg.bean.GroupSquareVo2;

import java.util.List;

/**
 * The group square row with the searched text highlighted in each group name.
 */
public class ChatSquareNewAdapterWithSpan extends ChatSquareNewAdapter {

    private String label = "";

    public ChatSquareNewAdapterWithSpan(int layoutResId, List<GroupSquareVo2> list) {
        super(layoutResId, list);
    }

    /** The text to highlight; takes effect on the next bind. */
    public void setLabel(String label) {
        // A null label becomes "", which groupName treats as nothing to highlight.
        this.label = label == null ? "" : label;
    }

    @Override
    protected CharSequence groupName(GroupSquareVo2 item) {
        String name = item.getGroupName();
        // With no label or no name, the plain name is returned unchanged.
        if (TextUtils.isEmpty(label) || name == null) {
            return name;
        }
        SpannableString span = new SpannableString(name);
        int start = name.indexOf(label);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#2F7BFF")), start, start + label.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so matches never overlap. Example:
            // label "ab" in "abxab" marks [0,2) and [3,5); label "aa" in "aaa" marks only [0,2).
            start = name.indexOf(label, start + label.length());
        }
        return span;
    }
}
