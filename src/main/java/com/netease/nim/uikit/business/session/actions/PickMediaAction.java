package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.util.file.FileUtil;

import java.io.File;

/**
 * Plus-panel action that picks a file of one media type from the device and sends it.
 */
public abstract class PickMediaAction extends BaseAction {

    private static final int REQUEST_PICK = 1;

    private final String mimeType;

    protected PickMediaAction(int iconResId, int titleId, String mimeType) {
        super(iconResId, titleId);
        this.mimeType = mimeType;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks the picker for content that can be opened
        // as a stream. The request code carries this action's index, so with index 2 it is ((2 +
        // 1) << 8) + 1 = 769.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        getActivity().startActivityForResult(intent, makeRequestCode(REQUEST_PICK));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The code is compared with REQUEST_PICK itself, not the value from makeRequestCode. A
        // cancelled pick or a result without an intent ends here.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A URI that cannot be turned into a local file, or a file that does not exist, sends
        // nothing.
        File file = FileUtil.uriToFileApiQ(data.getData(), getActivity());
        if (file != null && file.exists()) {
            onPicked(file);
        }
    }
}
