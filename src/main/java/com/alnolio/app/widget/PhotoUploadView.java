package com.alnolio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of uploaded photos followed by an "add" tile. Tapping the tile asks the listener to pick a
 * photo; once uploaded, the caller binds it (local file shown, uploaded URL kept). A tap on a photo
 * removes it. getPhotoList() gives the uploaded URLs in order.
 */
public class PhotoUploadView extends LinearLayout {

    public interface OnPhotoUploadListener {
        void photoPick();
    }

    private static final int MAX_PHOTOS = 3;

    private final List<String> mPhotoList = new ArrayList<>();
    private final TextView mAddView;
    private OnPhotoUploadListener mListener;

    public PhotoUploadView(Context context) {
        this(context, null);
    }

    public PhotoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mAddView = new TextView(context);
        mAddView.setText("+");
        mAddView.setTextSize(28);
        mAddView.setGravity(Gravity.CENTER);
        mAddView.setBackgroundColor(Color.LTGRAY);
        mAddView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.photoPick();
            }
        });
        addView(mAddView, tileParams());
    }

    private LayoutParams tileParams() {
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = size / 8;
        return lp;
    }

    public void setPhotoUploadListener(OnPhotoUploadListener listener) {
        mListener = listener;
    }

    public List<String> getPhotoList() {
        return mPhotoList;
    }

    /** Shows the local file path and keeps url as the uploaded address of the photo. */
    public void bindPhoto(String path, String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (path != null) {
            imageView.setImageURI(Uri.fromFile(new File(path)));
        }
        mPhotoList.add(url);
        imageView.setOnClickListener(v -> {
            mPhotoList.remove(indexOfChild(v));
            removeView(v);
            mAddView.setVisibility(VISIBLE);
        });
        addView(imageView, getChildCount() - 1, tileParams());
        mAddView.setVisibility(mPhotoList.size() >= MAX_PHOTOS ? GONE : VISIBLE);
    }
}
