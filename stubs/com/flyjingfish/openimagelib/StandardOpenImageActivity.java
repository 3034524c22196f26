// Stand-in for OpenImage: the viewer screen. A black background (vBg), a ViewPager2 of pages (image pages, or the
// video fragment from setVideoFragmentCreate), a touch layer (flTouchView) and, with setShowDownload, a download
// button that hands the current item to DownloadManager.
package com.flyjingfish.openimagelib;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;

public class StandardOpenImageActivity extends FragmentActivity {
    protected FrameLayout rootView;
    protected View vBg;
    protected ViewPager2 viewPager;
    protected FrameLayout flTouchView;
    OpenImage.Session session;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        session = OpenImage.sessions.get(getIntent().getStringExtra(OpenImage.KEY_SESSION));
        if (session != null && session.style != 0) setTheme(session.style);
        super.onCreate(savedInstanceState);
        if (session == null) {
            finish();
            return;
        }
        rootView = new FrameLayout(this);
        vBg = new View(this);
        vBg.setBackgroundColor(Color.BLACK);
        rootView.addView(vBg, new FrameLayout.LayoutParams(-1, -1));
        viewPager = new ViewPager2(this);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                OpenImageUrl item = session.items.get(position);
                BaseInnerFragment page = item.getType() == MediaType.VIDEO && session.videoFragmentCreate != null
                        ? session.videoFragmentCreate.createVideoFragment() : new BaseInnerFragment();
                Bundle args = page.getArguments() != null ? page.getArguments() : new Bundle();
                args.putInt(BaseInnerFragment.KEY_POSITION, position);
                page.setArguments(args);
                return page;
            }

            @Override
            public int getItemCount() {
                return session.items.size();
            }
        });
        rootView.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        viewPager.setCurrentItem(Math.max(0, Math.min(session.clickPosition, session.items.size() - 1)), false);
        // An empty layer in this stub with no touch handling, unlike the library's viewer, where
        // images can be zoomed and dragged to close.
        flTouchView = new FrameLayout(this);
        rootView.addView(flTouchView, new FrameLayout.LayoutParams(-1, -1));
        if (session.showDownload) {
            TextView download = new TextView(this);
            download.setText("下载");
            download.setTextColor(Color.WHITE);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            download.setPadding(pad, pad, pad, pad);
            download.setOnClickListener(v -> download(session.items.get(viewPager.getCurrentItem())));
            rootView.addView(download, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(rootView);
    }

    private void download(OpenImageUrl item) {
        String url = item.getType() == MediaType.VIDEO ? item.getVideoUrl() : item.getImageUrl();
        if (url == null || !url.startsWith("http")) return;
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) return;
        dm.enqueue(new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, Uri.parse(url).getLastPathSegment()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) OpenImage.sessions.remove(getIntent().getStringExtra(OpenImage.KEY_SESSION));
    }
}
