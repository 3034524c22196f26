/*
 * Shows a two-pane category picker: a vertical list of top-level categories on the left and a grid
 * of the selected category's subcategories. requestCategories fetches "app/category/listV2", and
 * callback passes the "model" array to onDataArrived. onDataArrived fills dataList and points
 * subList at the selected entry's categorylistvo. Tapping a left row changes selectedIndex and
 * swaps subList. Tapping a grid cell opens CategoryDetailActivity with that subcategory's id and
 * name.
 */
package com.alnolio.app.home.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolio.app.R;
import com.alnolio.app.adapter.DividerItemDecoration;
import com.alnolio.app.bean.KeyWordL1;
import com.alnolio.app.bean.KeyWordModel;
import com.alnolio.app.fragment.BaseFragment;
import com.alnolio.app.goods.CategoryDetailActivity;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CategoryLeftFragment extends BaseFragment {
    private static final int HTTP_TAG = 1;

    /**
     * Filled by onDataArrived, which replaces its contents on each load.
     */
    private List<KeyWordModel> dataList = new ArrayList<>();
    /**
     * Subcategories shown in the grid. It is the categorylistvo of dataList.get(selectedIndex),
     * and it stays null until the first successful load, so the grid reports zero cells.
     */
    private List<KeyWordL1> subList;
    private RecyclerView recyclerView;
    private GridView gridView;
    private RecyclerView.Adapter listAdapter;
    private BaseAdapter gridAdapter;
    /**
     * Index of the highlighted left row. It is kept across reloads, so a reload shows the same
     * position again when it still exists.
     */
    private int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category_left, null);
        initView(root);
        requestCategories();
        return root;
    }

    private void initView(View root) {
        recyclerView = (RecyclerView) root.findViewById(R.id.cate_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        listAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.item_category_left, parent, false);
                return new LeftViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LeftViewHolder h = (LeftViewHolder) holder;
                h.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), -1));

        gridView = root.findViewById(R.id.cate_grid);
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return subList == null ? 0 : subList.size();
            }

            @Override
            public Object getItem(int position) {
                return subList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GridViewHolder holder;
                if (convertView == null) {
                    // Grid cells are reused through convertView. The GridViewHolder stored in the
                    // tag saves repeated view lookups.
                    convertView = inflater.inflate(R.layout.item_category_grid, null);
                    holder = new GridViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (GridViewHolder) convertView.getTag();
                }
                holder.bindPosition(position);
                return convertView;
            }
        };
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
                // The extras "id" and "name" carry the tapped subcategory's numId and name to the
                // detail screen.
                intent.putExtra("id", subList.get(position).numId);
                intent.putExtra("name", subList.get(position).name);
                startActivity(intent);
            }
        });
    }

    private void requestCategories() {
        startProgressDialog();
        // The request is sent with no parameters. The result comes back through callback under
        // HTTP_TAG.
        HttpRequestManager.sendRequestTask("app/category/listV2", null, true, HTTP_TAG, CategoryLeftFragment.this);
    }

    @Override
    public void callback(ResponseData t, int tag) {
        super.callback(t, tag);
        switch (tag) {
            case HTTP_TAG:
                // On failure the server's error message is shown as a toast, and both lists keep
                // their current contents.
                if (t.isErrorCaught() || t.getJsonResult() == null) {
                    Utils.showToast(t.getErrorMessage());
                } else {
                    BaseJSONArray array = t.getJsonResult()
                            .optBaseJSONArray("model");
                    onDataArrived(array);
                }
                break;
        }
    }

    private void onDataArrived(BaseJSONArray array) {
        KeyWordModel model;
        dataList.clear();
        for (int i = 0, size = array.length(); i < size; i++) {
            model = new KeyWordModel(array.getJSONObject(i));
            dataList.add(model);
        }
        listAdapter.notifyDataSetChanged();
        // If the new list is shorter than selectedIndex, subList is left as it was, and the grid
        // keeps showing the previous subcategories.
        if (selectedIndex < dataList.size()) {
            subList = dataList.get(selectedIndex).categorylistvo;
        }
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        return "分类";
    }

    class LeftViewHolder extends RecyclerView.ViewHolder {

        View flagView;
        TextView textView;

        public LeftViewHolder(View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.select_flag);
            textView = (TextView) itemView.findViewById(R.id.category_name_tv);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tag holds the row position set in bindPosition. The whole left list is
                    // refreshed so the old row loses its highlight and the new one gains it.
                    int position = Integer.parseInt(v.getTag().toString());
                    selectedIndex = position;
                    listAdapter.notifyDataSetChanged();
                    subList = dataList.get(selectedIndex).categorylistvo;
                    gridAdapter.notifyDataSetChanged();
                }
            });
        }

        public void bindPosition(int position) {
            itemView.setTag(position);
            setText(dataList.get(position).key);
            // The selected row gets a visible flag and a white background, and the others get a
            // transparent one. This is recomputed on every bind, so recycled rows stay correct.
            if (position == selectedIndex) {
                flagView.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(Color.WHITE);
            } else {
                flagView.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * Counts characters in the basic CJK range. The pattern has no groups, so groupCount() is
         * 0, and the inner loop adds exactly one per match. With more than two such characters, a
         * line break goes after the first two characters of the text. For example, a name of four
         * CJK characters "ABCD" becomes "AB" and "CD" on two lines, while a two-character name
         * stays on one line.
         */
        private void setText(String text) {
            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");//根据Unicode编码判断中文汉字
            Matcher matcher = pattern.matcher(text);
            int i = 0;
            while (matcher.find()) {//边找边记录
                for (int j = 0; j <= matcher.groupCount(); j++) {
                    i++;
                }
            }
            if (i > 2) {
                textView.setText(text.substring(0, 2) + "\n" + text.substring(2));
            } else {
                textView.setText(text);
            }
        }
    }

    class GridViewHolder {

        TextView textView;
        ImageView imageView;

        public GridViewHolder(View v) {
            textView = (TextView) v.findViewById(R.id.grid_textview);
            imageView = (ImageView) v.findViewById(R.id.grid_imageview);
        }

        public void bindPosition(int position) {
            textView.setText(subList.get(position).name);
            // The whole subcategory object is kept on the text view as its tag.
            textView.setTag(subList.get(position));
            // An image id of -1 is passed here, while the brand list passes a default drawable.
            ImageLoaderUtil.displayImage(subList.get(position).picUrl, imageView, -1);
        }
    }
}
