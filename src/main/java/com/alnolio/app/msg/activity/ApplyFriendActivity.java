/*
 * Lets the user send a friend request to the account passed in the intent, with a message, a
 * remark name and labels. On open it fetches the other account's info to prefill the remark, and
 * it keeps a live count of the trimmed message length. Sending posts the account, message and
 * remark through HttpCall. A true reply shows a toast, posts "apply_friend_success" on
 * LiveEventBus and closes the screen. Labels come back as JSON through startLabelPage and are
 * joined with commas into the label view.
 */
package com.alnolio.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.alnolio.app.R;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.bean.AccountInfoVo;
import com.alnolio.app.msg.bean.LabelsVO;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.GsonUtil;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.msg.util.XUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请好友
 */
public class ApplyFriendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 账号
     */
    public static final String ACCOUNT = "account";

    /**
     * et_remark_label_label_add is shown when there is no label text and hidden when
     * tv_remark_label_labels shows the joined labels.
     */
    private TextView tv_size, tv_send, et_remark_label_label_add, tv_remark_label_labels;

    private EditText et_msg, et_remark;

    private String account;

    private ConstraintLayout cl_apply_friend;

    /**
     * Labels last returned to startLabelPage; each accepted result clears and refills the list,
     * and getAccountInfo reads it too.
     */
    private ArrayList<LabelsVO> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_friend);
        account = getIntent().getStringExtra(ACCOUNT);
        initViews();
    }

    private void initViews() {
        initHeadView("申请好友");
        et_msg = findViewById(R.id.et_msg);
        et_remark = findViewById(R.id.et_remark);
        cl_apply_friend = findViewById(R.id.cl_apply_friend);
        tv_remark_label_labels = findViewById(R.id.tv_remark_label_labels);
        et_remark_label_label_add = findViewById(R.id.et_remark_label_label_add);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);

        tv_size = findViewById(R.id.tv_size);
        // The counter starts at 0 before any typing.
        tv_size.setText(getResources().getString(R.string.brief_size, 0));

        et_msg.setOnClickListener(v -> {
            et_msg.setCursorVisible(true);
        });

        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed message, so "  hi " shows 2.
                tv_size.setText(getResources().getString(R.string.brief_size, et_msg.getText().toString().trim().length()));
            }
        });

        cl_apply_friend.setOnClickListener(v ->{

        });

        //获取账号资料
        getAccountInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            //发起申请添加好友
            sendFriendApply();
        }
    }

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, ApplyFriendActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    /**
     * 发送好友申请
     */
    private void sendFriendApply() {
        // When getInstance returns null, nothing is sent and the screen stays open.
        HttpCall myCall = HttpCall.getInstance();
        if(myCall != null){
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean listBeans) {
                    // Only a true reply confirms and closes; a false reply shows nothing and keeps
                    // the screen open.
                    if(listBeans){
                        XUtils.showSuccessToast("发送成功");
                        LiveEventBus.get("apply_friend_success").post(true);
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "sendFriendApply error: " + e);
                    XUtils.showFailureToast("发送失败");
                }

                @Override
                public void onComplete() {

                }
            };

            // The message and remark are sent as typed, without trimming.
            Map<String, Object> params = new HashMap<>();
            params.put("friendAccountId",account);
            params.put("applyDesc",et_msg.getText().toString());
            params.put("friendNick",et_remark.getText().toString());
            myCall.sendFriendApply(params, observer);
        }
    }

    /**
     * 获取账号资料
     */
    private void getAccountInfo() {
        HttpCall myCall = HttpCall.getInstance();
        if (myCall != null) {
            Observer<AccountInfoVo> observer = new Observer<AccountInfoVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AccountInfoVo listBeans) {
                    // The remark is prefilled only when the server returns a non-empty note name;
                    // otherwise the field keeps its current text.
                    if (listBeans.getFriendNoteName() != null && !TextUtils.isEmpty(listBeans.getFriendNoteName())) {
                        et_remark.setText(listBeans.getFriendNoteName());
                    }
                    //设置标签
                    if (resultList.size() > 0) {
                        StringBuilder sBuilder = new StringBuilder();
                        for (LabelsVO labelsVO : resultList) {
                            sBuilder.append(labelsVO.getLabelName()).append(",");
                        }
                        // The check drops the trailing comma: a single label with an empty name
                        // gives "," and then "", which shows the add view; two empty names give
                        // ",,", then ",", which has length 1 and is displayed.
                        if (sBuilder.substring(0, sBuilder.toString().length() - 1).length() == 0) {
                            et_remark_label_label_add.setVisibility(View.VISIBLE);
                        } else {
                            et_remark_label_label_add.setVisibility(View.GONE);
                            // For labels "a" and "b" the builder holds "a,b," and the view shows
                            // "a,b".
                            tv_remark_label_labels.setText(sBuilder.substring(0, sBuilder.length() - 1));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String,Object> params = new HashMap<>();
            params.put("accountId",account);
            myCall.getOtherAccountInfoVO(params,observer);
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> startLabelPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent intent = result.getData();
                    // Only a result that carries data and has result code 200001 replaces the
                    // labels; anything else leaves them as they are.
                    if (intent != null && result.getResultCode() == 200001) {
                        resultList.clear();
                        // The "params_title" extra is parsed as a JSON list of LabelsVO through
                        // GsonUtil.
                        resultList.addAll(
                                GsonUtil.toList(
                                        intent.getStringExtra("params_title"),
                                        LabelsVO.class
                                )
                        );
                        // If the new list is empty, the label views are left unchanged, so earlier
                        // label text stays on screen.
                        if (resultList.size() > 0) {
                            StringBuilder sBuilder = new StringBuilder();
                            for (LabelsVO labelsVO : resultList) {
                                sBuilder.append(labelsVO.getLabelName()).append(",");
                            }
                            if (sBuilder.substring(0, sBuilder.toString().length() - 1).length() == 0) {
                                et_remark_label_label_add.setVisibility(View.VISIBLE);
                            } else {
                                et_remark_label_label_add.setVisibility(View.GONE);
                                tv_remark_label_labels.setText(sBuilder.substring(0, sBuilder.length() - 1));
                            }
                        }
                    }
                }
            });
}
