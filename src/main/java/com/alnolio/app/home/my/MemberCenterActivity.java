/*
 * Shows the member centre for the signed-in user. The user's accumulated points decide a VIP
 * level, and that level drives the background, the label image, the text colours and the
 * data-binding variables. Six level tags act as a selector: picking one enlarges that tag, loads
 * the matching equity image and updates the binding's selected level, while the user's own bound
 * level stays the same. The views and lists must be filled by initView before initTag or
 * initVipLevel use them, and each onCreate posts a statistics event.
 */
package com.alnolio.app.home.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.WebViewActivity;
import com.alnolio.app.constants.IConstants;
import com.alnolio.app.databinding.ActivityMemberCenterBinding;
import com.alnolio.app.msg.bean.MessageEvent;
import com.alnolio.app.util.GlideUtil;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员中心
 */
public class MemberCenterActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView textGrowRate, growRateTv, getGrowRate, profileName;
    private ImageView vipTag1, vipTag2, vipTag3, vipTag4, vipTag5, vipTag6, vipBg, vipLabel;
    /**
     * Tag views in level order, so index i belongs to level i+1; initView fills the list, and it
     * pairs by index with equityList.
     */
    private List<ImageView> tagList = new ArrayList<>(6);
    /**
     * Equity image URLs for levels 1 to 6, indexed like tagList; initTag reads one entry by the
     * 0-based tag index.
     */
    private List<String> equityList =new ArrayList<>(6);
    /**
     * Accumulated points of the current user; this stays 0 when the application holds no user, and
     * the level is then whatever Utils.getVipLevel gives for 0.
     */
    private int point;

    private ActivityMemberCenterBinding mBinding;
    private View positionView;
    private RoundedImageView mProfileImage;
    private int vipLevel;
    @Override
    protected void onCreate(Bundle instance){
        super.onCreate(instance);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_member_center);
        positionView = findViewById(R.id.position_view);
        findViewById(R.id.close).setOnClickListener(v -> MemberCenterActivity.this.finish());
        // The user may be absent, so points are read only when one exists; the same check guards
        // the avatar load at the end of onCreate.
        if (MzdkApplication.getInstance().getUsr() != null) {
            point = MzdkApplication.getInstance().getUsr().getUserIntegralAccumulate();
        }
        vipLevel = Utils.getVipLevel(point);
        // Posts a statistics event tagged MEMBER_CENTER on the default EventBus each time the page
        // is created.
        EventBus.getDefault().post(new com.alnolio.app.msg.bean.MessageEvent("PLATFORMSTATISTICS",
                "MEMBER_CENTER", ""));
        // Must run before the binding and tag setup below, because initTag and initVipLevel use
        // the views and lists it fills.
        initView();
        mBinding.setPoint(point);
        mBinding.setUser(MzdkApplication.getInstance().getUsr());
        // Level and selected level start out equal; only selectlevel changes when another tag is
        // picked in onClick.
        mBinding.setLevel(vipLevel);
        mBinding.setSelectlevel(vipLevel);
        // Levels are 1-based and tag indexes 0-based: for vipLevel 3 this enlarges vipTag3 and
        // loads the third equity image.
        initTag(vipLevel - 1);
        initVipLevel(vipLevel);
        if (MzdkApplication.getInstance().getUsr() != null) {
            GlideUtil.setImage(this,MzdkApplication.getInstance().getUsr().getLogoUrl(),mProfileImage);
        }
    }

    /**
     * Applies the user's own level to the header: it sets the background, the level label and one
     * shared text colour for the name and the three growth-value texts. It takes the level, not
     * the selected tag, and onCreate is its only caller.
     */
    private void initVipLevel(int vipLevel) {
        vipBg.setImageResource(Utils.getVipCenterBG(vipLevel));
        vipLabel.setImageResource(Utils.getVipCenterTag(vipLevel));
        // The growth value also gets the application's price typeface.
        growRateTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        profileName.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils
                .getVipTextColor(vipLevel)));
        growRateTv.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils
                .getVipTextColor(vipLevel)));
        textGrowRate.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils
                .getVipTextColor(vipLevel)));
        getGrowRate.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils
                .getVipTextColor(vipLevel)));
    }

    /**
     * Appends to both lists; onCreate is its only caller, so each list ends with six entries in
     * level order.
     */
    private void initView() {
        equityList.add("https://img.vendor.example/images/b2b/b2b-wechat/images/grade_right_v1@2x.png");
        equityList.add("https://img.vendor.example/images/b2b/b2b-wechat/images/grade_right_v2@2x.png");
        equityList.add("https://img.vendor.example/images/b2b/b2b-wechat/images/grade_right_v3@2x.png");
        equityList.add("https://img.vendor.example/images/b2b/b2b-wechat/images/grade_right_v4@2x.png");
        equityList.add("https://img.vendor.example/images/b2b/b2b-wechat/images/grade_right_v5@2x.png");
        equityList.add("https://img.vendor.example/images/b2b/b2b-wechat/images/grade_right_v6@2x.png");
        vipTag1 = findViewById(R.id.vip_label_level1);
        vipTag2 = findViewById(R.id.vip_label_level2);
        vipTag3 = findViewById(R.id.vip_label_level3);
        vipTag4 = findViewById(R.id.vip_label_level4);
        vipTag5 = findViewById(R.id.vip_label_level5);
        vipTag6 = findViewById(R.id.vip_label_level6);

        tagList.add(vipTag1);
        tagList.add(vipTag2);
        tagList.add(vipTag3);
        tagList.add(vipTag4);
        tagList.add(vipTag5);
        tagList.add(vipTag6);
        vipBg = findViewById(R.id.member_bg);
        vipLabel = findViewById(R.id.member_level);
        profileName = findViewById(R.id.profile_name);
        textGrowRate = findViewById(R.id.text_grow_rate);
        growRateTv = findViewById(R.id.grow_rate);
        getGrowRate = findViewById(R.id.get_grow_rate);
        mProfileImage = (RoundedImageView) findViewById(R.id.profile_image);
        // Makes the avatar view draw as an oval.
        mProfileImage.setOval(true);
    }

    /**
     * Marks one tag as selected by giving it a 36dp minimum size, while every other tag gets 24dp,
     * then loads the equity image at the same index. A negative index, as when the level is 0,
     * falls back to the first tag. equityList has six entries, so pos must stay below 6.
     */
    private void initTag(int pos) {
        if(pos < 0) {
            pos = 0;
        }
        for (int i = 0; i < tagList.size(); i++) {
            if (pos == i) {
                tagList.get(i).setMinimumWidth(Utils.dp2px(36f));
                tagList.get(i).setMinimumHeight(Utils.dp2px(36f));
            } else {
                tagList.get(i).setMinimumWidth(Utils.dp2px(24f));
                tagList.get(i).setMinimumHeight(Utils.dp2px(24f));
            }
        }
        GlideUtil.setImage(this,equityList.get(pos),(ImageView) findViewById(R.id.equity_iv));
    }

    @Override
    public void onClick(View view) {
        // Each level tag calls initTag with its 0-based index and sets the binding's 1-based
        // selected level; for example, the fifth tag gives initTag(4) and selectlevel 5.
        switch (view.getId()) {
            case R.id.vip_label_level1:
                initTag(0);
                mBinding.setSelectlevel(1);
                break;
            case R.id.vip_label_level2:
                initTag(1);
                mBinding.setSelectlevel(2);
                break;
            case R.id.vip_label_level3:
                initTag(2);
                mBinding.setSelectlevel(3);
                break;
            case R.id.vip_label_level4:
                initTag(3);
                mBinding.setSelectlevel(4);
                break;
            case R.id.vip_label_level5:
                initTag(4);
                mBinding.setSelectlevel(5);
                break;
            case R.id.vip_label_level6:
                initTag(5);
                mBinding.setSelectlevel(6);
                break;
            // Opens the growth-value explanation page in the web view, using the CMS view endpoint
            // with the app-membergrow mark.
            case R.id.get_grow_rate:
                Intent intent = new Intent(MemberCenterActivity.this, WebViewActivity.class);
                intent.putExtra("url", IConstants.baseUrl() + "app/cms/view?mark=app-membergrow");
                startActivity(intent);
                break;
        }
    }
}
