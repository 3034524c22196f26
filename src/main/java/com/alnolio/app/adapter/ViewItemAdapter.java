/*
 * Renders a goods detail page as a multi-type list, where each ViewBean's item type picks a
 * registered layout and convert fills it. Brand items get a block of brand facts plus story text.
 * Evaluation items get a two-column staggered image grid, and training items get a vertical list
 * built with InformationAdapter. Web items load the bean's URL into a WebView. Nested lists get a
 * fresh layout manager and adapter on every bind, built with the application context.
 */
package com.alnolio.app.adapter;

import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.bean.GoodsDetialModel;
import com.alnolio.app.bean.ViewBean;
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager;
import com.alnolio.app.widget.StaggeredDividerItemDecoration;

import java.util.List;

public class ViewItemAdapter extends BaseMultiItemQuickAdapter<ViewBean, BaseViewHolder> {

    /**
     * Item type codes carried by each ViewBean; the constructor maps each code to a layout, and
     * three codes share item_recycler_view, so their content comes only from convert.
     */
    public static final int VIEW_BRAND = 0;
    public static final int VIEW_BRAND_PPT = 1;
    public static final int VIEW_EVALUATE = 2;
    public static final int VIEW_WEBVIEW = 3;
    public static final int VIEW_TRAININGMODULE = 4;
    public static final int VIEW_GOOD_LIST = 5;
    public static final int VIEW_ONLINE_DATA = 6;


    /**
     * Each code is registered with its layout before any row is bound.
     */
    public ViewItemAdapter(List<ViewBean> data) {
        super(data);
        addItemType(VIEW_BRAND, R.layout.item_brand_recommend);
        addItemType(VIEW_BRAND_PPT, R.layout.item_brand_ppt);
        addItemType(VIEW_EVALUATE, R.layout.item_recycler_view);
        addItemType(VIEW_WEBVIEW, R.layout.item_web_view);
        addItemType(VIEW_TRAININGMODULE, R.layout.item_recycler_view);
        addItemType(VIEW_GOOD_LIST, R.layout.item_recycler_view);
        addItemType(VIEW_ONLINE_DATA, R.layout.item_online_data_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewBean bean) {
        GoodsDetialModel.BrandVOBean model;
        switch (helper.getItemViewType()) {
            case VIEW_BRAND:
                model = bean.getBrandVOBean();
                // A brand row reads both getBrand and getBrandDetail, so it needs both present;
                // the item count is concatenated into a String because setText with a bare int is
                // taken as a string resource id.
                helper.setText(R.id.text1, model.getBrand().getName())
                        .setText(R.id.text2, model.getBrandDetail().getLocalization())
                        .setText(R.id.text3, model.getBrandDetail().getTargetCustomer())
                        .setText(R.id.text4, model.getBrandDetail().getEnterStation())
                        .setText(R.id.text5, model.getBrandDetail().getSlogan())
                        .setText(R.id.text6, model.getBrand().getCountry())
                        .setText(R.id.text7, model.getBrandDetail().getHistory())
                        .setText(R.id.text8, model.getBrandDetail().getCoverCountry())
                        .setText(R.id.text9, model.getBrandDetail().getTmallShop())
                        .setText(R.id.text10, model.getItemCount() + "")
                        .setText(R.id.text11, model.getBrandDetail().getDelegateItemDesc())
                        .setText(R.id.brand_story_text, model.getBrandDetail().getStory());
                break;
            case VIEW_EVALUATE:
                List<String> urlList = bean.getUrls();
                String title = "路人评价";
                helper.setText(R.id.title, title);
                // Each bind replaces the layout manager and adapter, so the grid always reflects
                // this bean's URL list rather than the recycled row's earlier one.
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                ScrollStaggeredGridLayoutManager layoutManager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // Added only once per RecyclerView, since a recycled row keeps its decorations and
                // another one each bind would stack the spacing.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(MzdkApplication.getInstance(), 5));
                }
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new ImageRecyclerAdapter(R.layout.item_image_view, urlList));
                break;
            case VIEW_TRAININGMODULE:
                List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> list = bean.getItemMaterialVOList();
                helper.setText(R.id.title, "资讯");
                RecyclerView video_recycler_view = helper.getView(R.id.recycler_view);
                // Made non-focusable so the inner list does not take focus when the row is shown.
                video_recycler_view.setFocusable(false);
                video_recycler_view.setLayoutManager(new LinearLayoutManager(MzdkApplication.getInstance()));
                video_recycler_view.setAdapter(new InformationAdapter(R.layout.item_video, list));
                break;
            case VIEW_WEBVIEW:
                // The WebView reloads the bean's URL on every bind of this row.
                helper.setText(R.id.title, bean.getTitle());
                ((WebView) helper.getView(R.id.webview)).loadUrl(bean.getUrl());
                break;

            default:
                break;
        }
    }
}
