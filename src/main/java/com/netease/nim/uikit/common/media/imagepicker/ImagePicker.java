/*
 * One eagerly created instance holds the picture selection shared across the picker and a
 * Glide-backed loader for showing pictures.
 */
package com.netease.nim.uikit.common.media.imagepicker;

import com.netease.nim.uikit.common.media.imagepicker.loader.GlideImageLoader;
import com.netease.nim.uikit.common.media.imagepicker.loader.ImageLoader;
import com.netease.nim.uikit.common.media.model.GLImage;

import java.util.ArrayList;

/**
 * The picker's shared state: the pictures selected so far and the loader that shows pictures.
 */
public class ImagePicker {

    private static final ImagePicker instance = new ImagePicker();

    private final ArrayList<GLImage> selectedImages = new ArrayList<>();
    private final ImageLoader imageLoader = new GlideImageLoader();

    public static ImagePicker getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are the picker's selection.
     */
    public ArrayList<GLImage> getSelectedImages() {
        return selectedImages;
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    public void addSelectedImageItem(GLImage item, boolean isAdd) {
        if (isAdd) {
            selectedImages.add(item);
        } else {
            // Adding does not check for duplicates; removal drops the first equal element, and
            // GLImage does not override equals, so only that same instance.
            selectedImages.remove(item);
        }
    }
}
