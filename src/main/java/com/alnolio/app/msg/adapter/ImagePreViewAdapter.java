/*
 * Pages a list of image URLs in a pager, one zoomable PhotoView per page. instantiateItem inflates
 * a page, hands its URL to the image loader held by ImagePicker, adds the page to the container
 * and returns it as the page key. destroyItem cancels that page's pending load before removing it.
 * Tapping any photo closes the host activity. getItemPosition makes every page be rebuilt whenever
 * the data set changes.
 */
package com.alnolio.app.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.loader.GlideImageLoader;
import com.netease.nim.uikit.common.media.imagepicker.loader.ImageLoader;
import com.alnolio.app.R;

import java.util.List;

public class ImagePreViewAdapter extends PagerAdapter {
    public static final String TAG = "ImagePreViewAdapter";
    private LayoutInflater inflater;
    private List<String> imageUrls;
    private AppCompatActivity activity;

    /**
     * The list is stored as given, not copied, so later edits to it appear only after
     * notifyDataSetChanged. The inflater is taken once from the activity and reused for every
     * page.
     */
    public ImagePreViewAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager only asks for positions below getCount, so this index stays in range unless
        // the list shrinks without a notify.
        final String url = imageUrls.get(position);
        // attachToRoot is false because the page is added to the container once, explicitly,
        // further down.
        View rootView = inflater.inflate(R.layout.item_single_image_preview, container, false);
        PhotoView rlImageView = rootView.findViewById(R.id.iv_avatar);

        // Both load callbacks are empty, so a failed load leaves the view however the loader left
        // it.
        ImagePicker.getInstance().getImageLoader().displayImage(activity, url, rlImageView,
                new GlideImageLoader.LoadListener() {
                    @Override
                    public void onLoadFailed() {

                    }

                    @Override
                    public void onLoadSuccess() {

                    }
                });

        rlImageView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Finishes the activity after its exit transition, so a tap anywhere on the photo
                // closes the preview.
                ActivityCompat.finishAfterTransition(activity);

            }
        });
        container.addView(rootView);
        // The returned view is the key that isViewFromObject compares and that destroyItem
        // receives.
        return rootView;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 移除View
        if (object instanceof View) {
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            // Cancels any request still loading into this page so it cannot land in a removed
            // view.
            loader.clearRequest((View) object);
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Causes adapter to reload all views when
        // notifyDataSetChanged is called
        return POSITION_NONE;
    }
}
