/*
 * Shows a single-column list of goods samples, with the applicable samples first and then the
 * non-applicable ones. Data is fetched again on every onResume through RestClient, and each
 * subscription is collected in a shared CompositeDisposable. onDestroy disposes that
 * CompositeDisposable and clears the adapter's timer. Failed requests are ignored, so the list
 * keeps whatever it last showed.
 */
package com.alnolio.app.goods;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.adapter.SampleListAdapter;
import com.alnolio.app.api.RestClient;
import com.alnolio.app.bean.SampleCenterModel;
import com.alnolio.app.bean.SampleVO;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager;
import com.alnolio.app.widget.StaggeredDividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class SampleCenterActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SampleListAdapter adapter;
    /**
     * Collects every request subscription made in initData, so onDestroy can dispose all of them,
     * including ones still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_center);
        recyclerView = findViewById(R.id.sample_recycler);
        // One span in the vertical direction, so the staggered grid behaves as a plain list, with
        // 4dp spacing added by the divider decoration below.
        ScrollStaggeredGridLayoutManager staggeredGridLayoutManager = new ScrollStaggeredGridLayoutManager(1,1);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, Utils.dp2px(4)));
        adapter = new SampleListAdapter(R.layout.item_goods_sample_card);
        recyclerView.setAdapter(adapter);
        adapter.setContext(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs here rather than in onCreate, so the list is refreshed each time the screen comes
        // back to the foreground, for example after returning from another screen.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.clearTimer();
        disposables.dispose();
    }

    private void initData(){
        RestClient restClient = RestClient.getInstanse(this);
        // When RestClient cannot be obtained, no request is made and the list keeps its current
        // contents.
        if(restClient!=null){
            Observer<SampleCenterModel> observer = new Observer<SampleCenterModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(SampleCenterModel sampleCenterModel) {
                    // Builds a new list each time, so setNewData replaces the adapter's contents
                    // rather than adding to them.
                    List<SampleVO> list = new ArrayList<>();
                    list.addAll(sampleCenterModel.getApplyList());
                    if(sampleCenterModel.getNoApplyList().size()>0){
                        // Only the first non-applicable sample gets this marker string, and only
                        // when that group is non-empty.
                        sampleCenterModel.getNoApplyList().get(0).setPriceToString("NOT_ALLOW_APPLY");
                        list.addAll(sampleCenterModel.getNoApplyList());
                    }
                    adapter.setNewData(list);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Map<String,Object> param = new HashMap<>();
            param.put("token",MzdkApplication.getInstance().getToken());
            restClient.getSampleCenter(param,observer);
        }
    }
}
