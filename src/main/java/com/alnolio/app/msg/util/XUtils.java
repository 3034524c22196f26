package com.alnolio.app.msg.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.melrovan.utils.ImageUtils;
import com.melrovan.utils.KeyboardUtils;
import com.melrovan.utils.SizeUtils;
import com.melrovan.utils.Utils;
import com.netease.nim.uikit.support.XToastUtils;

import java.io.ByteArrayOutputStream;

/**
 * Small helpers of the IM screens: toasts, dp, keyboard and view snapshots. Everything runs
 * against the application context, so it can be called from any screen or adapter.
 */
public class XUtils {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static void showToast(String msg) {
        if (msg == null) {
            return;
        }
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Toast with the success icon. */
    public static void showSuccessToast(String msg) {
        XToastUtils.showSuccessToast(Utils.getApp(), msg);
    }

    /** Toast with the error icon. */
    public static void showFailureToast(String msg) {
        XToastUtils.showFailureToast(Utils.getApp(), msg);
    }

    public static void hindKeyBoard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void showKeyBoard(View view) {
        view.requestFocus();
        KeyboardUtils.showSoftInput(view);
    }

    /** Draws the view as it is laid out now. */
    public static Bitmap convertViewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /** PNG bytes of the bitmap; recycles it when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** Saves into the public pictures album and tells the user how it went. */
    public static void saveImageToGallery(Bitmap bitmap) {
        if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
            showSuccessToast("保存成功");
        } else {
            showFailureToast("保存失败");
        }
    }
}
