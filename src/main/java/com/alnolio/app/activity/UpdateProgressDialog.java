/*
 * Shows an update prompt with a title, main and extra content, a version label and confirm, jump
 * and next buttons. The views are looked up only in onCreate, so the setters here work only after
 * the dialog has been created, for example after show(); before that the view fields are null.
 */
package com.alnolio.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alnolio.app.R;

public class UpdateProgressDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Hook run from onClick for the confirm button; with none set, that tap does nothing.
     */
    public interface ICallback {
        public void update();
    }

    private TextView titleTextView;
    private TextView contentTv;
    private TextView addContentTv;
    private TextView doneBtn;
    private TextView jumpUpdate;
    private TextView nextUpdate;
    private TextView tvVersion;
    private ICallback callBack;

    public UpdateProgressDialog(Context context) {
        super(context);
    }

    public UpdateProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, since window features
        // can't change once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.updateprogressdialog);

        initView();
    }

    public void setCallBack(ICallback callBack) {
        this.callBack = callBack;
    }

    private void initView() {
        titleTextView = (TextView) findViewById(R.id.title);
        contentTv = (TextView) findViewById(R.id.content_textView);
        addContentTv = (TextView) findViewById(R.id.content_add);
        jumpUpdate = (TextView) findViewById(R.id.jump_update);
        doneBtn = (TextView) findViewById(R.id.ensure_button);
        nextUpdate = (TextView) findViewById(R.id.next_update);
        tvVersion = (TextView) findViewById(R.id.tv_version);
    }

    /**
     * Hides the jump and next buttons so confirm is the only button left; touching outside still
     * closes the dialog.
     */
    public void cancelGone() {
        jumpUpdate.setVisibility(View.GONE);
        nextUpdate.setVisibility(View.GONE);
    }

    public void setContent(String mContent) {
        contentTv.setText(mContent);
    }

    public void setTitle(String mTitle) {
        titleTextView.setText(mTitle);
    }

    public void setAddContent(String mContent) {
        addContentTv.setText(mContent);
    }

    public void setVersion(String mVersion) {
        tvVersion.setText(mVersion);
    }

    @Override
    public void onClick(View v) {
        // Confirm runs the callback and keeps the dialog open, while jump and next just dismiss
        // it.
        switch(v.getId()){
            case R.id.ensure_button:
                if (callBack != null) {
                    callBack.update();
                }
                break;
            case R.id.jump_update:
                dismiss();
                break;
            case R.id.next_update:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * These setters replace the button's current listener, so a button given one here is handled
     * by that listener and not by onClick above.
     */
    public void setNextListener(View.OnClickListener onClickListener){
        nextUpdate.setOnClickListener(onClickListener);
    }

    public void setJumpListener(View.OnClickListener onClickListener){
        jumpUpdate.setOnClickListener(onClickListener);
    }

    public void setConfirmListener(View.OnClickListener onClickListener){
        doneBtn.setOnClickListener(onClickListener);
    }

}
