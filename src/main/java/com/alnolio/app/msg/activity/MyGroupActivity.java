/*
 * Lists the user's groups from the server a page at a time and opens a chat session for a tapped
 * group. getMyGroupList is the single request path. onCreate, pull-to-refresh, the search action
 * and clearing the search box all call it as a refresh with pageNum reset to 1, while loadMore
 * calls it to fetch the next page. listSearchName is set only by refresh calls and ties later
 * pages to the name the current list was asked with.
 */
package com.alnolio.app.msg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrovan.commonlib.data.entity.MyGroupVo;
import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;
import com.alnolio.app.chat.v1.utils.SessionHelper;
import com.alnolio.app.msg.adapter.MyGroupAdapter;
import com.alnolio.app.msg.base.BaseListActivity;
import com.alnolio.app.msg.http.HttpCall;
import com.alnolio.app.msg.util.XLog;
import com.alnolio.app.msg.util.XUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的群聊列表界面
 */

public class MyGroupActivity extends BaseListActivity<MyGroupVo.RecordsDTO, MyGroupAdapter> {
    private ClearEditText search_view;//搜索框
    private RelativeLayout rlCheck;//群聊审核
    private String listSearchName = ""; // the name the shown list was asked with

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_group);

        // Set before the first request, so every page, the first included, asks for 20 records.
        pageSize = 20;
        initViews();
        getMyGroupList("", false, true);
    }

    private void initViews() {
        initHeadView("我的群聊");
        search_view = findViewById(R.id.search_view);
        rlCheck = findViewById(R.id.rl_check);
        adapter = new MyGroupAdapter(R.layout.item_my_group, list);
        emptyView = findViewById(R.id.empty_view);
        initRecyclerViewsWithEmptyView(emptyView, "暂无数据");
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyGroupVo.RecordsDTO item = (MyGroupVo.RecordsDTO) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The kind of group decides the session type; a record that is neither normal nor
                // super opens nothing.
                if (item.isNormalTeam()) {
                    SessionHelper.startTeamSession(mContext, item.getGroupId());
                } else if (item.isSuperTeam()) {
                    SessionHelper.startSuperTeamSession(mContext, item.getGroupId());
                }
            }
        });
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search; other actions return false so
            // default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                pageNum = 1;
                // Empty trimmed text also goes this way, as a search-mode request with an empty
                // name.
                getMyGroupList(search_view.getText().toString().trim(), true, true);
                return true;
            }
            return false;
        });
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit but acts only when the box becomes empty, for example after
                // the clear button, and then reloads the unfiltered first page.
                if (TextUtils.isEmpty(s.toString())) {
                    pageNum = 1;
                    getMyGroupList("", false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGroupCheckedActivity.Companion.open(MyGroupActivity.this);
            }
        });
    }


    /**
     * 获取群聊列表
     */
    private void getMyGroupList(String searchName, boolean searchMode, boolean isRefresh) {
        // Only refresh calls record the name, so load-more pages keep the filter of the list they
        // extend.
        if (isRefresh) {
            listSearchName = searchName;
        }
        HttpCall httpCall = HttpCall.getInstance();
        if (httpCall != null) {
            Observer<MyGroupVo> observer = new Observer<MyGroupVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MyGroupVo myGroupVo) {
                    ((MyGroupAdapter) adapter).setSearchMode(searchName, searchMode);
                    showSuccessView2(isRefresh, myGroupVo.getRecords());
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    showErrorView2(isRefresh);
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("searchName", searchName);
            // currentPage is pageNum: refresh paths set it to 1 and loadMore increments it.
            map.put("currentPage", pageNum);
            map.put("pageSize", pageSize);
            httpCall.getMyGroupList(map, observer);
        }
    }

    @Override
    protected void loadMore() {
        // The page number advances before the request, so it asks for the next page. Load-more
        // goes on with the name the shown list was asked with; refresh always queries with an
        // empty name.
        pageNum++;
        // For example, after a search for "abc", loadMore asks for page 2 with "abc" and search
        // mode on. After a plain refresh listSearchName is empty, so page 2 comes unfiltered with
        // search mode off.
        getMyGroupList(listSearchName, !TextUtils.isEmpty(listSearchName), false);
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh drops any search filter and reloads page 1 with an empty name, even if
        // text remains in the box.
        pageNum = 1;
        getMyGroupList("", false, true);
    }
}
