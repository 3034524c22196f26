/*
 * Shows a paged list of bills in which each bill row can expand to list its sub-orders.
 * billDataList holds the loaded bills. indexList is a flat list of ViewIndex entries, one per
 * visible row, that the adapter reads to tell bill rows from sub-order rows. netWorkRequest asks
 * for page currentPage + 1 under request code 100. callback appends the results (or replaces them
 * on the first page), moves currentPage forward, recomputes hasMore from totalRecord and rebuilds
 * indexList. Pull-to-refresh starts again from page 0, and binding the last row requests the next
 * page.
 */
package com.alnolio.app.home.my.serv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.alnolio.app.R;
import com.alnolio.app.bean.Action;
import com.alnolio.app.bean.BillData;
import com.alnolio.app.fragment.BaseFragment;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.order.OrdersDetailActivity;
import com.alnolio.app.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/* 财务对账 */
public class BillListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyView mEmpty;
    private RecyclerView.Adapter adapter;
    /**
     * Action read from the "action" argument; it selects the endpoint in getListAction.
     */
    private Action mAction;

    /**
     * One entry per visible row, in display order; it is replaced by a new list whenever data
     * arrives.
     */
    private List<ViewIndex> indexList = new ArrayList<>();
    private ArrayList<BillData> billDataList = new ArrayList<>();
    /**
     * Number of pages loaded so far; 0 means the next response replaces the list.
     */
    private int currentPage = 0;
    private boolean hasMore = true;
    /**
     * Set while a request is in flight, so binding the last row does not start a second load.
     */
    private boolean isLoading = false;

    /**
     * Position of a row: mainIndex points into billDataList, and subIndex is -1 for a bill row or
     * the sub-order position for an expanded row. open is only used on bill rows.
     */
    public static class ViewIndex {
        int mainIndex = -1;
        int subIndex = -1;
        boolean open = false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_list, null);

        swipeRefreshLayout = view.findViewById(R.id.bill_swipe_refresh);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPink);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the request ask for page 1 and makes the callback clear the
                // old bills.
                currentPage = 0;
                netWorkRequest();
            }
        });


        recyclerView = view.findViewById(R.id.bill_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mEmpty = view.findViewById(R.id.empty);
        final LayoutInflater thisInflater = LayoutInflater.from(getActivity());
        final View.OnClickListener mainIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewIndex index = (ViewIndex) view.getTag();

                int mainIndex = index.mainIndex;
                // ViewIndex does not override equals, so indexOf finds this exact object; a tag
                // that is no longer in the list throws.
                int position = indexList.indexOf(index);
                if (position < 0) {
                    throw new RuntimeException("index错误");
                }
                if (index.open) {
                    // 已展开 收起
                    index.open = false;
                    // Collapsing removes the rows that follow and share this mainIndex. In [B0,
                    // B0s0, B0s1, B1], collapsing B0 removes two rows and stops at B1.
                    while (position + 1 < indexList.size()) {
                        ViewIndex thisIndex = indexList.get(position + 1);
                        if (thisIndex.mainIndex == mainIndex) {
                            indexList.remove(position + 1);
                        } else {
                            break;
                        }
                    }
                } else {
                    // 展开
                    index.open = true;

                    int start = position + 1;
                    // Expanding inserts one row for each sub-order of this bill directly after it.
                    int subCount = billDataList.get(mainIndex).getSubOrderList().size();
                    for (int i = 0; i < subCount; i++) {
                        ViewIndex viewIndex = new ViewIndex();
                        viewIndex.mainIndex = mainIndex;
                        viewIndex.subIndex = i;
                        // Each insert goes after the previous one, so for 3 sub-orders the rows
                        // read subIndex 0, 1, 2.
                        indexList.add(start + i, viewIndex);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };

        final View.OnClickListener subIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewIndex index = (ViewIndex) view.getTag();
                Intent intent = new Intent(getActivity(), OrdersDetailActivity.class);
                // Opens the order detail, passing the sub-order's batchOrderId under the extra
                // name orderNum.
                List<BillData.SubOrder> subOrders = billDataList.get(index.mainIndex).getSubOrderList();
                BillData.SubOrder subOrder = subOrders.get(index.subIndex);
                intent.putExtra("orderNum", subOrder.batchOrderId);
                startActivity(intent);
            }
        };

        adapter = new RecyclerView.Adapter() {

            // Bill rows toggle their expansion on click, and sub-order rows open a detail screen.
            final static int VIEW_TYPE_BILL = 0;
            final static int VIEW_TYPE_EXPAND = 1;


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                RecyclerView.ViewHolder viewHolder = null;
                if(i == VIEW_TYPE_BILL){
                    View view = thisInflater.inflate(R.layout.item_bill_list, viewGroup, false);
                    view.setOnClickListener(mainIndexClickListener);
                    viewHolder = new BillViewHolder(view);
                }else{
                    View view = thisInflater.inflate(R.layout.item_bill_expand, viewGroup, false);
                    view.setOnClickListener(subIndexClickListener);
                    viewHolder = new ExpandHolder(view);
                }
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
                ViewIndex index = indexList.get(i);
                // The tag tells the shared click listeners which row was tapped, so it is reset on
                // every bind.
                viewHolder.itemView.setTag(index);
                if (viewHolder instanceof BillViewHolder) {
                    BillData data = billDataList.get(index.mainIndex);
                    BillViewHolder billViewHolder = (BillViewHolder) viewHolder;
                    billViewHolder.num.setText("流水号：" + data.getDealNum());
                    billViewHolder.time.setText(data.getTradeTime());
                    billViewHolder.money.setText("¥" + data.getPayPrice());
                    billViewHolder.status.setText(data.getTradeStatus());
                } else {
                    ExpandHolder expandHolder = (ExpandHolder) viewHolder;
                    List<BillData.SubOrder> subOrders = billDataList.get(index.mainIndex).getSubOrderList();
                    BillData.SubOrder subOrder = subOrders.get(index.subIndex);
                    expandHolder.orderNumTv.setText("订单号：" + subOrder.orderNum);
                    expandHolder.moneyTv.setText("¥" + subOrder.money);
                }
                // Reaching the last row loads the next page while more records remain and no load
                // is running.
                if (i == indexList.size() - 1) {
                    if (hasMore && !isLoading) {
                        // 加载更多
                        netWorkRequest();
                    }
                }
            }

            @Override
            public int getItemCount() {
                return indexList.size();
            }

            @Override
            public int getItemViewType(int position) {

                ViewIndex index = indexList.get(position);
                // A negative subIndex marks a bill row; any other value marks a sub-order row.
                if(index.subIndex < 0){
                    return VIEW_TYPE_BILL;
                }else{
                    return VIEW_TYPE_EXPAND;
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // The action is null when there are no arguments, which selects the default endpoint.
        mAction = getArguments() == null ? null : (Action)getArguments().getSerializable("action");

        netWorkRequest();
        return view;
    }


    @Override
    protected void netWorkRequest() {
        super.netWorkRequest();

        RequestParams params = new RequestParams();
        // The server pages start at 1, so a currentPage of 0 sends "1".
        params.put("currentPage", "" + (currentPage + 1));
        isLoading = true;
        HttpRequestManager.sendRequestTask(getListAction(), params, 100, this);
    }

    @Override
    public void callback(ResponseData responseData, int requestCode) {
        super.callback(responseData, requestCode);
        // isLoading is cleared before the finishing check, so a late response does not block later
        // loads.
        if (requestCode == 100) {
            isLoading = false;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        swipeRefreshLayout.setRefreshing(false);
        if (responseData == null || responseData.getJsonResult() == null) {
            return;
        }

        if(requestCode == 100){
            BaseJSONObject jsonObject = responseData.getJsonResult();
            BaseJSONArray objects = jsonObject.optBaseJSONArray("model");
            int totalRecord = jsonObject.optInt("totalRecord");

            if (objects != null && objects.length() > 0) {
                // The first page replaces the stored bills, and later pages are appended.
                if (currentPage == 0) {
                    billDataList.clear();
                }
                int count = objects.length();
                for (int i = 0; i < count; i++) {
                    BillData data = new BillData(objects.getJSONObject(i));
                    billDataList.add(data);
                }
                currentPage = currentPage + 1;
                // With totalRecord 45 and two pages of 20 loaded, size 40 is below 45, so more
                // pages remain; once size reaches 45, loading stops.
                hasMore = billDataList.size() < totalRecord;

                // Rebuilding makes new, collapsed ViewIndex entries, so any rows that were
                // expanded close again after each load.
                constructViewIndex(billDataList);
                adapter.notifyDataSetChanged();
                mEmpty.setVisibility(View.GONE);
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page changes nothing.
                if (currentPage == 0) {
                    billDataList.clear();
                    constructViewIndex(billDataList);
                    adapter.notifyDataSetChanged();
                    mEmpty.setEmptyDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.img_no_data));
                    mEmpty.bindEmpty("暂时没有数据哦");
                    mEmpty.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    protected String getListAction(){
        // The PLATFORM action reads the platform endpoint, and every other action, including null,
        // reads the default one.
        if(mAction == Action.PLATFORM){
            return "app/platform/purchase/dealInfo/index";
        }
        return "app/purchase/dealInfo/indexV5";
    }

    /**
     * Builds a new list with one collapsed bill row per bill. The adapter reads the field on each
     * call, so it picks up the new list.
     */
    private void constructViewIndex(List<BillData> datas) {
        int count = datas.size();
        indexList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            ViewIndex index = new ViewIndex();
            index.mainIndex = i;
            indexList.add(index);
        }

    }

    class BillViewHolder extends RecyclerView.ViewHolder{

        TextView status;
        TextView money;
        TextView num;
        TextView time;

        public BillViewHolder(View itemView) {
            super(itemView);
            status = (TextView) itemView.findViewById(R.id.bill_status);
            money = (TextView) itemView.findViewById(R.id.bill_money);
            num = (TextView) itemView.findViewById(R.id.bill_num);
            time = (TextView) itemView.findViewById(R.id.bill_time);

        }
    }


    class ExpandHolder extends RecyclerView.ViewHolder {

        TextView orderNumTv;
        TextView moneyTv;

        public ExpandHolder(View itemView) {
            super(itemView);
            orderNumTv = (TextView) itemView.findViewById(R.id.orderNumTv);
            moneyTv = (TextView) itemView.findViewById(R.id.moneyTv);

        }
    }


    @Override
    public String getTitle() {
        // Tab title used for the spot-bill list.
        return "现货单明细";
    }

    @Override
    protected void initTitle() {

    }
}
