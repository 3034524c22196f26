/*
 * Renders a JieLong group message: its title and content, plus a text block built from an optional
 * example line and numbered sub-entries, on transparent bubble backgrounds. When the main entry's
 * num is above 5, a clickable expander marker is added; tapping it fetches the full detail and
 * rewrites the views in place. A join row appears only within 24 hours of pickDragonTime and opens
 * JieLongJoinActivity with the entry id. The long-press menu offers only delete. The
 * jieLongAttachment field connects binding and fetching, and a fetch result is dropped if the
 * holder has since been bound to a different attachment.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.widget.CenterConfirmDialog;
import com.melrovan.utils.kotlinext.ToastExtKt;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.extension.JieLongAttachment;
import com.netease.nim.uikit.business.session.extension.JieLongContentBean;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.custom.adapter.MenuAdapter;
import com.netease.nim.uikit.custom.bean.JieLongResponseBean;
import com.netease.nim.uikit.custom.bean.JieLongRspItemBean;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nim.uikit.custom.widget.MsgLongClickPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.alnolio.app.R;
import com.alnolio.app.msg.activity.JieLongJoinActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接龙消息展示
 */
public class MsgViewHolderJieLong extends MsgViewHolderBase {

    private TextView tvTitle, tvContent, tvJieLong;
    private BasePopupView popupView;
    /**
     * Set on each bind. fetchJieLongData reads its id, and compares its identity when the response
     * arrives.
     */
    private JieLongAttachment jieLongAttachment;
    private LinearLayout llJoinJieLong;

    /**
     * Both directions use a transparent drawable in place of the usual bubble background.
     */
    @Override
    protected int leftBackground() {
        return R.drawable.bg_transparent;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_transparent;
    }

    public MsgViewHolderJieLong(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvJieLong = view.findViewById(R.id.tv_jielong);
        // The same 0.6 fill-and-stroke bolding is applied to the JieLong text block.
        TextPaint paint = tvJieLong.getPaint();
        paint.setStrokeWidth(0.6f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        llJoinJieLong = view.findViewById(R.id.ll_join_jielong);
    }

    @Override
    public void bindContentView() {
        // Assumes only messages with a JieLongAttachment reach this holder; any other type fails
        // the cast.
        jieLongAttachment = (JieLongAttachment) message.getAttachment();
        // Without groupPickDragon the bind clears the views left by the previous item and stops here.
        if (jieLongAttachment.getGroupPickDragon() == null) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            tvJieLong.setText("");
            llJoinJieLong.setVisibility(View.GONE);
            llJoinJieLong.setOnClickListener(null);
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view instead of
        // showing blank text.
        String title = jieLongAttachment.getGroupPickDragon().getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(jieLongAttachment.getGroupPickDragon().getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(jieLongAttachment.getGroupPickDragon().getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // Builds the text block as: an optional example line, then the expander line when num is
        // above 5, then the sub-entries.
        StringBuilder sb = new StringBuilder();

        String example = jieLongAttachment.getGroupPickDragon().getExample();
        if (!TextUtils.isEmpty(example)) {
            sb.append("例 ");
            sb.append(example);
            sb.append("\n");
        }

        // For example, num 8, example "A" and sub-entries (1,"x"),(2,"y") produce "例
        // A\n...展开...\n\n1.x\n2.y". The sub-list is not cut down here; the marker is only added.
        if (jieLongAttachment.getGroupPickDragon().getNum() > 5) {
            sb.append("...展开...\n\n");
        }

        List<JieLongContentBean> subList = jieLongAttachment.getGroupPickDragonSubList();
        if (subList != null && subList.size() > 0) {
            // A newline goes between items but not after the last one, through the break.
            for (int i = 0; i < subList.size(); i++) {
                JieLongContentBean pickDragonSub = subList.get(i);
                sb.append(pickDragonSub.getNum());
                sb.append(".");
                sb.append(pickDragonSub.getContent());
                if (i == subList.size() - 1) {
                    break;
                }
                sb.append("\n");
            }
        }

        if (jieLongAttachment.getGroupPickDragon().getNum() > 5) {
            String content = sb.toString();
            // The marker was appended above under the same num check, so it is found, and the span
            // covers exactly its characters.
            if (content.contains("...展开...")) {
                int startIndex = content.indexOf("...展开...");
                SpannableString spannableString = new SpannableString(content);
                // Tapping the marker fetches and shows the full detail.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        fetchJieLongData();
                    }
                }, startIndex, startIndex + "...展开...".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Colours the marker and removes the underline that UnderlineSpan would
                        // otherwise draw.
                        ds.setColor(Color.parseColor("#61366E"));
                        ds.setUnderlineText(false);
                    }
                }, startIndex, startIndex + "...展开...".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvJieLong.setText(spannableString);
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpan.
                tvJieLong.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            tvJieLong.setText(sb.toString());
        }

        Log.e("JieLong",  "bindContentView: " +jieLongAttachment.getGroupPickDragon().getPickDragonTime() + " " + System.currentTimeMillis());
        // 24*60*60*1000 = 86,400,000 ms, with pickDragonTime treated as epoch milliseconds. An
        // entry posted 25 hours ago gives 90,000,000, which is greater, so the join row is hidden.
        if (System.currentTimeMillis() - jieLongAttachment.getGroupPickDragon().getPickDragonTime() > 24 * 60 * 60 * 1000L) {
            llJoinJieLong.setVisibility(View.GONE);
        } else {
            llJoinJieLong.setVisibility(View.VISIBLE);
        }

        // The listener reads the field at click time, so it uses the attachment from the latest
        // bind.
        llJoinJieLong.setOnClickListener(v -> {
            JieLongJoinActivity.Companion.open(context,jieLongAttachment.getGroupPickDragon().getId());
        });


    }

