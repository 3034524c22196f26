/*
 * Shows brand groups in a sticky-header list, with a search row on top and a letter sidebar that
 * jumps between groups. loadData requests "app/brand/listV2", and callback passes the "model"
 * array to fillData. fillData moves the "canAuthorize" and "isHot" groups to the front of dataList
 * and flattens the groups into allList, which is the adapter's only item source. Adapter position
 * p maps to allList index p - 1, because position 0 is always the search row. The sidebar letters
 * come from the ordinary group keys, and the adapter's SectionIndexer turns a letter back into a
 * position.
 */
package com.alnolio.app.home.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.alnolio.app.R;
import com.alnolio.app.activity.SearchActivity;
import com.alnolio.app.adapter.DividerItemDecoration;
import com.alnolio.app.bean.CategoryBrandItem;
import com.alnolio.app.bean.SubBrandItem;
import com.alnolio.app.brand.BrandDetailActivity;
import com.alnolio.app.fragment.BaseFragment;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.libs.sticky.StickyRecyclerHeadersAdapter;
import com.alnolio.app.libs.sticky.StickyRecyclerHeadersDecoration;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.widget.HotBrandView;
import com.alnolio.app.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandFragment extends BaseFragment {

    /**
     * Tag passed with the request, so callback can tell this response apart from others.
     */
    private static final int HTTP_TAG_LOAD_DATA = 1;
    /**
     * Group and sub-item key that marks the hot-brand block. It picks the hot view type and the
     * hot header label.
     */
    private static final String HOT_JSON_STR = "isHot";
    /**
     * Group and sub-item key that marks the authorizable-brand block, handled the same way as the
     * hot key.
     */
    private static final String AUTHORIZE_JSON_STR = "canAuthorize";
    /**
     * getPositionForSection matches these first characters of the two header labels against the
     * incoming section index.
     */
    private static final String FIRST_CHAR = "可";
    private static final String SECOND_CHAR = "热";

    private View errorLayout;
    private RecyclerView recyclerView;

    private RvListHeadersAdapter adapter;
    private SideBar sidebar;

    /**
     * Groups in display order. fillData clears and refills this list and allList.
     */
    private final List<CategoryBrandItem> dataList = new ArrayList<>();
    /**
     * Flattened rows for the adapter. Adapter position p shows allList.get(p - 1), and onItemClick
     * indexes this list with the tag stored on each row.
     */
    private final List<SubBrandItem> allList = new ArrayList<>();
    /**
     * Full brand lists of the hot and authorize groups. Each block is drawn as a single
     * HotBrandView row that shows the whole list.
     */
    private List<SubBrandItem> hotData;
    private List<SubBrandItem> authorizeData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_brand, null);
        initView(view);
        loadData();
        return view;
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        HttpRequestManager.sendRequestTask("app/brand/listV2", params, true, HTTP_TAG_LOAD_DATA,
                this);
    }

    private void initView(View root) {
        errorLayout = root.findViewById(R.id.errorLayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerview);

        adapter = new RvListHeadersAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        StickyRecyclerHeadersDecoration decor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(decor);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), -1));


        //字母列表
        sidebar = (SideBar) root.findViewById(R.id.inner_sidebar);
        // The sidebar is handed both the list and the adapter, so it can use the adapter's
        // getPositionForSection to scroll to a letter.
        sidebar.setRecyclerView(recyclerView);
        sidebar.setSectionIndexter(adapter);
        sidebar.setBackgroundColor(Color.TRANSPARENT);
        sidebar.setColor(ContextCompat.getColor(getActivity(), R.color.text_c5));
        TextView textDialog = (TextView) root.findViewById(R.id.show_char);
        sidebar.setTextView(textDialog);

        // Tapping the error layout retries the load with a progress dialog. callback hides the
        // layout again once a load succeeds.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startProgressDialog();
                loadData();
            }
        });

    }

    @Override
    public void callback(ResponseData t, int tag) {
        super.callback(t, tag);
        // A response can arrive after the fragment's activity is gone or finishing. Returning here
        // avoids touching views that may no longer be shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (tag) {
            case HTTP_TAG_LOAD_DATA:
                // A failed request or an empty result only shows the error layout, and the list
                // keeps any data it already had.
                if (t.isErrorCaught() || t.getJsonResult() == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    errorLayout.setVisibility(View.GONE);
                    sidebar.setVisibility(View.VISIBLE);
                    BaseJSONArray array = t.getJsonResult().optBaseJSONArray("model");
                    fillData(array);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds dataList, allList and the sidebar letters from the response array. For example,
     * groups [A(3 brands), isHot(8), canAuthorize(5)], where each special group's first sub-item
     * carries the group key as indexKey, give dataList [canAuthorize, isHot, A] and allList
     * [auth0, hot0, A0, A1, A2]. The adapter then shows 6 rows: search, authorize block, hot
     * block, and three A brands. The sidebar gets only "A".
     */
    private void fillData(BaseJSONArray array) {
        StringBuilder sb = new StringBuilder();
        String key;
        CategoryBrandItem item;
        CategoryBrandItem hot = null, authorize = null;
        dataList.clear();
        allList.clear();

        for (int i = 0, size = array.length(); i < size; i++) {
            item = new CategoryBrandItem(array.getJSONObject(i));
            key = item.key;
            // The special groups are held back here and not added in place, so they can be placed
            // in front of all ordinary groups whatever order the server sends.
            if (HOT_JSON_STR.equals(key)) {
                hot = item;
                hotData = item.subList;
            } else if (AUTHORIZE_JSON_STR.equals(key)) {
                authorize = item;
                authorizeData = item.subList;
            } else {
                dataList.add(item);
                // Only ordinary group keys become sidebar letters, in the order the server sends
                // them.
                sb.append(key);
            }
        }
        if (authorize != null) {
            dataList.add(0, authorize);
        }
        if (hot != null) {
            // The hot group goes right after the authorize group when that exists, otherwise
            // first.
            dataList.add(authorize != null ? 1 : 0, hot);
        }

        for (int i = 0, size = dataList.size(); i < size; i++) {
            List<SubBrandItem> subList = dataList.get(i).subList;
            for (int j = 0, size2 = subList.size(); j < size2; j++) {
                allList.add(subList.get(j));
                // The break comes after the matching sub-item is added, so a hot or authorize
                // group contributes just that one row, up to and including its first sub-item
                // tagged with the group key. Ordinary groups contribute every sub-item.
                if (HOT_JSON_STR.equals(subList.get(j).indexKey) || AUTHORIZE_JSON_STR.equals(subList.get(j).indexKey)) {
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();

        sidebar.setVisibility(View.VISIBLE);
        char[] c = sb.toString().toCharArray();
        sidebar.setChars(c);
        sidebar.postInvalidate();
    }

    private void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
        intent.putExtra("searchBid", allList.get(position).numId);
        getActivity().startActivity(intent);
    }

    @Override
    public String getTitle() {
        return "品牌";
    }

    /**
     * Adapter over allList, plus one leading search row. It also supplies sticky headers keyed by
     * the first character of each row's indexKey, and maps sidebar letters to positions.
     */
    private class RvListHeadersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
            StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, SectionIndexer {

        private final int INDEX_COLOR = Color.parseColor("#F0F0F0");

        private final View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the allList index set in onBindViewHolder, which is the adapter
                // position minus one.
                int position = Integer.parseInt(v.getTag().toString());
                onItemClick(position);
            }
        };
        private final View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        };
        private static final int VIEW_TYPE_HOT = 0;
        private static final int VIEW_TYPE_AUTHORIZE = 1;
        private static final int VIEW_TYPE_NORMAL = 2;
        private static final int VIEW_TYPE_SEARCH = 3;
        private final LayoutInflater layoutInflater;

        public RvListHeadersAdapter() {
            layoutInflater = LayoutInflater.from(getActivity());
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == VIEW_TYPE_HOT) {
                view = new HotBrandView(getActivity());
                // Both special blocks are tagged with has_no_divider, so the divider decoration
                // can leave them undivided. Only ordinary rows and the search row get click
                // listeners.
                view.setTag(R.id.has_no_divider, 1);
            } else if (viewType == VIEW_TYPE_AUTHORIZE) {
                view = new HotBrandView(getActivity());
                view.setTag(R.id.has_no_divider, 1);
            } else if (viewType == VIEW_TYPE_NORMAL) {
                view = layoutInflater.inflate(R.layout.brand_list_item, parent, false);
                view.setOnClickListener(btnListener);
            } else {
                view = layoutInflater.inflate(R.layout.category_top_search, parent, false);
                view.setOnClickListener(searchListener);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public int getItemCount() {
            // The extra row is the search row at position 0.
            return allList.size() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE_NORMAL) {
                // Children of brand_list_item are read by index: 0 is the logo, 1 is the
                // "chinese/english" name text, and 2 is the mark shown when brandAuthorize is "Y".
                TextView textview = (TextView) ((ViewGroup) holder.itemView).getChildAt(1);
                ImageView imageview = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
                TextView iconView = (TextView) ((ViewGroup) holder.itemView).getChildAt(2);
                textview.setText(allList.get(position - 1).chName + "/" + allList.get(position - 1).enName);
                ImageLoaderUtil.displayImage(allList.get(position - 1).logoUrl, imageview, R.drawable.default_img);
                iconView.setVisibility("Y".equals(allList.get(position - 1).brandAuthorize) ? View.VISIBLE : View.GONE);
                holder.itemView.setTag(position - 1);
            } else if (viewType == VIEW_TYPE_HOT) {
                ((HotBrandView) holder.itemView).setDataList(hotData);
                // When an authorize block also exists, the hot block gets dp_24 of extra bottom
                // padding.
                if (authorizeData != null && authorizeData.size() > 0) {
                    ((HotBrandView) holder.itemView).setPaddingBottom((int) getContext()
                            .getResources().getDimension(R.dimen.dp_24));
                }
            } else if (viewType == VIEW_TYPE_AUTHORIZE) {
                ((HotBrandView) holder.itemView).setDataList(authorizeData);
            }
        }


        @Override
        public long getHeaderId(int position) {
            // return the id of item under the one we need header for
            if (position == 0) {
                return -1;
            }
            // Rows whose indexKey starts with the same character share one sticky header. For
            // example, keys "isHot" and "A" give ids 'i' and 'A', so each starts a new header.
            return allList.get(position - 1).indexKey.charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // inflate your layout for sticky header here
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_item_header, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // bind your view here
            TextView textview = (TextView) ((ViewGroup) holder.itemView).getChildAt(1);
            TextView tvKeyIndex = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
            // The header text depends on the row under it: fixed labels for the two special
            // blocks, and otherwise the indexKey itself on a light grey index background.
            if (HOT_JSON_STR.equals(allList.get(position - 1).indexKey)) {
                textview.setText("热门品牌");
                tvKeyIndex.setVisibility(View.GONE);
            } else if (AUTHORIZE_JSON_STR.equals(allList.get(position - 1).indexKey)) {
                textview.setText("可授权品牌");
                tvKeyIndex.setVisibility(View.GONE);
            } else {
                tvKeyIndex.setBackgroundColor(INDEX_COLOR);
                tvKeyIndex.setText(allList.get(position - 1).indexKey);
                textview.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEW_TYPE_SEARCH;
            }
            String key = allList.get(position - 1).indexKey;
            if (HOT_JSON_STR.equals(key)) {
                return VIEW_TYPE_HOT;
            } else if (AUTHORIZE_JSON_STR.equals(key)) {
                return VIEW_TYPE_AUTHORIZE;
            }
            return VIEW_TYPE_NORMAL;
        }


        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // The sidebar's section index is compared as a character. The first characters of the
            // authorize and hot labels map to fixed positions 0 and 2.
            if (sectionIndex == CategoryBrandFragment.FIRST_CHAR.charAt(0)) {
                return 0;
            } else if (sectionIndex == CategoryBrandFragment.SECOND_CHAR.charAt(0)) {
                return 2;
            }

            // Otherwise the first row whose upper-cased indexKey starts with the given character
            // wins. One is added for the search row, and -1 is returned when no row matches.
            for (int i = 0; i < allList.size(); i++) {
                if (allList.get(i).indexKey.toUpperCase().charAt(0) == sectionIndex) {
                    return i + 1;
                }
            }

            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Every position reports section 0, and getSections returns null.
            return 0;
        }
    }
}
