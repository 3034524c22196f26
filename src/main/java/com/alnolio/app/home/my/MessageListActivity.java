/*
 * Lists notices fetched from the app/cms/notice/list endpoint and marks each one as read when
 * tapped. onCreate sets up the RecyclerView and its adapter first, then loadData shows a progress
 * dialog and sends the request. The response comes back through callback, which filters by request
 * tag and hands a good result to onDataArrived. The adapter and the click listener share dataList,
 * and read state is kept in preferences under one key per notice id, so the red dot stays hidden
 * across launches.
 */
package com.alnolio.app.home.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.activity.WebViewActivity;
import com.alnolio.app.adapter.DividerItemDecoration;
import com.alnolio.app.bean.MessageItem;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 *
 */
public class MessageListActivity extends BaseActivity {

    /**
     * Request tag passed to HttpRequestManager so callback can tell this response apart from
     * others.
     */
    private static final int HTTP_TAG_MESSAGE_LIST = 1;
    private final List<MessageItem> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private View.OnClickListener btnListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        initView();
        loadData();
    }

    private void loadData() {
        startProgressDialog();
        RequestParams params = new RequestParams();
        HttpRequestManager.sendRequestTask("app/cms/notice/list", params, true, HTTP_TAG_MESSAGE_LIST, this);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        super.callback(responseData, tag);

        // A response that arrives after the activity has started finishing is dropped, so the
        // adapter is not touched.
        if (isFinishing()) {
            return;
        }
        if (tag == HTTP_TAG_MESSAGE_LIST) {
            // An error flag or a missing JSON body both count as failure; the list then stays as
            // it was and only a toast shows the error message.
            if (responseData.isErrorCaught() || responseData.getJsonResult() == null) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                onDataArrived(responseData.getJsonResult());
            }
        }
    }

    /**
     * Appends one MessageItem per element of the model array, then refreshes the whole list.
     * Nothing is cleared first, so each call adds to what is already shown.
     */
    private void onDataArrived(BaseJSONObject jsonResult) {
        BaseJSONArray msgList = jsonResult.optBaseJSONArray("model");
        int len = msgList.length();
        for (int i=0; i<len; i++) {
            BaseJSONObject item = msgList.getJSONObject(i);
            MessageItem messageItem = new MessageItem(item);
            dataList.add(messageItem);
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        recyclerView = findViewById(R.id.message_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, -1);
        recyclerView.addItemDecoration(decoration);

        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the tag set in onBindViewHolder, stored as an Integer
                // and read back through its string form.
                int position = Integer.parseInt(view.getTag().toString());
                MessageItem msg = dataList.get(position);
                String realUrl = Utils.getRealUrl("app/cms/view");
                // The page address is the real CMS view URL plus the notice's mark; a mark of
                // welcome gives that URL followed by ?mark=welcome.
                String url = realUrl + "?mark=" + msg.mark;
                gotoWebActivity(url);
                // The dot is hidden at once and the read flag saved, for example under notice:42
                // for id 42, so later binds keep it hidden.
                view.findViewById(R.id.message_red_dot).setVisibility(View.GONE);
                PreferenceUtils.saveBoolean("notice:" + msg.id, true);
            }
        };
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.messge_item, null);
                return new MessageViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                MessageViewHolder myViewHolder = (MessageViewHolder) viewHolder;
                MessageItem msg = dataList.get(position);
                myViewHolder.titleTv.setText(msg.title);
                myViewHolder.contentTv.setText(msg.content);
                myViewHolder.itemView.setTag(position);
                myViewHolder.itemView.setOnClickListener(btnListener);
                // Read state is checked on every bind, because a recycled holder may still show
                // the dot state of another notice.
                if (PreferenceUtils.getBoolean("notice:" + msg.id, false)) {
                    myViewHolder.redDotView.setVisibility(View.GONE);
                } else {
                    myViewHolder.redDotView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void gotoWebActivity(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("load_type", 3);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView contentTv;
        View redDotView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.message_title);
            contentTv = itemView.findViewById(R.id.message_content);
            redDotView = itemView.findViewById(R.id.message_red_dot);
        }
    }
}
