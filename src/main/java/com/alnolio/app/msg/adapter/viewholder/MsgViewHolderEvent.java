/*
 * Shows an event message as a card with an image, name, place and time, all read from an
 * EventAttachment that is cached at bind time. A tap opens the event detail screen for that
 * attachment's activity id, so it relies on bindContentView having run first. A long press in
 * normal mode shows a five-entry menu anchored to the card, and choosing an entry shows that
 * entry's title as a toast.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.business.session.extension.EventAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.alnolio.app.R;
import com.alnolio.app.msg.activity.EventDetailActivity;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgViewHolderEvent extends MsgViewHolderBase {

    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_place;
    private TextView tv_time;
    /**
     * Set on each bind and read by onItemClick to get the activity id.
     */
    private EventAttachment attachment;

    public MsgViewHolderEvent(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_place = (TextView) view.findViewById(R.id.tv_place);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
    }

    @Override
    public void bindContentView() {
        attachment = (EventAttachment) message.getAttachment();
        GlideUtil.setImage(attachment.getActivityImgUrl(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_name.setText(attachment.getActivityName());
        tv_place.setText(attachment.getActivityAddr());
        tv_time.setText(attachment.getActivityTime());
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_event;
    }

    @Override
    public void onItemClick() {
        // The base class click handling runs first, then the detail screen opens using the view's
        // own context.
        super.onItemClick();
        EventDetailActivity.start(view.getContext(), attachment.getActivityId());
    }

    @Override
    protected boolean onItemLongClick() {
        // Outside normal mode the press is consumed and no menu is shown.
        if (!isNormalModel()) {
            return true;
        }
        // Every entry, including revoke, is added regardless of the host activity or the message
        // direction.
        List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_forward, "转发"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_quito, "引用"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_like, "收藏"));
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_withdraw, "撤回"));

        // The popup is not stored in a field, and the item handler does not dismiss it; a choice
        // only toasts the entry's title.
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .atView(view.findViewById(R.id.ll_card))
                .isCenterHorizontal(true)
                .asCustom(new MsgLongClickPopup(context, popupMenuItemList, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem popupMenuItem) {
                        ToastHelper.showToast(context, popupMenuItem.getTitle());
                    }
                }))
                .show();
        // Returning true marks the long press as handled.
        return true;
    }
}
