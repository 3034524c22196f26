/*
 * Supplies the media viewer with fragments for video items. Each page sets the player up in
 * onCreateView, starts it on resume, pauses it on pause, and releases players when its view is
 * destroyed.
 */
package com.netease.nim.uikit.custom.customVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyjingfish.openimagelib.BaseInnerFragment;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;
import com.netease.nim.uikit.databinding.OpenImageFragmentVideoBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Video pages of the media viewer: the video of the item plays in an {@link OpenImageVideoPlayer}.
 */
public class VideoFragmentCreateImpl implements VideoFragmentCreate {

    @Override
    public BaseInnerFragment createVideoFragment() {
        // A new page fragment is made on every call.
        return new VideoPlayerFragment();
    }

    public static class VideoPlayerFragment extends BaseInnerFragment {

        private OpenImageFragmentVideoBinding binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = OpenImageFragmentVideoBinding.inflate(inflater, container, false);
            // The item can be absent; the player is then left without a source.
            if (openImageUrl != null) {
                binding.videoPlayer.setUp(openImageUrl.getVideoUrl(), true, "");
                // The player's back button closes the viewer.
                binding.videoPlayer.getBackButton().setOnClickListener(v -> close());
            }
            return binding.getRoot();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (openImageUrl != null) {
                // Playback restarts on every resume of a page that has an item.
                binding.videoPlayer.startPlayLogic();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // binding is set in onCreateView, which runs before any pause.
            binding.videoPlayer.onVideoPause();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases every video held by the player manager, not only this page's.
            GSYVideoManager.releaseAllVideos();
        }
    }
}
