/*
 * Edits one of two names, chosen by the "from" extra. With "account_group" it edits the user's
 * nickname in the group given by EXTRA_ID; otherwise it edits a friend's alias for the account in
 * EXTRA_ID. startActForResult packs the id, mode and current name into the intent. Saving posts
 * the edited text through HttpCall and, after success, returns it to the caller as NICK_NAME with
 * RESULT_OK and finishes. On failure a toast is shown and the screen stays open.
 */
package com.alnolio.app.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.alnolio.app.R;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.http.HttpCall;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EditMyNickNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_nick_name;
    /**
     * Holds a group id or a friend account id, depending on from.
     */
    private String teamId;
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String FROM = "from";
    public static final String NICK_NAME = "NICK_NAME";
    private String from;
    private String currentName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_nick_name);
        from = getIntent().getStringExtra(FROM);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        currentName=getIntent().getStringExtra(NICK_NAME);
        et_nick_name = findViewById(R.id.et_nick_name);
        // Requires the FROM extra: "account_group" selects group mode, and any other value selects
        // friend-alias mode.
        if (from.equals("account_group")) {
            initHeadView("我在本群的昵称", "保存");
            // Group mode starts from the caller-supplied NICK_NAME; friend mode ignores that
            // extra.
            et_nick_name.setText(currentName);
        } else {
            initHeadView("好友备注", "保存");
            String friendAlias = NimUIKit.getContactProvider().getAlias(teamId);
            String userName = UserInfoHelper.getUserName(teamId);

            // A friend with no alias starts from their user name instead.
            if (friendAlias == null) {
                et_nick_name.setText(userName);
            } else {
                et_nick_name.setText(friendAlias);
            }
        }
    }

    /**
     * Local header setup that wires both the back and save views to this activity's onClick.
     */
    private void initHeadView(String title, String startStr) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        TextView textView = findViewById(R.id.tv_title);
        TextView tvSure = findViewById(R.id.tv_sure);
        textView.setText(title);
        tvSure.setText(startStr);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The same from check as in onCreate picks which endpoint saves.
                if (from.equals("account_group")) {
                    updateGroupNickName();
                } else {
                    updateFriendNick();
                }
                break;
        }
    }

    @Override
    protected boolean needUIMode() {
        return false;
    }

    /**
     * id is a group id when from is "account_group" and a friend account id otherwise. nickName is
     * shown only in group mode.
     */
    public static void startActForResult(Activity activity, int requestCode, String id, String from, String nickName) {
        Intent intent = new Intent();
        intent.setClass(activity, EditMyNickNameActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(FROM, from);
        intent.putExtra(NICK_NAME, nickName);
        activity.startActivityForResult(intent, requestCode);
    }



    /**
     * 修改我在本群的昵称
     */
    private void updateGroupNickName() {
        HttpCall httpCall = HttpCall.getInstance();
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    LogUtil.i("sss", "xxxx");

                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                    Toast.makeText(EditMyNickNameActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                    // A group save returns the result only from onComplete, so the result is set
                    // and the screen closed only when the stream ends without an error.
                    setResult();

                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("groupId", teamId);
            params.put("nickName", et_nick_name.getText().toString());

            httpCall.updateGroupNickName(params, observer);
        }
    }


    /**
     * Overload with no arguments. The two-argument call inside it resolves to Activity.setResult,
     * not back to this method.
     */
    private void setResult() {
        Intent result = new Intent();
        result.putExtra(NICK_NAME, et_nick_name.getText().toString());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * 修改好友备注
     */
    private void updateFriendNick() {
        HttpCall httpCall = HttpCall.getInstance();
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    LogUtil.i("sss", "xxxx");
                    // A friend save sets the result here and closes in onComplete. An error shows
                    // a toast instead.
                    Intent result = new Intent();
                    result.putExtra(NICK_NAME, et_nick_name.getText().toString());
                    setResult(Activity.RESULT_OK, result);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                    Toast.makeText(EditMyNickNameActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                    finish();
                }
            };
            Map<String, Object> params = new HashMap<>();
            // The same teamId field carries the friend account id in this mode.
            params.put("friendAccountId", teamId);
            params.put("friendNick", et_nick_name.getText().toString());

            httpCall.updateFriendNick(params, observer);
        }
    }
}
