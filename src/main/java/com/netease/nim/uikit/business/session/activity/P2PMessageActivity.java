/*
 * The one-to-one chat screen. start() packs the contact id, customization and optional anchor
 * message, message id and extra map into the intent, and the base class turns these into
 * sessionId, customization and the fragment's arguments. After the base onCreate, this class fills
 * the title with the contact's display name and wires the back button. It shows the first
 * customization button, if any, in the title bar. Each onResume refreshes the unread badge from
 * the SDK's total unread count.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.databinding.NimMessageActivityBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One-to-one chat (a user or customer service): title with the other side's name and the unread
 * count of other sessions, the customization's title-bar button, and the message fragment.
 */
public class P2PMessageActivity extends BaseMessageActivity {

    private NimMessageActivityBinding binding;

    /**
     * extraMap (JSON) makes the chat start with a tip saying where it came from (order, goods,
     * refund...), see MessageFragment "extra_map".
     */
    public static void start(Context context, String contactId, SessionCustomization customization,
                             IMMessage anchor, String msgId, String extraMap) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        // A null customization is replaced by an empty one, so chats opened through start() always
        // carry one.
        intent.putExtra("customization", customization == null ? new SessionCustomization() : customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        if (msgId != null) {
            intent.putExtra("msg_id", msgId);
        }
        if (extraMap != null) {
            intent.putExtra("extra_map", extraMap);
        }
        intent.setClass(context, P2PMessageActivity.class);
        // Starting an activity from a non-Activity context such as a service or the application
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a process-death redirect, binding was never set, so every view access below must
        // be skipped.
        if (isRedirectedAfterProcessDeath()) {
            return;
        }
        binding.tvTitle.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        binding.ivBack.setOnClickListener(v -> onNavigateUpClicked());
        // Only the first button of the customization is shown; with no buttons, the settings icon
        // is hidden.
        if (customization != null && customization.buttons != null && !customization.buttons.isEmpty()) {
            SessionCustomization.OptionsButton button = customization.buttons.get(0);
            binding.ivSetting.setVisibility(View.VISIBLE);
            binding.ivSetting.setImageResource(button.iconId);
            binding.ivSetting.setOnClickListener(v -> button.onClick(this, v, sessionId));
        } else {
            binding.ivSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // binding stays null when onCreate bailed out. onResume still runs for the finishing
        // activity, so it is checked here.
        if (binding != null) {
            int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount(false);
            binding.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7"; a count of 0 hides
            // the badge.
            binding.tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }
    }

    private boolean multiSelected = false;

    public void setMultiSelected(boolean multiSelected) {
        this.multiSelected = multiSelected;
    }

    public boolean getMultiSelected() {
        return multiSelected;
    }

    @Override
    protected MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        // The fragment gets every intent extra ("account", "customization", "anchor", "msg_id",
        // "extra_map") plus the session type.
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected void initToolBar() {
        // Binds to the first child of the content view, which is the root of the layout set just
        // before by setContentView.
        binding = NimMessageActivityBinding.bind(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected boolean enableSensor() {
        return true;
    }
}
