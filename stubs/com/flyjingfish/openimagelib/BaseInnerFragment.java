// Stand-in for OpenImage: a viewer page. openImageUrl / showPosition say what it shows; close() closes the viewer.
// The base page shows the item's image (the cover for a video) and reports taps to the viewer's OnItemClickListener.
package com.flyjingfish.openimagelib;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.widget.PercentImageView;

public class BaseInnerFragment extends Fragment {
    static final String KEY_POSITION = "open_image_position";
    protected OpenImageUrl openImageUrl;
    protected int showPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPosition = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        OpenImage.Session session = session();
        if (session != null && showPosition < session.items.size()) openImageUrl = session.items.get(showPosition);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PercentImageView image = new PercentImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        OpenImage.Session session = session();
        image.setScaleType(session != null && session.srcScaleType != null ? session.srcScaleType : ImageView.ScaleType.FIT_CENTER);
        if (openImageUrl != null) {
            String url = openImageUrl.getType() == MediaType.VIDEO ? openImageUrl.getCoverImageUrl() : openImageUrl.getImageUrl();
            Glide.with(image).load(url).into(image);
        }
        image.setOnClickListener(v -> {
            OpenImage.Session s = session();
            if (s != null && s.onItemClickListener != null) s.onItemClickListener.onItemClick(this, openImageUrl, showPosition);
            else close();
        });
        return image;
    }

    @Nullable
    OpenImage.Session session() {
        return getActivity() instanceof StandardOpenImageActivity ? ((StandardOpenImageActivity) getActivity()).session : null;
    }

    /**
     * Only finishes the activity in this stub, with no exit animation, unlike the library's
     * viewer, which closes with its exit animation.
     */
    public void close() {
        if (getActivity() != null) getActivity().finish();
    }
}
