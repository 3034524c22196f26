/*
 * A single-method callback receiving a Context and the IMMessage it concerns.
 */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface OnAvatarLongClickListener {

    void onAvatarLongClicked(Context context, IMMessage message);
}
