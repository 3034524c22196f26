/*
 * Renders centered tip notifications in a chat list and picks the display from the subType string
 * in the message's remote extension. bindContentView first settles the text: the message content,
 * else the extension's content entry, else a fixed placeholder. It then switches on subType: some
 * subtypes clear the label, some append a tappable button span that opens a dialog, posts a
 * LiveEventBus event or opens a goods page, and the rest go through handleTextNotification. Every
 * tap handler checks isNormalModel first, so taps do nothing while the hosting chat activity is in
 * multi-select mode.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.SuperTeamMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.alnolio.app.R;
import com.alnolio.app.dialog.NicePieceDialog;
import com.alnolio.app.dialog.ShowPictureDialog;
import com.alnolio.app.msg.activity.GoodsDetailInGroupActivity;

import java.util.Map;

public class MsgViewHolderTip extends MsgViewHolderBase {

    /**
     * subType codes that bindContentView's switch compares against the remote extension's subType
     * entry; only the cases written in the switch get special handling.
     */
    private static final String TU_AND_TU = "11";

    private static final String POLL_NOTIFICATION = "12";

    private static final String NICE_PIECE = "5";

    private static final String SIGN_COUNT = "6";

    private static final String UNLIKE = "7";

    private static final String SIGN_ADD_SCORE = "8";

    private static final String SEND_MSG_FOR_SCORE = "9";

    private static final String PRAISE = "4";

    protected TextView notificationTextView;
    /**
     * Set when a subtype "2" tip binds and read when its button is tapped, so a tap uses the id
     * from this holder's most recent bind of that subtype rather than a value captured in the
     * span.
     */
    private String purchaseId = "";

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        String text;
        // An empty content falls back to the extension's content entry, which can itself be null
        // if the key is absent; only a null or empty extension gives the fixed placeholder.
        if (TextUtils.isEmpty(message.getContent())) {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null && !remoteExtension.isEmpty()) {
                text = (String) remoteExtension.get("content");
            } else {
                text = "未知通知提醒";
            }
        } else {
            text = message.getContent();
        }
        Map<String, Object> map = message.getRemoteExtension();
        String key;
        // With no remote extension there is no subType to switch on, so the text is shown plainly
        // in the else branch.
        if (map != null) {
            // A missing subType becomes the empty string because switching on a null String throws
            // NullPointerException; the empty key then lands in default.
            if (map.get("subType") == null) {
                key = "";
            } else {
                key = (String) map.get("subType");
            }
            switch (key) {
                case UNLIKE: {
                    // This subtype shows nothing; clearing the label also removes text left over
                    // from the holder's previous bind.
                    notificationTextView.setText("");
                    break;
                }
                case NICE_PIECE: {
                    // The leading space marks where the tappable part starts: for text "abc" the
                    // result is "abc 查看内容", eight characters long.
                    String buttonText = " 查看内容";
                    text = text + buttonText;
                    SpannableString spannableString = new SpannableString(text);
                    if (text.contains(" ")) {
                        // lastIndexOf finds the space prepended with the button text, so the span
                        // covers the space plus the button text; in the example start is 3 and the
                        // span is 3 to 8.
                        int start = text.lastIndexOf(" ");
                        ClickableSpan nicePieceClickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View textView) {
                                // Ignores taps while the chat is in multi-select mode, so
                                // selecting messages does not also open the dialog.
                                if (!isNormalModel()) {
                                    return;
                                }
                                // The dialog gets its id from the data map nested in the extension
                                // under "data".
                                Map<String, Object> data = (Map<String, Object>) map.get("data");
                                String essenceActivityId = (String) data.get("essenceActivityId");
                                NicePieceDialog dialog = new NicePieceDialog(context, essenceActivityId);
                                new XPopup.Builder(context)
                                        .asCustom(dialog)
                                        .show();
                            }
                        };
                        // The clickable range runs from the separator space to the end of the
                        // string.
                        spannableString.setSpan(nicePieceClickableSpan, start, text.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Overrides the drawing of the same range to use the fixed link color with
                        // underlining turned off.
                        spannableString.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#61366E"));
                                ds.setUnderlineText(false);
                            }
                        }, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    notificationTextView.setText(spannableString);
                    // LinkMovementMethod is what routes touches on the label to the ClickableSpan;
                    // without it onClick never fires.
                    notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                }
                case TU_AND_TU: {
                    String fromId = (String) map.get("fromId");
                    String aimId = (String) map.get("aimId");
                    // If either id is missing, binding stops here without setting the label.
                    if (fromId == null || aimId == null) {
                        return;
                    }
                    String aimTeamNickName = "";
                    String fromTeamNickName = "";
                    // Nicknames are looked up only for Team and SUPER_TEAM sessions; any other
                    // session type keeps both names as empty strings.
                    if (message.getSessionType() == SessionTypeEnum.Team) {
                        fromTeamNickName = TeamHelper.getTeamMemberDisplayName(message.getSessionId(), fromId);
                    } else if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
                        fromTeamNickName = TeamHelper.getSuperTeamMemberDisplayName(message.getSessionId(), fromId);
                    }
                    if (message.getSessionType() == SessionTypeEnum.Team) {
                        aimTeamNickName = TeamHelper.getTeamMemberDisplayName(message.getSessionId(), aimId);
                    } else if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
                        aimTeamNickName = TeamHelper.getSuperTeamMemberDisplayName(message.getSessionId(), aimId);
                    }
                    // The wording has three forms: the current account is the sender, the target,
                    // or neither.
                    if (fromId.equals(NimUIKit.getAccount())) {
                        handleTextNotification("我 帮 "+aimTeamNickName + " 涂了护手霜");
                    } else {
                        if (aimId.equals(NimUIKit.getAccount())) {
                            handleTextNotification(fromTeamNickName + "帮 我 涂了护手霜");
                            String content = fromTeamNickName + "帮 我 涂了护手霜";
                            SpannableString spannableString = new SpannableString(content);
                            // Bolds the final five characters, which is the trailing fixed phrase;
                            // the result replaces the text set by handleTextNotification on the
                            // line above.
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), content.length() - 5, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            notificationTextView.setText(spannableString);
                        } else {
                            handleTextNotification(fromTeamNickName + " 帮 " + aimTeamNickName + " 涂了护手霜");
                        }
                    }
                    break;
                }

                case SEND_MSG_FOR_SCORE: {
                    String userId = (String) map.get("msgUserId");
                    // Only the account named in msgUserId sees this tip; for everyone else the
                    // label is blanked.
                    if (userId != null && userId.equals(NimUIKit.getAccount())) {
                        handleTextNotification(text);
                    } else {
                        notificationTextView.setText("");
                    }
                    break;
                }
                case PRAISE: {
                    String buttonText = " 查看内容";
                    text = text + buttonText;
                    SpannableString spannableString = new SpannableString(text);
                    if (text.contains(" ")) {
                        int start = text.lastIndexOf(" ");
                        // The tap action depends on data's contentType: TEXT posts the whole data
                        // map on the im_look_praise bus, IMAGE opens a picture dialog on data's
                        // content entry, and any other type does nothing.
                        ClickableSpan praiseClickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View textView) {
                                if (!isNormalModel()) {
                                    return;
                                }
                                Map<String, Object> data = (Map<String, Object>) map.get("data");
                                String contentType = (String) data.get("contentType");
                                if (contentType.equals("TEXT")) {
                                    LiveEventBus.get("im_look_praise").post(data);
                                } else if (contentType.equals("IMAGE")) {
                                    ShowPictureDialog dialog = new ShowPictureDialog(context, (String) data.get("content"));
                                    new XPopup.Builder(context)
                                            .asCustom(dialog)
                                            .show();
                                }
                            }
                        };
                        spannableString.setSpan(praiseClickableSpan, start, text.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        UnderlineSpan underlineSpan = new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#61366E"));
                                ds.setUnderlineText(false);
                            }
                        };
                        // Both the underline override and the foreground span color the button
                        // range the same way.
                        spannableString.setSpan(underlineSpan, start, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#61366E")), start, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    notificationTextView.setText(spannableString);
                    notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                }
                case "2":{
                    // Stored in the field rather than a local, so the click handler reads it
                    // through this holder.
                    purchaseId = (String) map.get("internalPurchaseId");
                    String buttonText = " 跟着买";
                    // The combined string goes into newText, so text itself stays unchanged in
                    // this case.
                    String newText = text + buttonText;
                    SpannableString spannableString = new SpannableString(newText);
                    if (newText.contains(" ")) {
                        // As with the other buttons, the span starts at the space in front of the
                        // button text and runs to the end.
                        int start = newText.lastIndexOf(" ");
                        ClickableSpan nicePieceClickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View textView) {
                                if (!isNormalModel()) {
                                    return;
                                }
                                GoodsDetailInGroupActivity.Companion.open(context,purchaseId,message.getSessionId());
                            }
                        };
                        spannableString.setSpan(nicePieceClickableSpan, start, newText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#61366E")), start, newText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    notificationTextView.setText(spannableString);
                    notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;}
                default:
                    // The re-edit button is added only when the text matches the recall message
                    // exactly and the current account sent the message; recall tips from others
                    // fall to plain text.
                    if ("你撤回了一条消息".equals(text) && message.getFromAccount().equals(NimUIKit.getAccount()) ) {
                        String reedit = "重新编辑";
                        String reEdit = "";
                        // Without a revokeContent entry the re-edit action posts an empty string.
                        if(map.get("revokeContent") != null){
                            reEdit = (String) map.get("revokeContent");
                        }
                        // reEdit is reassigned above, so it is not effectively final and the
                        // anonymous class below cannot capture it; this final copy can be.
                        String revokeContent = reEdit;
                        String content = "你撤回了一条消息 " + reedit;
                        SpannableString spannableString = new SpannableString(content);
                        // the clickable range includes the space before the button text
                        int starts = content.length() - reedit.length() - 1;
                        int ends = content.length();
                        //改变部分区域字体颜色
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View textView) {
                                if (!isNormalModel()) {
                                    return;
                                }
                                // Posts the recalled text on the im_reedit bus.
                                LiveEventBus.get("im_reedit").post(revokeContent);
                            }
                        }, starts, ends, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        UnderlineSpan underlineSpan = new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#61366E"));
                                ds.setUnderlineText(false);
                            }
                        };
                        spannableString.setSpan(underlineSpan, starts, ends, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        notificationTextView.setText(spannableString);
                        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // Every other subType, and a recall tip sent by another account, is shown
                        // as plain notification text.
                        handleTextNotification(text);
                    }
            }
        } else {
            handleTextNotification(text);
        }
    }

    private void handleTextNotification(String text) {
        // Hands the text and the label to MoonUtil's emoji and tag handling, then enables link
        // movement so any clickable spans in the result respond to taps.
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, 0);
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isNormalModel() {
        // Returns false only when the hosting activity is one of the three chat activities and is
        // in multi-select mode; any other context counts as normal.
        if (context instanceof TeamMessageActivity) {
            return !((TeamMessageActivity) context).getMultiSelected();
        } else if (context instanceof SuperTeamMessageActivity) {
            return !((SuperTeamMessageActivity) context).getMultiSelected();
        } else if (context instanceof P2PMessageActivity) {
            return !((P2PMessageActivity) context).getMultiSelected();
        }
        return true;
    }
}
