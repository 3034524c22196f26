/*
 * Shows a try-use feedback card: bindContentView copies the question name and message from the
 * message's TryUseFeedbackAttachment into two labels and keeps the attachment in a field. A tap on
 * the item builds a URL from that attachment and opens it in WebViewActivity, so the tap relies on
 * a bind having run first.
 */
package com.alnolio.app.msg.adapter.viewholder;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.melrovan.commonlib.router.usr.UserProviderKt;
import com.netease.nim.uikit.business.session.extension.TryUseFeedbackAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.alnolio.app.R;
import com.alnolio.app.activity.WebViewActivity;

public class MsgViewHolderTryUseFeedback extends MsgViewHolderBase {
    private TextView tvTitle,tvContent;
    private TryUseFeedbackAttachment attachment;

    public MsgViewHolderTryUseFeedback(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    public void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        // Stroking the glyph outline at 0.6 on top of the fill makes the title look heavier
        // without changing its typeface.
        tvTitle.getPaint().setStrokeWidth(0.6F);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void bindContentView() {
        // The attachment is kept so onItemClick can read the question URL and name later.
        attachment = (TryUseFeedbackAttachment) message.getAttachment();
        tvTitle.setText(attachment.getQuestionName());
        tvContent.setText(attachment.getMsg());
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_try_feedback;
    }

    @Override
    public void onItemClick() {
        // Appends with "&", so the question URL is expected to already carry a query string, e.g.
        // "q?id=1" becomes "q?id=1&phone=<phone>&from=roopyschool".
        String url = attachment.getQuestionUrl()+"&phone="+UserProviderKt.getUserApi().phone()+"&from=roopyschool";
        String name = attachment.getQuestionName();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    /**
     * Returns true and performs no action of its own on a long press.
     */
    @Override
    protected boolean onItemLongClick() {
        return true;
    }
}
