// Stand-in for OpenImage: makes the page fragment for a video item.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.BaseInnerFragment;

public interface VideoFragmentCreate {
    BaseInnerFragment createVideoFragment();
}
