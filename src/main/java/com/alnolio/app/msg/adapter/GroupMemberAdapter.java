/*
 * Binds team-member rows in two layouts. Managers and the owner use the cc_1 block with a role
 * label. Normal members use cc_2 with an alphabetical section header, a grade icon and a growth
 * value. In every row the display name comes from TeamHelper, and the user's nickname appears as a
 * remark only when it differs from that name. setSearchMode switches on highlighting of the search
 * term inside the member's team nick. getPositionForSection decides which normal-member row
 * carries a letter header.
 */
package com.alnolio.app.msg.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.alnolio.app.R;
import com.alnolio.app.msg.bean.GroupMember;
import com.alnolio.app.msg.util.GlideUtil;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {
  /**
   * Search state read during binding; setSearchMode only stores it, so the caller must notify the
   * adapter to rebind rows.
   */
  private boolean isSearchMode = false;
  private String searchName;

  public GroupMemberAdapter(int viewType, List<GroupMember> list) {
    super(viewType, list);
  }

  public void setSearchMode(String searchName, boolean isSearchMode) {
    this.searchName = searchName;
    this.isSearchMode = isSearchMode;
  }

  @Override
  protected void convert(BaseViewHolder helper, GroupMember item) {
    String role = "";
    Context context = helper.itemView.getContext();
    TextView tv_name = helper.getView(R.id.tv_name);
    TextView tv_remark = helper.getView(R.id.tv_remark);
    ImageView iv_level = helper.getView(R.id.iv_level);
    TextView tv_count = helper.getView(R.id.tv_count);

    ConstraintLayout cc_1 = helper.getView(R.id.cc_1);
    ConstraintLayout cc_2 = helper.getView(R.id.cc_2);
    TextView tv_name1 = helper.getView(R.id.tv_name1);
    TextView tv_remark1 = helper.getView(R.id.tv_remark1);
    ImageView iv_edit = helper.getView(R.id.iv_edit);
    ImageView iv_edit1 = helper.getView(R.id.iv_edit1);
    // A null item returns before any view is set, so the row keeps whatever a previous binding
    // left in it.
    if (item == null) {
      return;
    }
    String displayNameWithoutMe = TeamHelper.getDisplayNameWithoutMe(item.getGroupId(), item.getAccount());
    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getAccount());
    // The nickname is null when the UIKit provider has no user info for the account.
    String nickName = userInfo != null ? userInfo.getName() : null;
    CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
    GlideUtil.setImage(item.getAvatar(), iv_avatar, R.mipmap.ic_im_avatar_default);
    TextView tv_category = helper.getView(R.id.tv_category);
    // Manager and owner rows hide the letter header, so they sit outside the alphabetical
    // sections.
    if (item.getType() == TeamMemberType.Manager) {
      tv_category.setVisibility(View.GONE);
      cc_1.setVisibility(View.VISIBLE);
      cc_2.setVisibility(View.GONE);
      tv_name1.setText(displayNameWithoutMe);
      // The edit icon is hidden on the signed-in user's own row.
      if (!item.getAccount().equals(NimUIKit.getAccount())) {
        iv_edit1.setVisibility(View.VISIBLE);
      } else {
        iv_edit1.setVisibility(View.GONE);
      }

      // The remark appears only when both names are non-empty and differ: display "Tom (alias)"
      // with nickname "Tom" shows "Tom", while equal names show nothing.
      if (!TextUtils.isEmpty(displayNameWithoutMe)
          && !TextUtils.isEmpty(nickName)
          && !displayNameWithoutMe.equals(nickName)) {
        tv_remark1.setText(nickName);
      } else {
        tv_remark1.setText("");
      }
      role = "课代表 ";
    } else if (item.getType() == TeamMemberType.Owner) {
      tv_category.setVisibility(View.GONE);
      cc_1.setVisibility(View.VISIBLE);
      cc_2.setVisibility(View.GONE);
      tv_name1.setText(displayNameWithoutMe);

      if (!item.getAccount().equals(NimUIKit.getAccount())) {
        iv_edit1.setVisibility(View.VISIBLE);
      } else {
        iv_edit1.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(displayNameWithoutMe)
          && !TextUtils.isEmpty(nickName)
          && !displayNameWithoutMe.equals(nickName)) {
        tv_remark1.setText(nickName);
      } else {
        tv_remark1.setText("");
      }
      role = "老师 ";
    } else {
      cc_1.setVisibility(View.GONE);
      cc_2.setVisibility(View.VISIBLE);
      tv_name.setText(displayNameWithoutMe);

      if (!item.getAccount().equals(NimUIKit.getAccount())) {
        iv_edit.setVisibility(View.VISIBLE);
      } else {
        iv_edit.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(displayNameWithoutMe)
          && !TextUtils.isEmpty(nickName)
          && !displayNameWithoutMe.equals(nickName)) {
        tv_remark.setText(nickName);
      } else {
        tv_remark.setText("");
      }
      // The header shows only on the first normal member with this letter: if positions 3 and 4
      // both have "B", only row 3 shows it.
      int position = helper.getAdapterPosition();
      String firstLetter = item.getFirstLetter();
      if (position == getPositionForSection(firstLetter)) {
        tv_category.setVisibility(View.VISIBLE);
        tv_category.setText(firstLetter.toUpperCase());
      } else {
        tv_category.setVisibility(View.GONE);
      }
      // A non-null value is loaded by Glide into the level icon; null hides the icon.
      String teamGradeDisplay = TeamHelper.getTeamGradeDisplay(item.getAccount());
      if (teamGradeDisplay != null) {
        iv_level.setVisibility(View.VISIBLE);
        Glide.with(context).load(teamGradeDisplay).into(iv_level);
      } else {
        iv_level.setVisibility(View.GONE);
      }
      // A missing growth value is shown as 0.
      Integer teamNumberIntegral = TeamHelper.getTeamNumberIntegral(item.getAccount());
      if (teamNumberIntegral != null) {
        tv_count.setText("成长值：" + teamNumberIntegral);
      } else {
        tv_count.setText("成长值：0");
      }
    }
    // The role stays empty for normal members.
    helper.setText(R.id.tv_role, role);
    helper.addOnClickListener(R.id.tv_delete);
    // The highlight writes the team nick into tv_name, which only the normal-member layout shows.
    if (isSearchMode) {
      // 被搜出来的群员
      setTextViewSpannable(context, tv_name, item.getTeamNick());
    }
    // Name and both edit icons report taps through the adapter's child-click listener.
    helper.addOnClickListener(R.id.tv_name, R.id.iv_edit, R.id.iv_edit1);
  }

  /**
   * Picks the last match that starts after position 0. For name "abcab" and search "ab": at i=0
   * the match is at 0, which is not counted. At i=1 through i=3 it finds 3. At i=4 the length
   * check stops the search. The result is "ab" at 3 shown in red1.
   */
  private void setTextViewSpannable(Context context, TextView textView, String name) {
    int index = 0;
    for (int i = 0; i < name.length(); i++) {
      if (i <= name.length() - searchName.length() && name.indexOf(searchName, i) > 0) {
        //i表示开始查找的位置
        index = name.indexOf(searchName, i);
      }
    }
    SpannableString ss = new SpannableString(name);
    ss.setSpan(
        new ForegroundColorSpan(context.getResources().getColor(R.color.red1)),
        index,
        index + searchName.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(ss);
  }

  /**
   * Returns the first index of a Normal-type member whose upper-cased first letter equals the
   * argument, or -1 if there is none. Null items are skipped, and managers and the owner never
   * claim a section.
   */
  public int getPositionForSection(String firstName) {
    for (int i = 0; i < getItemCount(); i++) {
      GroupMember contact = (GroupMember) mData.get(i);
      if (contact == null) continue;

      String sortLetter = mData.get(i).getFirstLetter().toUpperCase();
      if ((mData.get(i).getType() == TeamMemberType.Normal) && firstName.equals(sortLetter)) {
        return i;
      }
    }
    return -1;
  }

  private void loadAvatar(String account, CircleImageView circleImageView) {
    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
    String avatar = userInfo != null ? userInfo.getAvatar() : null;
    changeUrlBeforeLoad(circleImageView, avatar);
  }

  /** 处理特殊url */
  private void changeUrlBeforeLoad(CircleImageView circleImageView, String avatar) {
    if (TextUtils.isEmpty(avatar)) {

      GlideUtil.setImage(avatar, circleImageView, R.mipmap.icon_default_avatar);
    } else {
      // send request
      NIMClient.getService(NosService.class)
          .getOriginUrlFromShortUrl(avatar)
          .setCallback(
              new RequestCallbackWrapper<String>() {
                @Override
                public void onResult(int code, String url, Throwable exception) {
                  String loadUrl;
                  if (TextUtils.isEmpty(url)) {
                    // fallback to origin url
                    loadUrl = avatar;
                  } else {
                    // replace with long url
                    loadUrl = url;
                  }
                }
              });
    }
  }
}
