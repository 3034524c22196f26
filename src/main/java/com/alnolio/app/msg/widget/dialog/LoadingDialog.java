package com.alnolio.app.msg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alnolio.app.R;

/**
 * A small dialog with a spinning progress bar, shown while a request of the screen runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_msg);
        setCanceledOnTouchOutside(false);
    }
}
