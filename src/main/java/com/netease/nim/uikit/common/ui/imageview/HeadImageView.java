/*
 * Each public loader takes the url from a user-info record, a team or a super team, or directly,
 * and passes it with a fallback picture to the private loadAvatar; a missing record or empty url
 * yields the fallback, which is the group picture for teams and the default avatar otherwise.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Round avatar of a user or a team, loaded from the avatar url that the user-info provider or
 * the team holds; the default picture stands in while there is none.
 */
public class HeadImageView extends CircleImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        loadAvatar(userInfo != null ? userInfo.getAvatar() : null, R.drawable.nim_avatar_default);
    }

    public void loadTeamIconByTeam(Team team) {
        loadAvatar(team != null ? team.getIcon() : null, R.drawable.nim_avatar_group);
    }

    public void loadSuperTeamIconByTeam(SuperTeam team) {
        loadAvatar(team != null ? team.getIcon() : null, R.drawable.nim_avatar_group);
    }

    public void loadAvatar(String url) {
        loadAvatar(url, R.drawable.nim_avatar_default);
    }

    private void loadAvatar(String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            // Clearing first cancels any load still pending from an earlier bind of this view,
            // which could otherwise replace the fallback picture when it finishes.
            Glide.with(getContext().getApplicationContext()).clear(this);
            setImageResource(defaultResId);
            return;
        }
        // Loads through the application context, so the request is not tied to an activity's
        // lifecycle; the fallback also shows while loading and on failure.
        Glide.with(getContext().getApplicationContext()).load(url)
                .placeholder(defaultResId).error(defaultResId).dontAnimate().into(this);
    }

    /** Drops a pending load, for a recycled item view. */
    public void resetImageView() {
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageBitmap(null);
    }
}
