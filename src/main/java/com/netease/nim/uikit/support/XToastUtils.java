/*
 * Shows short, centred toasts built from the wx_toast_layout view, with a message and a success or
 * error icon. Every show goes through showCustomToast. It cancels the toast kept in the static
 * lastToast before showing the new one, so the new toast replaces it rather than waiting behind
 * it.
 */
package com.netease.nim.uikit.support;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovan.commonlib.utis.NetworkUtils;
import com.netease.nim.uikit.R;

public class XToastUtils {

    /**
     * Shared across all calls, set only after show(), and null until the first toast.
     */
    private static Toast lastToast;

    public static int dp2px(Context c, float dp) {
        final float VALUE = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values. For example, 10.5
        // dp at density 1.5 gives 15.75 + 0.5 = 16.25, so 16 px.
        return (int) (dp * VALUE + 0.5f);
    }


    public static void showSuccessToast(Context context,String msg){
        showCustomToast(context,msg,R.drawable.icon_toast_success);
    }

    public static void showSuccessToastCheckNet(Context context,String msg){
        // When offline, shows a failure toast with a fixed message instead of msg.
        if(!NetworkUtils.isConnected()){
            showFailureToast(context,"当前无法连接网络");
            return;
        }
        showCustomToast(context,msg,R.drawable.icon_toast_success);
    }

    public static void showFailureToast(Context context,String msg){
        showCustomToast(context,msg,R.drawable.icon_toast_error);
    }

    public static void showCustomToast(Context context, String msg,int drawable){
        if (lastToast!=null)lastToast.cancel();

        View view= LayoutInflater.from(context).inflate(R.layout.wx_toast_layout,null);
        LinearLayout mLinearLayout =view.findViewById(R.id.toast_linear);
        // Fixes the box at 196 by 92 dp, for example 294 by 138 px at density 1.5.
        mLinearLayout.setLayoutParams(new RelativeLayout.LayoutParams(dp2px(context,196),dp2px(context,92)));
        TextView tvToast=view.findViewById(R.id.toast_tv);
        ImageView ivToast=view.findViewById(R.id.toast_icon);
        tvToast.setText(msg);
        ivToast.setImageResource(drawable);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        lastToast = toast;
    }

}
