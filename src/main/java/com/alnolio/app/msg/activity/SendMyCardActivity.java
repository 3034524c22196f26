/*
 * Shows the signed-in user's own business card and lets them send it into a chat. Each onResume
 * fetches account info through HttpCall and fills the name, company, position, signature and
 * avatar views, plus a flexbox of identity tags. The fetched values are also cached in fields.
 * Send packs those cached fields into a CardAttachment, returns it as the activity result, and
 * closes the screen. The header action opens EditCardActivity, and because the fetch runs on every
 * resume, edits appear on return. A tag input shows a live character count.
 */
package com.alnolio.app.msg.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.alnolio.app.R;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.bean.AccountInfoVo;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.msg.util.XUtils;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.util.GlideUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * ARouter path that other modules use to open this screen.
 */
@Route(path = "/app/SendMyCardActivity")
public class SendMyCardActivity extends BaseActivity implements View.OnClickListener{

    private static final String GROUP_MARK = "group_mark";

    private FlexboxLayout flexboxLayout;
    private CircleImageView iv_avatar;
    private TextView tv_company;
    private TextView tv_position;
    private TextView tv_desc;
    private TextView tv_send;
    private EditText et_tag;
    private TextView tv_size;
    private TextView tv_nickName;
    private TextView tv_phone;

    /**
     * Values from the latest account response; sendMsg reads them, so they stay null until a
     * response arrives.
     */
    private String company;
    private String position;
    private String desc;
    private String nickName;
    private String mobile;

    /**
     * Unlike the text fields, the avatar is always overwritten by the response, even when empty.
     */
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_my_card);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the card after returning from
        // EditCardActivity.
        getAccountInfo();
    }

    private void initViews() {
        // The header is given this activity as its click listener; onClick tells the back and
        // right-side actions apart by view id.
        initHeadView("名片", "编辑名片",this);

        flexboxLayout = findViewById(R.id.flexBox);
        tv_phone = findViewById(R.id.tv_phone);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_company = findViewById(R.id.tv_company);
        tv_position = findViewById(R.id.tv_position);
        tv_desc = findViewById(R.id.tv_desc);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        et_tag = findViewById(R.id.et_tag);
        tv_size = findViewById(R.id.tv_size);
        // The counter starts at 0 through the tag_size format string before any text is typed.
        tv_size.setText(getResources().getString(R.string.tag_size,0));

        et_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_tag.setCursorVisible(true);
            }
        });

        et_tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed text, so "  ab " shows 2.
                tv_size.setText(getResources().getString(R.string.tag_size, et_tag.getText().toString().trim().length()));
            }
        });


    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_send) {
            sendMsg();
        } else if (id == R.id.tv_sure) {
            // No result is expected; the edited data is picked up by the fetch in onResume.
            startActivity(new Intent(mContext,EditCardActivity.class));
        }
    }

    /**
     * Only avatar, company, position, name and signature go into the card; mobile and identity
     * tags are not included. The result uses RESULT_OK under "custom_msg_card", so the caller must
     * have started this screen for a result to receive it.
     */
    private void sendMsg() {
        Intent data = new Intent();
        CardAttachment cardAttachment = new CardAttachment();
        cardAttachment.setAvatar(avatar);
        cardAttachment.setCompany(company);
        cardAttachment.setPosition(position);
        cardAttachment.setName(nickName);
        cardAttachment.setDesc(desc);
        data.putExtra("custom_msg_card", cardAttachment);
        setResult(RESULT_OK, data);
        finish();
    }

    private void getAccountInfo() {
        HttpCall instance = HttpCall.getInstance();
        // When no HttpCall instance exists, nothing is fetched and the views keep their previous
        // content.
        if (instance != null) {
            instance.getAccountInfoVO(new Observer<AccountInfoVo>() {
                @Override
                public void onError(Throwable e) {
                    // Failures are only logged; the card keeps showing its earlier values.
                    XLog.i("sss", "xxxx");
                }
                @Override
                public void onComplete() {
                    XLog.i("sss", "xxxx");
                }
                @Override
                public void onSubscribe(Disposable d) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onNext(AccountInfoVo o) {
                    // Each text field is replaced only by a non-empty value, so an empty server
                    // field leaves the old value both on screen and in the sent card.
                    if (!TextUtils.isEmpty(o.getImCompany())) {
                        company =  o.getImCompany();
                        tv_company.setText(company);
                    }
                    if (!TextUtils.isEmpty(o.getImSign())) {
                        desc =   o.getImSign();
                        tv_desc.setText(desc);
                    }
                    if (!TextUtils.isEmpty(o.getImNick())) {
                        nickName =   o.getImNick();
                        tv_nickName.setText(nickName);
                    }
                    if (!TextUtils.isEmpty(o.getImPosition())) {
                        position =   o.getImPosition();
                        tv_position.setText(position);
                    }
                    avatar = o.getIconUrl();
                    GlideUtil.setImage(avatar, iv_avatar, R.mipmap.default_img);
                    mobile = o.getMobile();
                    // Clearing first keeps repeated resumes from stacking duplicate tags.
                    flexboxLayout.removeAllViews();
                    for (int i = 0;i < o.getIdentityList().size();i++) {
                        AccountInfoVo.IdentityListDTO dto = o.getIdentityList().get(i);
                        // Only identities with selectType 1 become tag chips.
                        if (dto.getSelectType() == 1) {
                            String IdentityName = dto.getIdentityName();
                            flexboxLayout.addView(createTextView(IdentityName));
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds one tag chip: 12sp blue centred text on a rounded background. Padding is 8dp at start
     * and end and 2dp at top and bottom. Relative padding swaps start and end in right-to-left
     * layouts. Margins are 6dp at left, top and right and 0 at the bottom.
     */
    private  TextView createTextView(String role) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(role);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.blue));
        textView.setBackgroundResource(R.drawable.bg2_blue2_r20);
        int dp2= XUtils.dp2px(2);
        int dp8 = XUtils.dp2px(8);
        ViewCompat.setPaddingRelative(textView, dp8, dp2, dp8, dp2);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int v = XUtils.dp2px(6);
        int v2 = XUtils.dp2px(6);
        int v3 = XUtils.dp2px(6);
        params.setMargins(v, v2, v3, 0);
        textView.setLayoutParams(params);
        return textView;
    }

}
