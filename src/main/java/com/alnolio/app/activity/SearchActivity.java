/*
 * Search screen that runs keyword searches, keeps a search history for each user and shows results
 * in one SearchResultFragment inside the search_recommend frame. A search starts from the keyboard
 * action or a tap on a history tag. The first search creates the fragment with the keyword, later
 * ones post the keyword on the "search_key_word" LiveEventBus channel, and showFragment then adds
 * the fragment or shows it again. History is stored through MMKVHelperKt under the user id plus
 * "_search_history", reloaded in onResume and after each change, and cleared by the clear icon.
 */
package com.alnolio.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrovan.commonlib.UserManager;
import com.melrovan.commonlib.ext.MMKVHelperKt;
import com.melrovan.commonlib.widget.ClearEditText;
import com.melrovan.utils.KeyboardUtils;
import com.alnolio.app.R;
import com.alnolio.app.adapter.FlowLayoutAdapter;
import com.alnolio.app.fragment.SearchResultFragment;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.FlowLayout;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private FlowLayout mSearchList;
    private ImageView mClearAll;
    private ClearEditText mSearchView;//搜索框
    private FlowLayoutAdapter<String> mSearchRecyclerAdapter;
    private ImageView ivClose;
    private FrameLayout recommendLayout; // 搜索建议
    private SearchResultFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.bg_white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mSearchList = (FlowLayout) findViewById(R.id.history_list);
        mClearAll = (ImageView) findViewById(R.id.history_clear);
        mClearAll.setOnClickListener(this);
        mSearchView = (ClearEditText) findViewById(R.id.search_view);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> finish());
        // Reacts to the send action or an Enter key. When there is a key event, only its ACTION_UP
        // runs the search, so one press does not search twice, and every send or Enter event is
        // consumed.
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // 软键盘动作没有按键事件时也执行搜索
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    if (mSearchView.getText() != null) {
                        String text = mSearchView.getText().toString();
                        recommendLayout.setVisibility(View.VISIBLE);
                        if (null == fragment) {
                            fragment = SearchResultFragment.Companion.instance(text);
                        } else {
                            sendKeyWord(text);
                        }
                        // Empty input still opens the results but is not added to history.
                        if (!text.isEmpty()) {
                            MMKVHelperKt.saveList(UserManager.INSTANCE.getUserId() + "_search_history", text, 15);
                        }
                        loadSearchHistory();
                        showFragment(fragment);
                    }
                }
                return true;
            }
            return false;
        });
        Utils.showKeyBoard(mSearchView);
        // Assigned after the editor listener is attached, which is enough because the listener
        // reads it only when it fires later.
        recommendLayout = (FrameLayout) findViewById(R.id.search_recommend);
        getSupportFragmentManager().beginTransaction();
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box hides the results frame; the frame comes back only on the next
                // search.
                if (TextUtils.isEmpty(s)) {
                    recommendLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Prefilled after the watcher is attached, so the watcher also runs for this text and
        // hides the frame when the extra is null or empty.
        mSearchView.setText(getIntent().getStringExtra("searchText"));
        findViewById(R.id.icon_back).setOnClickListener(this);
        // Hides the base toolbar; this works because setContentView has already installed it as
        // the action bar.
        hiddenActionbar();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history_clear:
                MMKVHelperKt.clearList(UserManager.INSTANCE.getUserId() + "_search_history");
                loadSearchHistory();
                break;
            case R.id.text:
                // A tapped history tag carries its term in the view tag set by loadSearchHistory;
                // it searches like the keyboard action but does not save the term again.
                String value = (String) view.getTag();
                recommendLayout.setVisibility(View.VISIBLE);
                if (null == fragment) {
                    fragment = SearchResultFragment.Companion.instance(value);
                } else {
                    sendKeyWord(value);
                }
                mSearchView.setText(value);
                showFragment(fragment);
                break;
            case R.id.icon_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSearchHistory();
    }

    private void showFragment(SearchResultFragment fragment1) {
        View current = getCurrentFocus();
        if (null != current) {
            current.clearFocus();
        }
        KeyboardUtils.hideSoftInput(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // The fragment is added on first display and only shown after that, so it is never added
        // to the frame twice.
        if (!fragments.contains(fragment1)) {
            transaction.add(R.id.search_recommend, fragment1);
        } else {
            transaction.show(fragment1);
        }
        transaction.commit();
    }

    private void loadSearchHistory() {
        // A new adapter is built on each call rather than the old one being updated; each tag's
        // text view holds its term and sends clicks to onClick.
        List<String> historyList = (List<String>) MMKVHelperKt.getHistoryList(UserManager.INSTANCE.getUserId() + "_search_history");
        mSearchRecyclerAdapter = new FlowLayoutAdapter<String>(historyList) {
            @Override
            public int getItemLayoutID(int position, String object) {
                return R.layout.item_text_view;
            }

            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                holder.setText(R.id.text, item);
                holder.getView(R.id.text).setTag(item);
                holder.getView(R.id.text).setOnClickListener(SearchActivity.this);
            }

            @Override
            public void onItemClick(int position, String obj) {
            }
        };
        mSearchList.setAdapter(mSearchRecyclerAdapter);
        // The clear icon is shown only when the history has entries.
        mClearAll.setVisibility(0 < historyList.size() ? View.VISIBLE : View.GONE);
    }

    private void sendKeyWord(String text) {
        // After the first search the fragment gets new keywords only through this channel, not
        // directly.
        LiveEventBus.get("search_key_word").post(text);
    }
}
