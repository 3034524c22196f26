/*
 * Shows a paged list of sample applications filtered by one of four status tabs. Loads come from
 * initData: at startup (through onResume), on return to the screen, on a tab click, on an
 * "ApplyListNotify" event, and when the list is scrolled to the bottom. Each load sends the stored
 * token, currentPage and the status's enum string to the REST client. Its observer appends results
 * to a shared list and advances the page. currentPage, loading and sampleApplyModelList are shared
 * by the scroll listener, the event handler, the tab listener and the observer, all on the main
 * thread.
 */
package com.alnolio.app.home.my.serv;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.adapter.SampleApplyAdapter;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.SampleApplyModel;
import com.alnolio.app.databinding.ActivitySampleApplyListBinding;
import com.alnolio.app.msg.bean.MessageEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SampleApplyListActivity extends AppCompatActivity {

    private SampleApplyAdapter adapter;
    private RecyclerView recyclerView;
    private ActivitySampleApplyListBinding mBinding;
    /**
     * Next page to request; it starts at 1 and advances only after a successful response. Resume,
     * the notify event and a tab click reset it to 1.
     */
    private int currentPage = 1;
    /**
     * True from the moment a request is sent until onNext or onError runs. Only the scroll
     * listener checks it, so other triggers may still overlap a pending load.
     */
    private boolean loading;
    private TextView status1;
    private TextView status2;
    private TextView status3;
    private TextView status4;
    /**
     * Selected tab, 1 to 4. It is pushed to the binding and also used as the index into
     * statusEnums.
     */
    private int status = 1;
    private View.OnClickListener btnListener;
    /**
     * Indexed by status, so slot 0 is never sent while status stays between 1 and 4.
     */
    private String[] statusEnums = {"", "WAIT", "PASS", "FINISH", "NOT_PASS"};
    /**
     * Items accumulated across pages. The same instance is handed to the adapter on every
     * response.
     */
    private List<SampleApplyModel> sampleApplyModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sample_apply_list);
        mBinding.setStatus(status);
        status1 = findViewById(R.id.status1);
        status2 = findViewById(R.id.status2);
        status3 = findViewById(R.id.status3);
        status4 = findViewById(R.id.status4);
        // Must run after setContentView, because the listener is installed through mBinding.
        initOnClick();
        findViewById(R.id.back_img).setOnClickListener(v -> {
            finish();
        });
        recyclerView = (RecyclerView) findViewById(R.id.sample_recycler);
        LinearLayoutManager sampleLinearLayoutManager = new LinearLayoutManager(this);
        sampleLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(sampleLinearLayoutManager);
        adapter = new SampleApplyAdapter(R.layout.item_sample_center_list);
        recyclerView.setAdapter(adapter);
        adapter.setContext(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) returning false means the list cannot scroll further
                // down, so the last row is visible.
                if (!recyclerView.canScrollVertically(1)) {
                    // With fewer than 10 items the first page is taken as the whole list and no
                    // further page is requested. The loading flag keeps repeated scroll callbacks
                    // from sending duplicate requests.
                    if (sampleApplyModelList.size() >= 10 && !loading) {
                        //去加载事件
                        initData();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String tag = messageEvent.getMsg();
        // Only this tag triggers a reload, from page 1 and with the current tab kept. Other
        // messages are ignored.
        if (tag.equals("ApplyListNotify")) {
            currentPage = 1;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the screen's first load as well as its
        // refresh when returning.
        currentPage = 1;
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initOnClick() {
        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an id matching no case, status and page stay as they are, but the binding
                // update and reload below still run.
                switch (v.getId()) {
                    case R.id.status1:
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status = 1;
                        status1.setTypeface(Typeface.DEFAULT_BOLD);
                        status2.setTypeface(Typeface.DEFAULT);
                        status3.setTypeface(Typeface.DEFAULT);
                        status4.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.status2:
                        status = 2;
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status1.setTypeface(Typeface.DEFAULT);
                        status2.setTypeface(Typeface.DEFAULT_BOLD);
                        status3.setTypeface(Typeface.DEFAULT);
                        status4.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.status3:
                        status = 3;
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status1.setTypeface(Typeface.DEFAULT);
                        status2.setTypeface(Typeface.DEFAULT);
                        status3.setTypeface(Typeface.DEFAULT_BOLD);
                        status4.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.status4:
                        status = 4;
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status1.setTypeface(Typeface.DEFAULT);
                        status2.setTypeface(Typeface.DEFAULT);
                        status3.setTypeface(Typeface.DEFAULT);
                        status4.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                }
                // Each tab case resets the page and clears the list, so the reload that follows
                // starts the newly chosen status from page 1.
                mBinding.setStatus(status);
                initData();
            }
        };
        mBinding.setOnclick(btnListener);
    }


    private void initData() {

        RestClient restClient = RestClient.getInstanse(this);

        // Returns before loading is set, so no request is made and the scroll guard stays open.
        if (restClient == null)
            return;

        Observer<List<SampleApplyModel>> resultObservable = new Observer<List<SampleApplyModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SampleApplyModel> sampleApplyModels) {
                loading = false;
                // Resume and the notify event reset currentPage without clearing the list.
                // Clearing here on page 1 keeps fresh results from being appended to the old ones.
                if (currentPage == 1) sampleApplyModelList.clear();
                sampleApplyModelList.addAll(sampleApplyModels);
                adapter.setNewData(sampleApplyModelList);
                // Example: page 1 returns 10 items, so the list holds 10 and currentPage becomes
                // 2. The next bottom scroll requests page 2.
                currentPage++;
            }

            @Override
            public void onError(Throwable e) {
                // The page is not advanced on error, so the next bottom scroll asks for the same
                // page again.
                loading = false;
            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("token", MzdkApplication.getInstance().getToken());
        params.put("currentPage", currentPage);
        // For example, status 3 sends "FINISH".
        params.put("statusEnum", statusEnums[status]);
        // Set just before sending, so the flag covers exactly the pending request.
        loading = true;
        restClient.getSampleApply(params, resultObservable);
    }
}
