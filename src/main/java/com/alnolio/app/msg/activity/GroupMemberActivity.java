/*
 * Shows the members of one team or super team in two views that the user can switch between. The
 * first view is a searchable member list: the owner comes first, then the managers, then the
 * normal members sorted, with an alphabet index bar. The second view lists members grouped by
 * level. On start, the group remark list is fetched first. Whether that fetch succeeds or fails,
 * requestData then loads the members, builds GroupMember rows, and refreshes the index bar. The
 * level view is fetched lazily, on the first switch to it, and is flattened into one row per
 * account.
 */
package com.alnolio.app.msg.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.melrovan.commonlib.feature.EventKey;
import com.melrovan.commonlib.feature.EventObKt;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.widget.IndexBar;
import com.netease.nim.uikit.custom.bean.GroupNumberLevelBean;
import com.netease.nim.uikit.custom.bean.GroupNumberLevelItemBean;
import com.netease.nim.uikit.custom.bean.GroupRemarkBean;
import com.netease.nim.uikit.custom.http.IMApiManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.alnolio.app.R;
import com.alnolio.app.dialog.GroupNumberSwitchPop;
import com.alnolio.app.msg.adapter.GroupMemberAdapter;
import com.alnolio.app.msg.base.BaseActivity;
import com.alnolio.app.msg.bean.GroupMember;
import com.alnolio.app.msg.util.GlideUtil;
import com.alnolio.app.msg.util.XUtils;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GroupMemberActivity extends BaseActivity {
    private GroupMemberAdapter adapter;
    private BaseQuickAdapter levelAdapter;
    private IndexBar indexBar;
    private RecyclerView recyclerView, recyclerViewLevel;
    /**
     * teamId comes from the "account" extra; searchKey holds the last trimmed text submitted
     * through the keyboard search action.
     */
    private String teamId, searchKey = "";
    /**
     * Backing list for the normal view: sorted normal members with managers and the owner inserted
     * at the front; the adapter is pointed back at it whenever search is cleared.
     */
    private final List<GroupMember> groupMembers = new ArrayList<>();
    private final List<GroupMember> managerMembers = new ArrayList<>();
    /**
     * Filtered subset of groupMembers shown while a search is active; it is rebuilt on every
     * search action.
     */
    private final List<GroupMember> searchMembers = new ArrayList<>();
    /**
     * Distinct first letters of normal members only, collected during member loading and fed to
     * the index bar.
     */
    private final List<String> letterList = new ArrayList<>();
    private GroupMember owner;
    private ClearEditText search_view;
    private ImageView ivRight;
    private RelativeLayout rlNormal, rlLevel;
    /**
     * Per-member remarks for this group; its being empty or null decides which member-building
     * branch runs.
     */
    private List<GroupRemarkBean> remarkBeanList = new ArrayList<>();
    /**
     * Non-empty once level data has loaded, which is what stops switchType from fetching it again.
     */
    private List<GroupNumberLevelBean> levelBeans = new ArrayList<>();
    /**
     * One entry per account across all levels, in server order, so rows of the same level stay
     * adjacent for header grouping.
     */
    private List<GroupNumberLevelItemBean> levelItemBeans = new ArrayList<>();
    private String teamType = "";
    //0普通群视图  1等级群成员
    private int selectedType = 0;

    /**
     * initViews runs before the search listener, the remark fetch and the observers, because each
     * of them calls into the adapter that initViews creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        teamId = getIntent().getStringExtra("account");
        teamType = getIntent().getStringExtra("team_type");
        recyclerView = findViewById(R.id.recyclerview);
        initViews();
        setSearchListener();
        fetchRemarkList();
        initObservers();


    }

    private void initObservers() {
        // Both remark-change events only redraw the current rows; members are not fetched again.
        LiveEventBus.get("im_update_remark").observe(this, o -> adapter.notifyDataSetChanged());
        LiveEventBus.get("im_update_remark_friend").observe(this, o -> {
            adapter.notifyDataSetChanged();
        });
    }

    private void initViews() {
        // Pull-to-refresh is turned off, so the list changes only through fetches, search, removal
        // or the events above.
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setEnabled(false);
        initHeadView("群成员");
        //英文字母表的索引
        indexBar = findViewById(R.id.indexBar);
        ivRight = findViewById(R.id.iv_right);
        rlNormal = findViewById(R.id.rl_normal);
        rlLevel = findViewById(R.id.rl_level);
        // Scrolls to the first row of the currently shown data whose first letter matches the
        // tapped letter, so during a search it jumps within the results only; a letter with no
        // match leaves the list where it is.
        indexBar.setOnStrSelectCallBack((index, selectStr) -> {
            //选中的字母
            //遍历找与字母相同的index位
            List<GroupMember> shown = adapter.getData();
            for (int j = 0; j < shown.size(); j++) {
                // The match is on the first letter of the shown list's entries. Owner and managers
                // sit at the top, so they can be the first match for their letter.
                if (selectStr.equalsIgnoreCase(shown.get(j).getFirstLetter())) {
                    //跳转到制定位置
                    recyclerView.scrollToPosition(j);
                    //找到后跳出
                    break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMemberAdapter(R.layout.item_group_member, groupMembers);
        // The position is bounds-checked against the adapter's current data, which is either the
        // full list or the search results; tapping your own row opens your own card, and any other
        // row opens that member's card.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<GroupMember> groupMembers = adapter.getData();
            if (position >= 0 && position < groupMembers.size()) {
                String account = groupMembers.get(position).getAccount();
                //进入资料卡或个人信息之判断
                if (account.equals(NimUIKit.getAccount())) {
                    //点击自己的item，进入个人信息编辑页
                    MyCardNewActivity.Companion.open(mContext, teamId, true, "groupMember");
                } else {
                    //点击成员的item进入资料卡页
                    OtherCardNewActivity.Companion.open(mContext, account, teamId, true);
                }
            }
        });
        // Name or edit-icon taps open your own card or, for others, the remark-and-label page; a
        // delete tap removes that row's account from the team.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击群昵称进入个人资料编辑页或备注页
            if (view.getId() == R.id.tv_name || view.getId() == R.id.iv_edit || view.getId() == R.id.iv_edit1) {
                List<GroupMember> groupMembers = adapter.getData();
                if (position >= 0 && position < groupMembers.size()) {
                    String account = groupMembers.get(position).getAccount();
                    //进入资料卡或个人信息之判断
                    if (account.equals(NimUIKit.getAccount())) {
                        //点击自己的item，进入个人信息编辑页
                        MyCardNewActivity.Companion.open(mContext, teamId, true, "groupMember");
                    } else {
                        //点击他人的item进入备注与标签页
                        ReMarkAndLableActivity.Companion.start(mContext, true, teamId, account);
                    }
                }
            } else if (view.getId() == R.id.tv_delete) {
                List<GroupMember> groupMembers = adapter.getData();
                removeMember(groupMembers.get(position).getAccount());
            }
        });
        recyclerView.setAdapter(adapter);
        // Opens the switch popup; the Integer it reports is passed straight to switchType, and the
        // Kotlin callback's return value is null.
        ivRight.setOnClickListener(v -> {
            Function1<Integer, Unit> listener = new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    switchType(integer);
                    return null;
                }
            };
            GroupNumberSwitchPop pop = new GroupNumberSwitchPop(mContext, listener);
            new XPopup.Builder(GroupMemberActivity.this)
                    .asCustom(pop)
                    .show();

        });
        // Pushes the member-list page-show event key once all views are wired up.
        EventObKt.pushEvent(EventKey.INSTANCE.getGroup_MemberList_PageShow());
    }


    /**
     * Does nothing when the requested view is already showing. Type 0 shows the normal view; any
     * other value shows the level view. Level data is fetched only while levelBeans is still
     * empty, so after one non-empty load, repeated switches reuse it.
     */
    private void switchType(int selectedType) {
        if (selectedType == this.selectedType) {
            return;
        }
        this.selectedType = selectedType;
        if (selectedType == 0) {
            rlNormal.setVisibility(View.VISIBLE);
            rlLevel.setVisibility(View.GONE);
        } else {
            rlNormal.setVisibility(View.GONE);
            rlLevel.setVisibility(View.VISIBLE);
            if (levelBeans.size() == 0) {
                fetchLevelList();
            }

        }
    }

    /**
     * Builds the level list over levelItemBeans. It is called from the level fetch after that list
     * has been filled.
     */
    private void initRecyclerLevel() {
        recyclerViewLevel = findViewById(R.id.recycler_level);
        recyclerViewLevel.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new BaseQuickAdapter<GroupNumberLevelItemBean, BaseViewHolder>(R.layout.item_group_number_rank, levelItemBeans) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, GroupNumberLevelItemBean item) {
                TextView tvLevel = baseViewHolder.getView(R.id.tv_count);
                String group = item.getName() + "（" + item.getNum() + "人）";
                // A level header shows only on a level's first row. For example, items named Gold,
                // Gold, Silver give a header "Gold（2人）" on row 0, none on row 1, and "Silver（…人）"
                // on row 2, because row 2's name differs from row 1's.
                if (baseViewHolder.getLayoutPosition() == 0) {
                    tvLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText(group);
                } else {
                    GroupNumberLevelItemBean lastBean = levelItemBeans.get(baseViewHolder.getLayoutPosition() - 1);
                    if (lastBean.getName().equals(item.getName())) {
                        tvLevel.setVisibility(View.GONE);
                    } else {
                        tvLevel.setVisibility(View.VISIBLE);
                        tvLevel.setText(group);
                    }
                }

                CircleImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
                ImageView ivLevelBg = baseViewHolder.getView(R.id.iv_level);
                TextView tvName = baseViewHolder.getView(R.id.tv_name);
                TextView tvScore = baseViewHolder.getView(R.id.tv_score);
                // The avatar comes from the local user-info provider; when no info or no avatar
                // exists, the image view is hidden instead of showing a placeholder.
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getAccountId());
                String avatar = null;
                if (userInfo != null) {
                    avatar = userInfo.getAvatar();
                }
                if (avatar != null) {
                    ivAvatar.setVisibility(View.VISIBLE);
                    GlideUtil.setImage(avatar, ivAvatar, R.mipmap.icon_default_avatar);
                } else {
                    ivAvatar.setVisibility(View.GONE);
                }

                // Clearing the Glide target when there is no background keeps a recycled row from
                // showing the previous row's level image.
                String levelBg = item.getGradeBackgroundUrl();
                if (levelBg != null) {
                    Glide.with(GroupMemberActivity.this).load(levelBg).into(ivLevelBg);
                } else {
                    Glide.with(GroupMemberActivity.this).clear(ivLevelBg);
                }

                Integer score = TeamHelper.getTeamNumberIntegral(item.getAccountId());
                // The score text is set only when a value exists, and cleared otherwise.
                if (score != null) {
                    tvScore.setText("成长值：" + score);
                } else {
                    tvScore.setText("");
                }
                // The name comes from TeamHelper for this team, not from the level data, which
                // carries only the level fields and account id.
                tvName.setText(TeamHelper.getDisplayNameWithoutMe(teamId, item.getAccountId()));
            }
        };
        recyclerViewLevel.setAdapter(levelAdapter);
    }

    @Override
    protected boolean needUIMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Search runs only on the keyboard search action, not while typing. Clearing the text to empty
     * restores the full list.
     */
    private void setSearchListener() {
        search_view = findViewById(R.id.search_view);
        //设置搜索栏监听
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                //切换到普通视图
                switchType(0);
                searchMembers.clear();
                searchKey = search_view.getText().toString().trim();
                // Matching is a plain case-sensitive substring test on the team nick. Members with
                // no team nick never match. An empty key matches every member that has a nick,
                // since contains("") is true.
                for (int i = 0; i < groupMembers.size(); i++) {
                    if (groupMembers.get(i) != null
                            && groupMembers.get(i).getTeamNick() != null
                            && groupMembers.get(i).getTeamNick().contains(searchKey)) {
                        searchMembers.add(groupMembers.get(i));
                    }
                }
                // The adapter is given the key along with search mode and the result list; it is
                // switched back by passing "" and false.
                adapter.setSearchMode(searchKey, true);
                adapter.setNewData(searchMembers);
                return true;
            }
            return false;
        });
        //设置搜索关键词清空事件
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change to empty text resets the list; editing to other text keeps the
                // last results until the search action runs again.
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.setSearchMode("", false);
                    adapter.setNewData(groupMembers);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears the normal and manager lists before the asynchronous fetch refills them. A teamType
     * other than "team" or "superTeam" loads nothing.
     */
    private void requestData() {
        groupMembers.clear();
        managerMembers.clear();
        if (teamType.equals("team")) {
            fetchTeamNumbers();
        } else if (teamType.equals("superTeam")) {
            fetchSuperTeamNumbers();
        }
    }

    /**
     * Fetches the team's members and splits them by type: normal members go to groupMembers,
     * managers to managerMembers, and the owner to owner. It then assembles the final order and
     * refreshes the list and index bar. Nothing changes on failure or on an empty result.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void fetchTeamNumbers() {
        //    获取该群的成员，并分别加入群主、群管、普通群成员中
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, (success, result, code) -> {
            if (success && result != null && !result.isEmpty()) {
                String account;
                String showName;
                String avatar;
                TeamMemberType memberType;

                // Without remarks, the five-argument GroupMember constructor is used. With
                // remarks, each member's remark is looked up and passed to the six-argument
                // constructor.
                if (remarkBeanList == null || remarkBeanList.size() == 0) {
                    //没有备注的展示方法
                    for (TeamMember member : result) {
                        account = member.getAccount();
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                        avatar = userInfo != null ? userInfo.getAvatar() : null;
                        //群成员昵称展示为：好友备注>群昵称>昵称>账号
                        showName = getShowNameInGroup(member, userInfo);
                        memberType = member.getType();
                        // Only normal members add to letterList, so owner and manager letters
                        // never appear in the index bar.
                        if (memberType == TeamMemberType.Normal) {
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, teamId);
                            groupMember.setAvatar(avatar);
                            groupMembers.add(groupMember);
                            if (!letterList.contains(groupMember.getFirstLetter())) {
                                letterList.add(groupMember.getFirstLetter());
                            }
                        } else if (memberType == TeamMemberType.Owner) {
                            owner = new GroupMember("nala", account, memberType, showName, teamId);
                            owner.setAvatar(avatar);
                        } else if (memberType == TeamMemberType.Manager) {
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, teamId);
                            groupMember.setAvatar(avatar);
                            managerMembers.add(groupMember);
                        }
                    }

                } else {
                    //有备注的展示方法
                    for (TeamMember member : result) {
                        account = member.getAccount();
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                        avatar = userInfo != null ? userInfo.getAvatar() : null;
                        //群成员昵称展示为：好友备注>群昵称>昵称>账号
                        showName = getShowNameInGroup(member, userInfo);
                        memberType = member.getType();
                        if (memberType == TeamMemberType.Normal) {
                            String remark = "";
                            // Linear scan of the remark list for this account; the first match
                            // wins and "" stands for no remark. For example, remarks [{u1,"Boss"}]
                            // give u1 "Boss" and u2 "".
                            for (int i = 0; i < remarkBeanList.size(); i++) {
                                if (account.equals(remarkBeanList.get(i).getAccountId())) {
                                    remark = remarkBeanList.get(i).getNick();
                                    break;
                                }
                            }
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, remark, teamId);
                            groupMember.setAvatar(avatar);
                            groupMembers.add(groupMember);
                            if (!letterList.contains(groupMember.getFirstLetter())) {
                                letterList.add(groupMember.getFirstLetter());
                            }
                        } else if (memberType == TeamMemberType.Owner) {
                            String remark = "";
                            for (int i = 0; i < remarkBeanList.size(); i++) {
                                if (account.equals(remarkBeanList.get(i).getAccountId())) {
                                    remark = remarkBeanList.get(i).getNick();
                                    break;
                                }
                            }
                            owner = new GroupMember("nala", account, memberType, showName, remark, teamId);
                            owner.setAvatar(avatar);
                        } else if (memberType == TeamMemberType.Manager) {
                            String remark = "";
                            for (int i = 0; i < remarkBeanList.size(); i++) {
                                if (account.equals(remarkBeanList.get(i).getAccountId())) {
                                    remark = remarkBeanList.get(i).getNick();
                                    break;
                                }
                            }
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, remark, teamId);
                            groupMember.setAvatar(avatar);
                            managerMembers.add(groupMember);
                        }
                    }

                }
                //对普通成员排序，群管保持原有顺序，排在群主之后
                Collections.sort(groupMembers);
                groupMembers.addAll(0, managerMembers);
                groupMembers.add(0, owner);
                // Any search state is reset, since groupMembers was rebuilt from the fetch.
                adapter.setSearchMode("", false);
                adapter.notifyDataSetChanged();
                refreshIndexBar();
            }
        });
    }

    /**
     * Same build as fetchTeamNumbers, but it reads super team members through the super team
     * provider and names them with getShowNameInSuperTeam.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void fetchSuperTeamNumbers() {
        NimUIKit.getSuperTeamProvider().fetchTeamMemberList(teamId, (success, result, code) -> {
            if (success && result != null && !result.isEmpty()) {
                String account;
                String showName;
                String avatar;
                TeamMemberType memberType;

                if (remarkBeanList == null || remarkBeanList.size() == 0) {
                    //没有备注的展示方法
                    for (SuperTeamMember member : result) {
                        account = member.getAccount();
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                        avatar = userInfo != null ? userInfo.getAvatar() : null;
                        //群成员昵称展示为：好友备注>群昵称>昵称>账号
                        showName = getShowNameInSuperTeam(member, userInfo);
                        memberType = member.getType();
                        if (memberType == TeamMemberType.Normal) {
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, teamId);
                            groupMember.setAvatar(avatar);
                            groupMembers.add(groupMember);
                            if (!letterList.contains(groupMember.getFirstLetter())) {
                                letterList.add(groupMember.getFirstLetter());
                            }
                        } else if (memberType == TeamMemberType.Owner) {
                            owner = new GroupMember("nala", account, memberType, showName, teamId);
                            owner.setAvatar(avatar);
                        } else if (memberType == TeamMemberType.Manager) {
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, teamId);
                            groupMember.setAvatar(avatar);
                            managerMembers.add(groupMember);
                        }
                    }

                } else {
                    //有备注的展示方法
                    for (SuperTeamMember member : result) {
                        account = member.getAccount();
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                        avatar = userInfo != null ? userInfo.getAvatar() : null;
                        //群成员昵称展示为：好友备注>群昵称>昵称>账号
                        showName = getShowNameInSuperTeam(member, userInfo);
                        memberType = member.getType();
                        if (memberType == TeamMemberType.Normal) {
                            String remark = "";
                            for (int i = 0; i < remarkBeanList.size(); i++) {
                                if (account.equals(remarkBeanList.get(i).getAccountId())) {
                                    remark = remarkBeanList.get(i).getNick();
                                    break;
                                }
                            }
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, remark, teamId);
                            groupMember.setAvatar(avatar);
                            groupMembers.add(groupMember);
                            if (!letterList.contains(groupMember.getFirstLetter())) {
                                letterList.add(groupMember.getFirstLetter());
                            }
                        } else if (memberType == TeamMemberType.Owner) {
                            String remark = "";
                            for (int i = 0; i < remarkBeanList.size(); i++) {
                                if (account.equals(remarkBeanList.get(i).getAccountId())) {
                                    remark = remarkBeanList.get(i).getNick();
                                    break;
                                }
                            }
                            owner = new GroupMember("nala", account, memberType, showName, remark, teamId);
                            owner.setAvatar(avatar);
                        } else if (memberType == TeamMemberType.Manager) {
                            String remark = "";
                            for (int i = 0; i < remarkBeanList.size(); i++) {
                                if (account.equals(remarkBeanList.get(i).getAccountId())) {
                                    remark = remarkBeanList.get(i).getNick();
                                    break;
                                }
                            }
                            GroupMember groupMember = new GroupMember("nala", account, memberType, showName, remark, teamId);
                            groupMember.setAvatar(avatar);
                            managerMembers.add(groupMember);
                        }
                    }

                }
                //对普通成员排序，群管保持原有顺序，排在群主之后
                Collections.sort(groupMembers);
                groupMembers.addAll(0, managerMembers);
                groupMembers.add(0, owner);
                adapter.setSearchMode("", false);
                adapter.notifyDataSetChanged();
                refreshIndexBar();
            }
        });

    }

    //更新并展示出右侧的indexbar索引条
    private void refreshIndexBar() {
        //定位英文字母表数据并展示
        String[] letterArray = new String[letterList.size()];
        // The letters are copied to an array so they can be sorted for display with the
        // Chinese-locale collator. letterList itself keeps insertion order.
        letterList.toArray(letterArray);
        //按中文排序规则排列
        Arrays.sort(letterArray, Collator.getInstance(Locale.CHINA));
        indexBar.setDataResource(letterArray);
    }

    /**
     * Picks the first non-empty of friend alias, team nick and user name, and falls back to the
     * account. For example, with no alias, team nick "Lily" and user name "L", it returns "Lily";
     * with all three empty, it returns the account id.
     */
    private String getShowNameInGroup(TeamMember member, UserInfo userInfo) {
        String account = member.getAccount();
        String friendAlias = NimUIKit.getContactProvider().getAlias(account);
        String showName;
        if (TextUtils.isEmpty(friendAlias)) {
            String teamNick = member.getTeamNick();
            if (TextUtils.isEmpty(teamNick)) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                    showName = userInfo.getName();
                } else {
                    showName = account;
                }
            } else {
                showName = teamNick;
            }
        } else {
            showName = friendAlias;
        }
        return showName;
    }

    /**
     * Same priority as getShowNameInGroup (alias, team nick, user name, account), applied to a
     * super team member.
     */
    private String getShowNameInSuperTeam(SuperTeamMember member, UserInfo userInfo) {
        String account = member.getAccount();
        String friendAlias = NimUIKit.getContactProvider().getAlias(account);
        String showName;
        if (TextUtils.isEmpty(friendAlias)) {
            String teamNick = member.getTeamNick();
            if (TextUtils.isEmpty(teamNick)) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                    showName = userInfo.getName();
                } else {
                    showName = account;
                }
            } else {
                showName = teamNick;
            }
        } else {
            showName = friendAlias;
        }
        return showName;
    }

    /**
     * Asks the team service to remove the single account. Only on success are local rows dropped,
     * and the failure and exception callbacks leave the list unchanged.
     */
    private void removeMember(String account) {
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        NIMClient.getService(TeamService.class).removeMembers(teamId, accounts).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                XUtils.showSuccessToast("删除成功");
                // The account is dropped from both the full list and the search results, so the
                // adapter's current data loses it whichever list it shows.
                removeFromList(groupMembers, account);
                removeFromList(searchMembers, account);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Walks backwards so that removing an index does not shift the entries still to be visited;
     * every matching entry is removed, and null entries are skipped.
     */
    private void removeFromList(List<GroupMember> list, String account) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) != null && account.equals(list.get(i).getAccount())) {
                list.remove(i);
            }
        }
    }

    /**
     * The "account" extra carries the team id, and "team_type" selects which member fetch
     * requestData runs.
     */
    public static void start(Context context, String account, String teamType) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("team_type", teamType);
        context.startActivity(intent);
    }


    /**
     * 获取群内备注列表
     */
    private void fetchRemarkList() {
        // When no API instance is available, it returns without loading members, so the member
        // list stays empty.
        IMApiManager api = IMApiManager.getInstance(this);
        if (api == null) {
            return;
        }
        Observer<List<GroupRemarkBean>> callback = new Observer<List<GroupRemarkBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The loading dialog covers the time until onComplete or onError; member loading
                // then continues asynchronously after it.
                loadingDialog.show();
            }

            @Override
            public void onNext(@NonNull List<GroupRemarkBean> list) {
                // The member build waits for remarks, so each GroupMember gets its remark at
                // creation time.
                remarkBeanList = list;
                requestData();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed remark fetch still loads members, with the current remarkBeanList
                // (empty by default), so the list is built without remarks.
                requestData();
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();

            }
        };
        // The request is keyed by the group id and the current user's account, since remarks
        // belong to the viewer.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", teamId);
        map.put("accountId", NimUIKit.getAccount());
        api.fetchGroupRemarks(map, callback);

    }

    /**
     * 获取群等级成员列表
     */
    private void fetchLevelList() {
        // Fetches members grouped by level and flattens them for the level list; on error, only
        // the dialog is dismissed, so levelBeans stays empty and the next switch to the level view
        // tries again.
        IMApiManager api = IMApiManager.getInstance(this);
        if (api == null) {
            return;
        }
        Observer<List<GroupNumberLevelBean>> callback = new Observer<List<GroupNumberLevelBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                loadingDialog.show();
            }

            @Override
            public void onNext(@NonNull List<GroupNumberLevelBean> list) {
                levelBeans = list;
                levelItemBeans.clear();
                // Each level yields one item per account, and every item carries that level's
                // member count. For example, Gold with [a, b] and Silver with [c] give three
                // items: Gold/2/a, Gold/2/b, Silver/1/c.
                for (int i = 0; i < levelBeans.size(); i++) {
                    GroupNumberLevelBean levelBean = levelBeans.get(i);
                    List<String> accountIds = levelBean.getAccountIds();
                    for (int j = 0; j < accountIds.size(); j++) {
                        GroupNumberLevelItemBean itemBean = new GroupNumberLevelItemBean(levelBean.getName(), accountIds.size(), levelBean.getGradeBackgroundUrl(), accountIds.get(j));
                        levelItemBeans.add(itemBean);
                    }
                }
                // A new adapter is built over the refilled levelItemBeans each time data arrives.
                initRecyclerLevel();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();

            }
        };
        // Level ranking is requested only by group id.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", teamId);
        api.fetchGroupMemberLevelSort(map, callback);

    }


}
