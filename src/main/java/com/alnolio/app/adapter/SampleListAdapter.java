/*
 * Binds each sample item to a list row, showing its name and picture. Outside the home mode, the
 * row also shows its storage count, a not-allowed badge and an apply button styled by the item's
 * apply status. Every bound row gets a countdown to the item's end time, shown as zero-padded
 * days, hours and minutes. Timers are kept in a SparseArray keyed by the day text view, so a
 * recycled row cancels its old timer before starting a new one. A tap routes the user by login and
 * review state. setContext must be called before any row is bound, since binding and clicks use
 * that context.
 */
package com.alnolio.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.account.AccountVerifyActivity;
import com.alnolio.app.account.LoginActivity;
import com.alnolio.app.activity.UserUnpassActivity;
import com.alnolio.app.bean.Action;
import com.alnolio.app.bean.SampleVO;
import com.alnolio.app.goods.SampleDetailActivity;
import com.alnolio.app.util.DateUtils;
import com.alnolio.app.util.GlideUtil;
import com.alnolio.app.util.Utils;

public class SampleListAdapter extends BaseQuickAdapter<SampleVO, BaseViewHolder> {

    /**
     * Used for resources, image loading and starting activities; it stays null until setContext is
     * called.
     */
    private Context context;
    /**
     * When equal to HOME_SAMPLE_TYPE, rows follow the compact home rules; any other value,
     * including null, takes the full list path.
     */
    private String type;

    public SampleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final String HOME_SAMPLE_TYPE = "HOME_SAMPLE_TYPE";

    @Override
    protected void convert(final BaseViewHolder helper, final SampleVO item) {
        ImageView imageView = helper.getView(R.id.image);
        final TextView tvApply = helper.getView(R.id.apply);

        // Home mode hides the apply button and loads the picture through GlideUtil; the badge and
        // storage views are not touched in this branch.
        if (StringUtils.equals(type,HOME_SAMPLE_TYPE)){
            tvApply.setVisibility(View.GONE);
            helper.setText(R.id.title, item.getName());
            GlideUtil.setImage(context,item.getPicUrl(),imageView);
        }else {
            // The badge is driven by getPriceToString, while the button styling below checks
            // getApplyStatus.
            if ("NOT_ALLOW_APPLY".equals(item.getPriceToString())) {
                helper.getView(R.id.not_apply).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.not_apply).setVisibility(View.GONE);
            }

            helper.setText(R.id.title, item.getName());
            Glide.with(context).asBitmap().load(item.getPicUrl()).into(imageView);
            helper.setText(R.id.storage, "样品数量:" + item.getStorage() + "份");

            // Text color is reset to white on every bind because a recycled row may still carry
            // the ended color set by onFinish or by the expired branch below.
            tvApply.setTextColor(context.getResources().getColor(R.color.white));
            // Any status other than the two checked here, including null, gets the normal red
            // apply style.
            if (StringUtils.equals("HAVE_APPLYED", item.getApplyStatus())) {
                tvApply.setText("已申请");
                tvApply.setBackground(context.getResources().getDrawable(R.drawable.red40_conner_r4));
            }else if (StringUtils.equals("NOT_ALLOW_APPLY", item.getApplyStatus())) {
                tvApply.setText("立即申请");
                tvApply.setBackground(context.getResources().getDrawable(R.drawable.grayc_conner8));
            } else {
                tvApply.setText("立即申请");
                tvApply.setBackground(context.getResources().getDrawable(R.drawable.red_conner_r4));
            }
        }



        // A recycled holder reuses the same day view, so this lookup finds the timer started for
        // the row's previous item and cancels it before it can overwrite the new item's text.
        CountDownTimer countDownTimer = countDownCounters.get(helper.getView(R.id.day_text).hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        long endTime = DateUtils.strToDateLong(item.getEndTime());
        long currentTime = DateUtils.getDateTimeLong();
        // A zero or negative difference means the item has already ended, so no timer is started.
        long totalTime = (endTime - currentTime);
        if (totalTime > 0) {

            // Ticks once per second, although the smallest unit shown is minutes.
            countDownTimer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //d h m 天 时 分
                    String days = "";
                    String hours = "";
                    String minutes = "";

                    // Example: 90,061,000 ms left gives day 1, then 3,661,000 / 3,600,000 = hour
                    // 1, then 61,000 / 60,000 = min 1, shown as "01", "01", "01"; a day count of
                    // 100 or more shows all its digits.
                    long day = millisUntilFinished / nd;
                    long hour = (millisUntilFinished % nd) / nh;
                    long min = ((millisUntilFinished % nd) % nh) / nm;


                    days += (day >= 10 ? day : "0" + day);
                    hours += (hour >= 10 ? hour : "0" + hour);
                    minutes += (min >= 10 ? min : "0" + min);

                    helper.setText(R.id.day_text, days)
                            .setText(R.id.hour_text, hours)
                            .setText(R.id.min_text, minutes);
                }

                // On expiry, home mode reveals the apply button hidden at bind time, while the
                // full list turns it into a text_c10 ended label with no background, matching the
                // already-expired branch below.
                @Override
                public void onFinish() {
                    if(StringUtils.equals(type,HOME_SAMPLE_TYPE)){
                        tvApply.setVisibility(View.VISIBLE);
                    }else {
                        tvApply.setText("已结束");
                        tvApply.setTextColor(context.getResources().getColor(R.color.text_c10));
                        tvApply.setBackground(null);
                    }
                }
            }.start();

            // Stored after start so a later bind of this row, or clearTimer, can cancel it.
            countDownCounters.put(helper.getView(R.id.day_text).hashCode(), countDownTimer);

        } else {
            helper.setText(R.id.day_text, "00")
                    .setText(R.id.hour_text, "00")
                    .setText(R.id.min_text, "00");
            if(StringUtils.equals(type,HOME_SAMPLE_TYPE)){
                tvApply.setVisibility(View.VISIBLE);
            }else {
                tvApply.setText("已结束");
                tvApply.setTextColor(context.getResources().getColor(R.color.text_c10));
                tvApply.setBackground(null);
            }
        }

        // Captured as final so the listener opens the detail screen for the item bound now, not a
        // later one.
        final String id = item.getNumId();

        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first, then pass state; among not-passed users, the status
                // picks re-submission with Action.ADD, a disabled-account toast, or the
                // verification screen.
                if (!MzdkApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else if (!MzdkApplication.getInstance().isPass()) {
                    if ("REGISTERED_NO_COMMOIT".equals(MzdkApplication.getInstance().getUserStatus())) {
                        Intent intent = new Intent(context, UserUnpassActivity.class);
                        intent.putExtra("action", Action.ADD);
                        context.startActivity(intent);
                    } else if ("DISABLED".equals(MzdkApplication.getInstance().getUserStatus())) {
                        Utils.showToast("您的账号已被禁用");
                    } else {
                        Intent intent = new Intent(context, AccountVerifyActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, SampleDetailActivity.class);
                    intent.putExtra("GOODS_ITEM_NUM_ID", id);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Milliseconds per day, hour and minute used by onTick: 86,400,000, 3,600,000 and 60,000, all
     * small enough to compute in int before widening.
     */
    long nd = 1000 * 24 * 60 * 60;
    long nh = 1000 * 60 * 60;
    long nm = 1000 * 60;
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();


    /**
     * Cancels each stored timer but leaves its entry in the array; a later bind of the same view
     * replaces the entry under the same key.
     */
    public void clearTimer() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            int viewId = countDownCounters.keyAt(i);
            CountDownTimer timer = countDownCounters.get(viewId);
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
