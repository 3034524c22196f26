// Stand-in for OpenImage: id of the thumbnail view an item was opened from (in a RecyclerView item).
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public interface SourceImageViewIdGet<T extends OpenImageUrl> {
    int getImageViewId(T data, int position);
}
