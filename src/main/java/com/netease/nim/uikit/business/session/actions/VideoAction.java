/*
 * Sends a picked video as a video message. It reads the video's duration and frame size from the
 * file with MediaMetadataRetriever and falls back to 0 for any value it cannot read.
 */
package com.netease.nim.uikit.business.session.actions;

import android.media.MediaMetadataRetriever;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * 视频: sends a video from the device with its duration and size.
 */
public class VideoAction extends PickMediaAction {

    public VideoAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_video, "video/*");
    }

    @Override
    protected void onPicked(File file) {
        // These defaults stay 0 when reading the metadata throws. An exception partway through
        // keeps the values already read, so a duration may be sent with width and height still 0.
        long duration = 0;
        int width = 0;
        int height = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            // Android reports METADATA_KEY_DURATION in milliseconds, so "61500" becomes 61500.
            // Width and height are cast down to int.
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception ignored) {
            // an unreadable file is still sent, without metadata
        } finally {
            // Release runs in its own try, so a failure while releasing still lets the message be
            // sent.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        sendMessage(MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, width, height, file.getName()));
    }

    /**
     * Turns a metadata string into a number and gives 0 for null or non-numeric text. For example,
     * "1920" gives 1920 and "abc" gives 0.
     */
    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
