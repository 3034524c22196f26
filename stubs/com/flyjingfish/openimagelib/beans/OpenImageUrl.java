// Stand-in for OpenImage: one item the viewer shows.
package com.flyjingfish.openimagelib.beans;

import com.flyjingfish.openimagelib.enums.MediaType;

public interface OpenImageUrl {
    String getImageUrl();
    String getVideoUrl();
    String getCoverImageUrl();
    MediaType getType();
}