    @Override
    protected boolean onItemLongClick() {
        // Same host gating as other message types; P2P always allows the menu, and this menu never
        // includes revoke.
        if (!isNormalModel()) {
            return true;
        }
        boolean sendMsgEnable = false;

        if (context instanceof TeamMessageActivity) {
            sendMsgEnable = ((TeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof SuperTeamMessageActivity) {
            sendMsgEnable = ((SuperTeamMessageActivity) context).getSendMsgEnable();
        } else if (context instanceof P2PMessageActivity) {
            sendMsgEnable = true;
        } else {
            return true;
        }
        if (!sendMsgEnable) {
            return true;
        }

        List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
        popupMenuItemList.add(new PopupMenuItem(40, R.mipmap.ic_pop_delete, "删除"));


        // Anchored to the ll_jielong view, without horizontal centring.
        popupView = new XPopup.Builder(context).hasShadowBg(false)
                .atView(view.findViewById(R.id.ll_jielong))
                .asCustom(new MsgLongClickPopup(context, popupMenuItemList, new MenuAdapter.MenuItemClick() {
                    @Override
                    public void onItemClick(PopupMenuItem menuItem) {
                        if (popupView != null) {
                            popupView.dismiss();
                        }

                        Log.e("lllllllllllll","title = "+menuItem.getTitle());

                        switch (menuItem.getTitle()) {

                            case "删除":
                                new XPopup.Builder(context)
                                        .asCustom(new CenterConfirmDialog(context, "确认删除？", "删除", "取消", new CenterConfirmDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected() {
                                                // Removes the message from local history and from
                                                // the adapter list, then redraws the whole list.
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                                adapter.getData().remove(message);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }))
                                        .show();
                                break;
                        }

                    }
                })).show();
        return true;
    }

    private void fetchJieLongData() {
        // Shown before the request; onError or onComplete hide it.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", jieLongAttachment.getGroupPickDragon().getId());
        // Captured so the response can tell whether the holder was rebound while the request was
        // in flight.
        final JieLongAttachment requested = jieLongAttachment;
        IMApiManager instance = IMApiManager.getInstance(context);
        if (instance != null) {
            instance.fetchJieLongDetail(params, new Observer<JieLongResponseBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(JieLongResponseBean bean) {
                    // If the holder now shows another message, the result is discarded; onComplete
                    // still hides the loading indicator.
                    if (requested != jieLongAttachment) {
                        return;
                    }
                    // Overwrites title and content with the server values without changing their
                    // visibility.
                    tvTitle.setText(bean.getTitle());
                    tvContent.setText(bean.getContent());
                    StringBuilder sb = new StringBuilder();

                    String example = bean.getExample();
                    if (!TextUtils.isEmpty(example)) {
                        sb.append("例 ");
                        sb.append(example);
                        sb.append("\n");
                    }

                    // Same numbering format as in binding, but without the expander marker, so the
                    // expander disappears once the full list arrives.
                    List<JieLongRspItemBean> pickDragonSubs = bean.getPickDragonSubs();
                    if (pickDragonSubs != null && pickDragonSubs.size() > 0) {
                        for (int i = 0; i < pickDragonSubs.size(); i++) {
                            JieLongRspItemBean pickDragonSub = pickDragonSubs.get(i);
                            sb.append(pickDragonSub.getNum());
                            sb.append(".");
                            sb.append(pickDragonSub.getContent());
                            if (i == pickDragonSubs.size() - 1) {
                                break;
                            }
                            sb.append("\n");
                        }
                    }
                    // A plain string replaces the spanned text, which removes the clickable
                    // marker.
                    tvJieLong.setText(sb.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    hideLoading();
                    // Shows the throwable's message as a toast after hiding the loading indicator.
                    ToastExtKt.toast(throwable.getMessage());
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
    }


    @Override
    public int getContentResId() {
        // The layout must contain tv_title, tv_content, tv_jielong, ll_join_jielong and
        // ll_jielong, which are looked up by id.
        return R.layout.item_msg_jielong;
    }


}
