/*
 * Shows a placeholder for a list with no content: a text with an image above it, a loading view
 * that every bind hides, and a login button shown for one specific error only. bindEmpty and
 * bindError choose the text and image, with defaults loaded in the constructor and replaceable
 * through the setters, and showEmptyText applies them to the text view.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrovan.commonlib.router.usr.LoginRouterExtKt;
import com.alnolio.app.R;
import com.alnolio.app.util.Utils;

public class EmptyView extends FrameLayout implements View.OnClickListener {

    private String mEmptyText;
    private String mErrorText;
    private Drawable mEmptyDrawable;
    private Drawable mErrorDrawable;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EmptyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.layout_list_empty, this);
        // The listener is this view itself; onClick checks the id before routing to login.
        findViewById(R.id.action_go_login).setOnClickListener(this);

        mEmptyText = getResources().getString(R.string.list_no_data);
        mEmptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.img_no_data);
        mErrorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.img_error);
    }

    public void bindEmpty() {
        bindEmpty(mEmptyText);
    }

    public void bindEmpty(String emptyText) {
        showLoadingView(false);
        showEmptyText(true, emptyText, mEmptyDrawable);
        findViewById(R.id.action_go_login).setVisibility(GONE);
    }

    public void bindError(String errorText) {
        showLoadingView(false);
        showEmptyText(true, errorText, mErrorDrawable);
        // When the error text equals the error_3045 string, the login button is shown and the
        // image becomes the cart_empty drawable; this second showEmptyText call overrides the
        // first.
        if (TextUtils.equals(errorText, Utils.getString(R.string.error_3045))) {
            findViewById(R.id.action_go_login).setVisibility(VISIBLE);
            showEmptyText(true, errorText, ContextCompat.getDrawable(getContext(), R.drawable.cart_empty));
        } else {
            findViewById(R.id.action_go_login).setVisibility(GONE);
        }
    }


    /**
     * 控制加载中的loading是否显示
     *
     * @param visible true显示，false隐藏
     */
    private void showLoadingView(boolean visible) {
        View loadingView = findViewById(R.id.loading);
        if (loadingView != null) {
            loadingView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 控制空白/错误提示文字显示与否
     *
     * @param visible 是否显示
     */
    private void showEmptyText(boolean visible, String emptyText, Drawable emptyDrawable) {
        TextView textView = findViewById(R.id.empty_text);
        if (textView != null) {
            textView.setVisibility(visible ? VISIBLE : GONE);
            textView.setText(emptyText);
            // setCompoundDrawables draws a drawable within its own bounds, so they are first set
            // to a dp_100 square; the drawable passed in must therefore be non-null.
            emptyDrawable.setBounds(0, 0, (int) getContext().getResources().getDimension(R.dimen.dp_100), (int) getContext().getResources().getDimension(R.dimen.dp_100));
            textView.setCompoundDrawables(null, emptyDrawable, null, null);
        }
    }

    /**
     * Takes effect on the next bindEmpty call without changing what is shown now; setErrorDrawable
     * works the same way for bindError.
     */
    public void setEmptyDrawable(Drawable emptyDrawable) {
        mEmptyDrawable = emptyDrawable;
    }

    public void setEmptyText(String emptyText) {
        mEmptyText = emptyText;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        mErrorDrawable = errorDrawable;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
    }

    /**
     * Returns the text shown now, or null if the layout has no empty_text view.
     */
    public String getText() {
        TextView textView = findViewById(R.id.empty_text);
        String text = null;
        if (textView != null) {
            text = textView.getText().toString();
        }
        return text;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_go_login) {
            //goto login
            LoginRouterExtKt.toLoginDefault();
        }
    }
}
