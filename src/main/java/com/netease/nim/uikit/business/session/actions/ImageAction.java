/*
 * Offers the device's pictures on the plus panel and, once one is picked, sends a scaled-down copy
 * of it as an image message to the current session.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * 图库: sends a picture from the device, scaled down, as an image message.
 */
public class ImageAction extends PickMediaAction {

    public ImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo, "image/*");
    }

    @Override
    protected void onPicked(File file) {
        File scaled = ImageUtil.getScaledImageFileWithMD5(file, FileUtil.getExtensionName(file.getName()));
        // When scaling yields no file, nothing is sent and the user gets no message about it.
        if (scaled == null) {
            return;
        }
        // The thumbnail is made from the scaled file, not the picked original, before the message
        // is built.
        ImageUtil.makeThumbnail(scaled);
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), scaled, scaled.getName()));
    }
}
