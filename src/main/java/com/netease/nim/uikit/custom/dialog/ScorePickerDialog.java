/*
 * Lets the user pick one entry from a list of score strings on a number picker and passes the
 * choice to a listener as an int. The picker values are the indices 0 to size-1, with the strings
 * shown as labels, so the chosen index maps straight back into data. Confirm parses the chosen
 * entry, notifies the listener and dismisses. Cancel only dismisses.
 */
package com.netease.nim.uikit.custom.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.lxj.xpopup.core.BottomPopupView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.util.List;

public class ScorePickerDialog extends BottomPopupView {
    /**
     * Entries are passed through Integer.parseInt on confirm, and the last entry is quoted as the
     * maximum in the header text.
     */
    private List<String> data;
    private ScoreSelectListener scoreSelectListener;

    public ScorePickerDialog(Context context, List<String> data) {
        super(context);
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_score_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvScore = findViewById(R.id.tv_score);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        NumberPicker scorePicker = findViewById(R.id.np_score);
        scorePicker.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        // With null or empty data the picker keeps its default range and labels.
        if (data != null && !data.isEmpty()) {
            tvScore.setText("所有群成员可见表扬提示，最高可加" + data.get(data.size() - 1) + "学分");
            // For data ["1","2","5"] the picker spans 0 to 2 and displays 1, 2 and 5; picking
            // index 2 yields score 5.
            scorePicker.setMinValue(0);
            scorePicker.setMaxValue(data.size() - 1);
            scorePicker.setDisplayedValues(data.toArray(new String[0]));
        }

        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, the click goes straight to dismiss.
                if (scoreSelectListener != null) {
                    Log.e("wuuuuu", "Selected score: " + scorePicker.getValue());

                    int selectedIndex = scorePicker.getValue();  // 获取选中的索引
                    // An out-of-range index logs and returns early, which leaves the dialog open.
                    if (data != null && selectedIndex >= 0 && selectedIndex < data.size()) {  // 检查索引是否在范围内
                        scoreSelectListener.onScoreSelected(Integer.parseInt(data.get(selectedIndex)));
                    } else {
                        // 索引超出范围时只记录日志，不关闭弹窗
                        LogUtil.e("ScorePickerDialog", "Selected index out of bounds: " + selectedIndex);
                        return;
                    }
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ScoreSelectListener {
        void onScoreSelected(int score);
    }

    /**
     * The listener is read at click time, so it may be set any time before confirm is pressed.
     */
    public void setScoreSelectListener(ScoreSelectListener scoreSelectListener) {
        this.scoreSelectListener = scoreSelectListener;
    }
}
