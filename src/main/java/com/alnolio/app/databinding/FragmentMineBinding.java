/*
 * Gives typed access to the 42 child views of the fragment_mine layout under its LinearLayout
 * root: three ConstraintLayouts, ten ImageViews, two LinearLayouts, a ProgressBar, 25 TextViews
 * and one plain View. Inflating with either inflate overload, or wrapping an existing root with
 * bind, leads through the same sequence of id lookups in bind. bind calls the private constructor
 * only after every lookup succeeds. Each field is final and public, so holders read the views
 * directly and can never swap them.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binds the views of R.layout.fragment_mine (root LinearLayout).
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is assigned once in the constructor, so one binding always
   * points into the view tree of a single inflation.
   */
  @NonNull
  public final ConstraintLayout ccCart;

  @NonNull
  public final ConstraintLayout ccLevel;

  @NonNull
  public final ConstraintLayout ccStore;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivFloatingActive;

  @NonNull
  public final ImageView ivFloatingAi;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final ImageView ivPunch;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llMemberCode;

  @NonNull
  public final LinearLayout orderAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvActionMembership;

  @NonNull
  public final TextView tvAluRecycleScan;

  @NonNull
  public final TextView tvAluminiumRecycle;

  @NonNull
  public final TextView tvApplyActive;

  @NonNull
  public final TextView tvApplyScore;

  @NonNull
  public final TextView tvBlackboardMine;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfoComplete;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLv3;

  @NonNull
  public final TextView tvLvNumber;

  @NonNull
  public final TextView tvMyInviteCode;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOfflineStore;

  @NonNull
  public final TextView tvOrderFinish;

  @NonNull
  public final TextView tvOrderHasPay;

  @NonNull
  public final TextView tvOrderWaitPay;

  @NonNull
  public final TextView tvOrderWaitSend;

  @NonNull
  public final TextView tvPunch;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceCollect;

  @NonNull
  public final TextView tvServiceKefu;

  @NonNull
  public final TextView tvServiceQuan;

  /**
   * Declared as plain View, so the v_punch lookup accepts any view class under that id.
   */
  @NonNull
  public final View vPunch;

  /**
   * Parameters are positional and many share a type, including 25 TextViews in a row. Reordering
   * them here or in the call at the end of bind still compiles but puts views into the wrong
   * fields, so the two lists must stay in the same order.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ccCart, @NonNull ConstraintLayout ccLevel, @NonNull ConstraintLayout ccStore, @NonNull ImageView ivAvatar, @NonNull ImageView ivBirthday, @NonNull ImageView ivFloatingActive, @NonNull ImageView ivFloatingAi, @NonNull ImageView ivGame, @NonNull ImageView ivInvite, @NonNull ImageView ivLevel, @NonNull ImageView ivPendant, @NonNull ImageView ivPunch, @NonNull ImageView ivSettings, @NonNull LinearLayout llMemberCode, @NonNull LinearLayout orderAll, @NonNull ProgressBar progressBar, @NonNull TextView tvActionMembership, @NonNull TextView tvAluRecycleScan, @NonNull TextView tvAluminiumRecycle, @NonNull TextView tvApplyActive, @NonNull TextView tvApplyScore, @NonNull TextView tvBlackboardMine, @NonNull TextView tvCart, @NonNull TextView tvId, @NonNull TextView tvInfoComplete, @NonNull TextView tvIp, @NonNull TextView tvLv3, @NonNull TextView tvLvNumber, @NonNull TextView tvMyInviteCode, @NonNull TextView tvNickName, @NonNull TextView tvOfflineStore, @NonNull TextView tvOrderFinish, @NonNull TextView tvOrderHasPay, @NonNull TextView tvOrderWaitPay, @NonNull TextView tvOrderWaitSend, @NonNull TextView tvPunch, @NonNull TextView tvScore, @NonNull TextView tvServiceAddress, @NonNull TextView tvServiceCollect, @NonNull TextView tvServiceKefu, @NonNull TextView tvServiceQuan, @NonNull View vPunch) {
    this.rootView = rootView;
    this.ccCart = ccCart;
    this.ccLevel = ccLevel;
    this.ccStore = ccStore;
    this.ivAvatar = ivAvatar;
    this.ivBirthday = ivBirthday;
    this.ivFloatingActive = ivFloatingActive;
    this.ivFloatingAi = ivFloatingAi;
    this.ivGame = ivGame;
    this.ivInvite = ivInvite;
    this.ivLevel = ivLevel;
    this.ivPendant = ivPendant;
    this.ivPunch = ivPunch;
    this.ivSettings = ivSettings;
    this.llMemberCode = llMemberCode;
    this.orderAll = orderAll;
    this.progressBar = progressBar;
    this.tvActionMembership = tvActionMembership;
    this.tvAluRecycleScan = tvAluRecycleScan;
    this.tvAluminiumRecycle = tvAluminiumRecycle;
    this.tvApplyActive = tvApplyActive;
    this.tvApplyScore = tvApplyScore;
    this.tvBlackboardMine = tvBlackboardMine;
    this.tvCart = tvCart;
    this.tvId = tvId;
    this.tvInfoComplete = tvInfoComplete;
    this.tvIp = tvIp;
    this.tvLv3 = tvLv3;
    this.tvLvNumber = tvLvNumber;
    this.tvMyInviteCode = tvMyInviteCode;
    this.tvNickName = tvNickName;
    this.tvOfflineStore = tvOfflineStore;
    this.tvOrderFinish = tvOrderFinish;
    this.tvOrderHasPay = tvOrderHasPay;
    this.tvOrderWaitPay = tvOrderWaitPay;
    this.tvOrderWaitSend = tvOrderWaitSend;
    this.tvPunch = tvPunch;
    this.tvScore = tvScore;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceCollect = tvServiceCollect;
    this.tvServiceKefu = tvServiceKefu;
    this.tvServiceQuan = tvServiceQuan;
    this.vPunch = vPunch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was inflated or passed to bind, so adding it to a
    // container attaches all the bound views with it.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a container, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the root receives layout params from parent
    // yet is added exactly once, by addView below; attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere, not only by inflate; the root must contain all 42 ids with
   * matching view classes, or this throws.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The 42 lookups run in the order below and the block exits at the first null, so when several
    // ids are absent only the earliest is reported, for example cc_cart before any iv_ or tv_ id.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.cc_cart;
      // findChildViewById searches below rootView, never rootView itself. Assigning its result to
      // ConstraintLayout casts it, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      ConstraintLayout ccCart = ViewBindings.findChildViewById(rootView, id);
      if (ccCart == null) {
        break missingId;
      }

      id = R.id.cc_level;
      ConstraintLayout ccLevel = ViewBindings.findChildViewById(rootView, id);
      if (ccLevel == null) {
        break missingId;
      }

      id = R.id.cc_store;
      ConstraintLayout ccStore = ViewBindings.findChildViewById(rootView, id);
      if (ccStore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The ten ImageView lookups from here on follow the same rule: the id must exist under the
      // root and name an ImageView or a subclass.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_birthday;
      ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.iv_floating_active;
      ImageView ivFloatingActive = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingActive == null) {
        break missingId;
      }

      id = R.id.iv_floating_ai;
      ImageView ivFloatingAi = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingAi == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.iv_punch;
      ImageView ivPunch = ViewBindings.findChildViewById(rootView, id);
      if (ivPunch == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_member_code;
      // ll_member_code and order_all must both resolve to LinearLayout instances; any other
      // ViewGroup fails the cast.
      LinearLayout llMemberCode = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCode == null) {
        break missingId;
      }

      id = R.id.order_all;
      LinearLayout orderAll = ViewBindings.findChildViewById(rootView, id);
      if (orderAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar must resolve to a ProgressBar or a subclass for this assignment to succeed.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_action_membership;
      // From here on, 25 TextView ids are resolved; a Button or EditText under one of them still
      // passes, since both extend TextView.
      TextView tvActionMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMembership == null) {
        break missingId;
      }

      id = R.id.tv_alu_recycle_scan;
      TextView tvAluRecycleScan = ViewBindings.findChildViewById(rootView, id);
      if (tvAluRecycleScan == null) {
        break missingId;
      }

      id = R.id.tv_aluminium_recycle;
      TextView tvAluminiumRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvAluminiumRecycle == null) {
        break missingId;
      }

      id = R.id.tv_apply_active;
      TextView tvApplyActive = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyActive == null) {
        break missingId;
      }

      id = R.id.tv_apply_score;
      TextView tvApplyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyScore == null) {
        break missingId;
      }

      id = R.id.tv_blackboard_mine;
      TextView tvBlackboardMine = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackboardMine == null) {
        break missingId;
      }

      // This lookup is independent of cc_cart: bind does not require one view to contain the
      // other, only that both lie somewhere under rootView.
      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info_complete;
      TextView tvInfoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoComplete == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_lv3;
      TextView tvLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3 == null) {
        break missingId;
      }

      id = R.id.tv_lv_number;
      TextView tvLvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLvNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_invite_code;
      TextView tvMyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_offline_store;
      TextView tvOfflineStore = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineStore == null) {
        break missingId;
      }

      id = R.id.tv_order_finish;
      TextView tvOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinish == null) {
        break missingId;
      }

      id = R.id.tv_order_has_pay;
      TextView tvOrderHasPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHasPay == null) {
        break missingId;
      }

      id = R.id.tv_order_wait_pay;
      TextView tvOrderWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_order_wait_send;
      TextView tvOrderWaitSend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitSend == null) {
        break missingId;
      }

      // tv_punch, iv_punch and v_punch are three distinct ids, each resolved and null-checked on
      // its own, so a missing one of them stops the bind.
      id = R.id.tv_punch;
      TextView tvPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvPunch == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_service_address;
      TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_collect;
      TextView tvServiceCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCollect == null) {
        break missingId;
      }

      id = R.id.tv_service_kefu;
      TextView tvServiceKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceKefu == null) {
        break missingId;
      }

      id = R.id.tv_service_quan;
      TextView tvServiceQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceQuan == null) {
        break missingId;
      }

      id = R.id.v_punch;
      // Because vPunch is typed View, only an absent v_punch can fail here; the class of the found
      // view is not checked.
      View vPunch = ViewBindings.findChildViewById(rootView, id);
      if (vPunch == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeed. The cast requires rootView to be a LinearLayout,
      // otherwise ClassCastException is thrown even though every child was found.
      return new FragmentMineBinding((LinearLayout) rootView, ccCart, ccLevel, ccStore, ivAvatar, ivBirthday, ivFloatingActive, ivFloatingAi, ivGame, ivInvite, ivLevel, ivPendant, ivPunch, ivSettings, llMemberCode, orderAll, progressBar, tvActionMembership, tvAluRecycleScan, tvAluminiumRecycle, tvApplyActive, tvApplyScore, tvBlackboardMine, tvCart, tvId, tvInfoComplete, tvIp, tvLv3, tvLvNumber, tvMyInviteCode, tvNickName, tvOfflineStore, tvOrderFinish, tvOrderHasPay, tvOrderWaitPay, tvOrderWaitSend, tvPunch, tvScore, tvServiceAddress, tvServiceCollect, tvServiceKefu, tvServiceQuan, vPunch);
    }
    // id still holds the value that failed; getResourceName turns, for example, R.id.tv_score into
    // a name like <package>:id/tv_score, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps bind's @NonNull promise, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
