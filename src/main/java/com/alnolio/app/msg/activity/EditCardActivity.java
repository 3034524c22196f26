/*
 * Lets the user edit their own card. The profile is fetched once at creation to fill the text
 * fields, the avatar and the phone-visibility switch, and to build one toggleable tag view per
 * identity entry. Tapping the avatar opens the image picker; onActivityResult then sends the
 * picked image to a square crop, shows the crop in the avatar view and uploads it, storing the
 * returned URL in iconUrl. Saving sends the field texts, iconUrl and the comma-joined codes of
 * tags whose selectType is 1. Tag taps flip that flag on the shared infoVo entries, so the saved
 * set matches what the user highlighted.
 */
package com.alnolio.app.msg.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.alnolio.app.R;
import com.alnolio.app.msg.ImUserInfoManager;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.bean.AccountInfoVo;
import com.alnolio.app.msg.bean.CardVo;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.util.GlideUtil;
import com.tamsiree.rxkit.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditCardActivity extends BaseActivity implements View.OnClickListener {
    private CircleImageView iv_avatar;
    private EditText et_nickName, et_position, et_company, et_desc, et_phone;
    private FlexboxLayout flexboxLayout;
    private SwitchCompat switch_phone;
    public static int CODE_PICK_IMAGE = 200;
    /**
     * Avatar URL sent on save. It starts as the server value from getAccountInfo and is replaced
     * by the URL from a successful upload.
     */
    private String iconUrl;
    /**
     * Profile from the fetch. Its identity entries are the same objects the tag views toggle, and
     * updateAccount reads their selectType to build the tag codes. While it is null, the save
     * sends an empty code string.
     */
    private AccountInfoVo infoVo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card);
        initViews();
        getAccountInfo();
    }

    private void initViews() {
        initHeadView(getString(R.string.wo_de_ming_pian), getString(R.string.bao_cun), this);
        flexboxLayout = findViewById(R.id.flexBox);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        et_nickName = findViewById(R.id.et_nickName);
        et_position = findViewById(R.id.et_position);
        et_company = findViewById(R.id.et_company);
        et_desc = findViewById(R.id.et_desc);
        et_phone = findViewById(R.id.et_phone);
        switch_phone = findViewById(R.id.switch_phone);
        // Caps the signature at 100 characters through textWatcher.
        et_desc.addTextChangedListener(textWatcher);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                RxPhotoTool.openLocalImage(this);
                break;
            case R.id.tv_sure:
                // The nickname is the only required field. When it is empty, a failure toast is
                // shown and nothing is sent.
                if (TextUtils.isEmpty(et_nickName.getText().toString())) {
                    XUtils.showFailureToast("请输入昵称");
                    return;
                }
                updateAccount();
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String editable = s.toString();
            // Text longer than 100 characters is cut back to its first 100, e.g. pasting 30
            // characters into 80 keeps characters 1 to 100. setText re-enters this watcher, but
            // that pass sees exactly 100 characters and stops.
            if (!TextUtils.isEmpty(editable) && editable.length() > 100) {
                et_desc.setText(editable.substring(0, 100));
                XUtils.showSuccessToast("最多只能输入100个字符");
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two-step flow: a picked image goes to the cropper, and the crop comes back under
        // UCrop.REQUEST_CROP to be previewed and uploaded. Results other than RESULT_OK do
        // nothing.
        if (requestCode == RxPhotoTool.GET_IMAGE_FROM_PHONE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            initCrop(uri);
        }
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            File file = roadImageView(resultUri);
            uploadImage(file);
        }
    }


    private void initCrop(Uri avatarUri) {
        // A timestamp to the second names the crop output in the cache dir, so crops made in
        // different seconds get separate files. Two crops in the same second share a name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = format.format(new Date(time));
        Uri uri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.blue));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.transparent));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);

        // Forces a 1:1 crop capped at 1000 by 1000 pixels, written to the cache file above. The
        // result arrives in onActivityResult.
        UCrop.of(avatarUri, uri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }


    /**
     * Shows the cropped image in the avatar view as a circle, using the default avatar as
     * placeholder and on error, and returns the file behind the URI for upload. The circle applies
     * only to the display; the uploaded file is the square crop.
     */
    private File roadImageView(Uri resultUri) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(resultUri)
                .apply(requestOptions)
                .thumbnail(0.5F)
                .into(iv_avatar);
        // The returned file is resolved from the URI's path, not from the bitmap Glide loads.
        String path = RxPhotoTool.getImageAbsolutePath(this, resultUri);
        return new File(path);
    }


    private void updateAccount() {
        HttpCall instance = HttpCall.getInstance();
        // With no HttpCall instance, nothing is sent and no feedback is shown.
        if (instance != null) {
            Observer<CardVo> observer = new Observer<CardVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CardVo linkVo) {
                    XUtils.showSuccessToast("修改成功");
                    // Pushes the server's returned nick and avatar to ImUserInfoManager, so later
                    // readers of it see the new values.
                    ImUserInfoManager.getInstance().setNameAndAvatar(linkVo.getImNick(), linkVo.getIconUrl());
                }

                @Override
                public void onError(Throwable e) {
                    // On error the screen stays open. finish in onComplete runs only when the
                    // stream ends without an error.
                    XUtils.showFailureToast("修改失败");

                }

                @Override
                public void onComplete() {
                    finish();
                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("nickName", et_nickName.getText().toString());
            params.put("position", et_position.getText().toString());
            params.put("company", et_company.getText().toString());
            params.put("imSign", et_desc.getText().toString());
            // iconUrl is left out of the request when it is null or empty.
            if (!TextUtils.isEmpty(iconUrl)) {
                params.put("iconUrl", iconUrl);
            }
            if (switch_phone.isChecked()) {
                params.put("showMobileFlag", "1");
            } else {
                params.put("showMobileFlag", "0");
            }
            //获取选中的标签
            List<String> identityCodeList = new ArrayList<>();
            // Collects the codes of tags whose selectType is 1. createTextView's click handler
            // changes that flag directly on these entries.
            if (!(infoVo == null || infoVo.getIdentityList() == null || infoVo.getIdentityList().size() == 0)) {
                for (int i = 0; i < infoVo.getIdentityList().size(); i++) {
                    if (infoVo.getIdentityList().get(i).getSelectType() == 1) {
                        identityCodeList.add(String.valueOf(infoVo.getIdentityList().get(i).getIdentityCode()));
                    }
                }
            }
            // Joins the codes with commas and no trailing comma, e.g. codes 3, 7 and 9 give
            // "3,7,9". With no selected tags, an empty string is still sent.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < identityCodeList.size(); i++) {
                if (i == identityCodeList.size() - 1) {
                    builder.append(identityCodeList.get(i) + "");
                } else {
                    builder.append(identityCodeList.get(i) + ",");
                }
            }
            params.put("ImIdentityCodes", builder.toString());

            instance.updateAccount(params, observer);
        }
    }


    private void getAccountInfo() {
        HttpCall instance = HttpCall.getInstance();
        if (instance != null) {
            instance.getAccountInfoVO(new Observer<AccountInfoVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(AccountInfoVo accountInfoVo) {
                    // Kept so updateAccount reads the same identity entries the tag views change.
                    infoVo = accountInfoVo;
                    //四个标签
                    if (!TextUtils.isEmpty(accountInfoVo.getImCompany())) {
                        et_company.setText(accountInfoVo.getImCompany());
                    }
                    if (!TextUtils.isEmpty(accountInfoVo.getImSign())) {
                        et_desc.setText(accountInfoVo.getImSign());
                    }
                    if (!TextUtils.isEmpty(accountInfoVo.getImNick())) {
                        et_nickName.setText(accountInfoVo.getImNick());
                    }
                    if (!TextUtils.isEmpty(accountInfoVo.getImPosition())) {
                        et_position.setText(accountInfoVo.getImPosition());
                    }
                    //头像
                    iconUrl = accountInfoVo.getIconUrl();
                    // Loads the server avatar, with default_img as the fallback image. A later
                    // upload replaces iconUrl but not this call.
                    GlideUtil.setImage(iconUrl, iv_avatar, R.mipmap.default_img);
                    //电话号码
                    String mobile = accountInfoVo.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        et_phone.setText(mobile);
                    }
                    //获取标签列表
                    for (int i = 0; accountInfoVo.getIdentityList() != null && i < accountInfoVo.getIdentityList().size(); i++) {
                        AccountInfoVo.IdentityListDTO bean = infoVo.getIdentityList().get(i);
                        TextView textView = createTextView(bean);
                        flexboxLayout.addView(textView);
                    }

                    // Only a flag value of 1 turns the switch on; any other value turns it off.
                    if (accountInfoVo.getShowMobileFlag() == 1) {
                        switch_phone.setChecked(true);
                    } else {
                        switch_phone.setChecked(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                }
            });
        }
    }


    private void uploadImage(File file) {
        // The progress shown here is dismissed in onNext or onError.
        processShow();
        HttpCall instance = HttpCall.getInstance();
        if (instance != null) {
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String string) {
                    XUtils.showToast("图片上传成功");
                    // The uploaded URL takes effect only when the card is later saved through
                    // updateAccount.
                    iconUrl = string;
                    processDismiss();
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    XUtils.showToast("图片上传失败");
                    processDismiss();
                }

                @Override
                public void onComplete() {

                }
            };
            // 构造body 对象
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            String fileName = "";
            try {
                // The file name is URL-encoded as UTF-8 for the multipart header. If encoding
                // throws, the name stays empty.
                fileName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // MultipartBody.Part，partName 为 file
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
            instance.uploadImage(body, observer);
        }
    }


    /**
     * Builds one tag with a grey border when selectType is 0 and blue styling for any other value.
     * Tapping toggles the bean itself between 1 and 0 and restyles to match. A starting value such
     * as 2 shows blue, and the first tap sets it to 1, so it stays blue.
     */
    private TextView createTextView(AccountInfoVo.IdentityListDTO bean) {
        String identityName = bean.getIdentityName();
        int selectType = bean.getSelectType();

        TextView textView = new TextView(this);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean's current value rather than the selectType captured above, so
                // repeated taps alternate.
                if (bean.getSelectType() == 1) {
                    bean.setSelectType(0);
                    textView.setTextColor(getResources().getColor(R.color.color_333));
                    textView.setBackgroundResource(R.drawable.border_gray_radius_20dp);
                } else {
                    bean.setSelectType(1);
                    textView.setTextColor(getResources().getColor(R.color.blue));
                    textView.setBackgroundResource(R.drawable.bg_blue2_r20);
                }
            }
        });

        textView.setGravity(Gravity.CENTER);
        textView.setText(identityName);
        textView.setTextSize(14);
        if (selectType == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_333));
            textView.setBackgroundResource(R.drawable.border_gray_radius_20dp);
        } else {
            textView.setTextColor(getResources().getColor(R.color.blue));
            textView.setBackgroundResource(R.drawable.bg_blue2_r20);
        }
        // Padding of 8dp on the sides and 2dp top and bottom, converted to pixels.
        int dp8 = XUtils.dp2px(8);
        int dp2 = XUtils.dp2px(2);
        ViewCompat.setPaddingRelative(textView, dp8, dp2, dp8, dp2);

        FlexboxLayout.LayoutParams layoutParams1 = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int dp61 = XUtils.dp2px(6);
        int dp62 = XUtils.dp2px(6);
        // Margins of 6dp on the left, top and right, and none at the bottom.
        layoutParams1.setMargins(dp61, dp62, dp61, 0);
        textView.setLayoutParams(layoutParams1);
        return textView;
    }


}
