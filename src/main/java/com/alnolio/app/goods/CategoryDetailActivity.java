/*
 * Lists a category's goods in a two-column staggered grid, loaded page by page, with a row of
 * brand tabs that filter the list. requestCategorySearch sends a search task tagged with
 * requestingTag, and the inherited callback receives the result, appends it to goodDataList and
 * hands the list to the adapter. The requesting flag lets only one search run at a time, while
 * currentPage counts the pages already received. Choosing or clearing a brand goes through
 * refreshDataList, which resets paging and raises the tag so any reply still in flight for the old
 * filter is dropped. The brand tabs are built from the first successful reply and kept for the
 * life of the screen.
 */
package com.alnolio.app.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.loopj.android.http.RequestParams;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.adapter.HomeGoodItemAdapter;
import com.alnolio.app.bean.BrandListData;
import com.alnolio.app.bean.GoodItemVO;
import com.alnolio.app.http.BaseJSONArray;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.util.ImageLoaderUtil;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.EmptyView;
import com.alnolio.app.widget.StaggeredDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity {
	
	/**
	 * True from the moment a search is sent until its matching callback arrives or a refresh
	 * resets it; it stops page requests from stacking up.
	 */
	private boolean requesting = false;
	
	public static final String EXTRA_KEY_ID = "id";
	public static final String EXTRA_KEY_NAME = "name";
	public static final String EXTRA_KEY_WORD = "extraKeyWord";
	
	/**
	 * Category id taken from the "id" extra and sent as "cid" with every search.
	 */
	private String numId;

	private EmptyView emptyView;
	LinearLayout tabContainer;//品牌top滚动容器
	private boolean allLoaded;

	/**
	 * Number of pages already received; the next request asks for currentPage + 1, so 0 means a
	 * fresh list.
	 */
	private int currentPage = 0;

	private RecyclerView recyclerView;
	/**
	 * Task id of the current search; refreshDataList raises it so callbacks carrying an older id
	 * are ignored.
	 */
	private int requestingTag = 1;

	private HomeGoodItemAdapter adapter;
	private List<BrandListData> brandList = new ArrayList<>();
	private List<GoodItemVO> goodDataList = new ArrayList<>();
	/**
	 * Brand whose tab is marked, or null for all brands; its numId is sent as "bid".
	 */
	private BrandListData selectedBrand;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_detail);

		numId = getIntent().getStringExtra(EXTRA_KEY_ID);
		String name = getIntent().getStringExtra(EXTRA_KEY_NAME);
		if (name != null) {
			setTitle(getIntent().getStringExtra(EXTRA_KEY_NAME));
		} else {
			setTitle("");
		}

		initView();
		requestCategorySearch();

	}
	
	private void initView() {
		emptyView = (EmptyView) findViewById(R.id.empty);
		tabContainer = (LinearLayout)findViewById(R.id.cate_search_tabs_container);//top container

		recyclerView = (RecyclerView) findViewById(R.id.cate_search_recycler);
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this,5));
		View.OnClickListener onItemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String numId = view.getTag(R.id.item_good_tag).toString();
				Intent intent = new Intent(CategoryDetailActivity.this, WxGoodsDetailActivity.class);
				intent.putExtra("GOODS_ITEM_NUM_ID", numId);
				startActivity(intent);

			}
		};

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Fires on every scroll event that ends at the bottom; repeated calls while a
				// request is running are absorbed by the requesting guard.
				if (!recyclerView.canScrollVertically(1)) {
					requestCategorySearch();
				}
			}
		});

		adapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
		recyclerView.setAdapter(adapter);


	}


	private void requestCategorySearch() {

		if(requesting) {
			return;
		}
		requesting = true;

		startProgressDialog();  

		RequestParams requestParams = new RequestParams();
		requestParams.put("cid", numId);
		// Page numbers sent are 1-based: with currentPage 0 the server gets "1", and after one
		// successful reply it gets "2".
		requestParams.put("currentPage", currentPage + 1 + "");

			// A brand with an empty numId is treated like no brand, and the filter is left out.
			if(selectedBrand != null && !TextUtils.isEmpty(selectedBrand.numId)){
				requestParams.put("bid",selectedBrand.numId);
			}

		// The result comes back through callback with this same tag as its taskId.
		HttpRequestManager.sendRequestTask("app/category/search", requestParams, requestingTag, this);  //chaxun url

	}

	


	@Override
	public void callback(ResponseData response, int taskId) {
		// Replies for an outdated tag return before anything else, so they neither clear
		// requesting nor touch the list, and super.callback is skipped for them too.
		if (taskId != requestingTag) {
			return;
		}
		super.callback(response, taskId);
		requesting = false;

		// On error currentPage stays where it was, so the next scroll to the bottom asks for the
		// same page again.
		if (response.isErrorCaught()) {
			Utils.showToast(response.getErrorMessage());
			emptyView.setVisibility(View.VISIBLE);
			emptyView.bindEmpty(getResources().getString(R.string.list_no_data));

		} else {
			BaseJSONObject data = response.getJsonResult().optBaseJSONObject("model");
			int totalRecord = response.getJsonResult().optInt("totalRecord",0);
			BaseJSONArray array= data.optBaseJSONArray("appItemEsVOList");

			// A reply for page 1 clears earlier results first, which is how a brand change
			// replaces the list instead of appending to it.
			if(this.currentPage == 0) {
				goodDataList.clear();
			}
			++this.currentPage;
	
			if (array != null) {
				int total = array.length();
				for (int i = 0; i < total; i++) {
					GoodItemVO spuItem = new GoodItemVO(array.getJSONObject(i));
					this.goodDataList.add(spuItem);
				}

			}

			adapter.setNewData(goodDataList);

			int count = goodDataList.size();
			// allLoaded becomes true once the list holds at least totalRecord items; with
			// totalRecord 45, 40 items give false and 45 give true.
			allLoaded = totalRecord > count ? false : true;

			if (count == 0) {
				emptyView.setVisibility(View.VISIBLE);
				emptyView.bindEmpty(getResources().getString(R.string.list_no_data));
			} else {
				emptyView.setVisibility(View.GONE);
			}

			// Tabs are filled only while the container is empty, so the brand list from the first
			// successful reply stays even when later brand-filtered replies bring a different one.
			if(tabContainer.getChildCount() == 0) {
				initTabsContainer(data.optBaseJSONArray("brandList"));
			}

		}
	}

	/**
	 * Rebuilds brandList from the JSON and adds one tab per brand; each tab's tag is its index in
	 * brandList, which the click listener uses to find the brand.
	 */
	private void initTabsContainer(BaseJSONArray jsonArray) {
		brandList.clear();
		if(jsonArray != null) {
			int total = jsonArray.length();
			for(int i=0; i <total; i++) {
				BaseJSONObject object = jsonArray.getJSONObject(i);
				String showName = object.optString("chName");
				String brandAlias = object.optString("enName");
				String brandNumId = object.optString("numId");
				String logoUrl = object.optString("logoUrl");
				brandList.add(new BrandListData(showName,brandAlias,brandNumId,logoUrl));  
			}

		}

		View.OnClickListener ltn = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FrameLayout clickedTab = (FrameLayout)v;
				// Child 1 of a tab layout is its selection marker, and its visibility is the only
				// record of which tab is marked.
				View child = clickedTab.getChildAt(1);
				// Tapping the marked tab clears the filter; tapping any other tab marks it,
				// unmarks all the rest and selects its brand, so at most one tab is marked at a
				// time.
				if(child.getVisibility() == View.VISIBLE) {
					child.setVisibility(View.INVISIBLE);
					selectedBrand = null;
				}else {
					child.setVisibility(View.VISIBLE);
					int clickIndex = Integer.parseInt(v.getTag().toString());
					selectedBrand = brandList.get(clickIndex);
				
					for(int i=0,total=tabContainer.getChildCount(); i < total; i++) {
						FrameLayout fl = (FrameLayout)tabContainer.getChildAt(i);
						if(fl == clickedTab) continue;
						fl.getChildAt(1).setVisibility(View.INVISIBLE);
					}
				}
				
				// Selecting and clearing a brand both reload the list from page 1.
				refreshDataList();
			}
		};

		LayoutInflater inflater = LayoutInflater.from(this);
		for(int i=0,total=brandList.size(); i<total; i++) {
			View child = inflater.inflate(R.layout.item_category_top_brand, null);
			child.setTag(i);
			child.setOnClickListener(ltn);
			ImageView brandIv = (ImageView)child.findViewById(R.id.brand_iv);
			ImageLoaderUtil.displayImage(brandList.get(i).logoUrl,brandIv,-1);

			// Each tab is 80dp wide, fills the container's height and sits 5dp from its left
			// neighbour.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dp2px(80), LinearLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(Utils.dp2px(5),0,0,0);
			tabContainer.addView(child,params);
		}
	}
	private void refreshDataList() {
		this.currentPage = 0;
		this.allLoaded = false;
		// Clearing requesting lets the new search go out even while the old one is pending; the
		// old reply is then rejected by the tag check.
		this.requesting = false;
		this.requestingTag++;
		requestCategorySearch();
		
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adapter != null) {
			// Redraws every row from the data already held each time the screen returns to the
			// foreground.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Binds one entry of goodDataList, chosen by position, to the views found in its constructor.
	 */
	class GoodViewHolder {
		private View itemView;
		public GoodViewHolder(View itemView) {
			this.itemView = itemView;
			imageView = (ImageView)itemView.findViewById(R.id.good_image);
			sellOut = (ImageView) itemView.findViewById(R.id.sell_out);
			titleTv = (TextView) itemView.findViewById(R.id.good_name);
			priceTv = (TextView) itemView.findViewById(R.id.good_price);
			reserveFlag = (TextView) itemView.findViewById(R.id.reserve_flag);
			manjianFlagView = itemView.findViewById(R.id.manjian_flag);
			retailTv = (TextView) itemView.findViewById(R.id.retail_tv);
			mVipDetailPrice = (TextView) itemView.findViewById(R.id.vip_good_price);
			vipPriceIv = (ImageView) itemView.findViewById(R.id.vip_price_label);
		}
		public void bindPosition(int position) {
			GoodItemVO spuItem = goodDataList.get(position);
			itemView.setTag(R.id.item_good_tag, spuItem.numId);
			ImageLoaderUtil.displayImage(spuItem.mainPicUrl, imageView, R.drawable.img_default_icon);

			if (MzdkApplication.getInstance().isWeiShang()) {
				titleTv.setText(spuItem.title);
			} else {
				titleTv.setText(spuItem.title);
			}

			// A real vip price range shows min to max, a single positive vip price shows that
			// price with a currency sign, and no positive vip price hides both vip views; at vip
			// level "NORMAL" the shown value is replaced by a masked price.
			if(spuItem.maxVipPrice > spuItem.minVipPrice ){
				mVipDetailPrice.setVisibility(View.VISIBLE);
				vipPriceIv.setVisibility(View.VISIBLE);
				String vipPrice = Utils.formatMoney(spuItem.minVipPrice, spuItem.maxVipPrice);
				mVipDetailPrice.setText(vipPrice);
				if("NORMAL".equals(MzdkApplication.getInstance().getVipLevel())){
					mVipDetailPrice.setText("¥ ??.??");
				}
			} else if(spuItem.minVipPrice > 0){
				mVipDetailPrice.setVisibility(View.VISIBLE);
				vipPriceIv.setVisibility(View.VISIBLE);
				String vipPrice = Utils.formatMoney(spuItem.minVipPrice);
				mVipDetailPrice.setText("¥" + vipPrice);
				if("NORMAL".equals(MzdkApplication.getInstance().getVipLevel())){
					mVipDetailPrice.setText("¥ ??.??");
				}
			} else {
				mVipDetailPrice.setVisibility(View.GONE);
				vipPriceIv.setVisibility(View.GONE);
			}
			mVipDetailPrice.setTypeface(MzdkApplication.getInstance().getPriceTextType());

			// Retail and selling prices are each formatted from their own min and max values.
			String showStr = Utils.formatPrice(spuItem.minRetailPrice, spuItem.maxRetailPrice);
			retailTv.setText("建议零售价：" + showStr);

			String priceStr = Utils.formatPrice(spuItem.minPrice, spuItem.maxPrice);
			Utils.fillPriceText(priceTv, priceStr);
			priceTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());

			// The corner flag is touched only in isWeiShang mode, where an isVip of "Y" shows it;
			// in the other mode its visibility stays as the layout left it.
			if (MzdkApplication.getInstance().isWeiShang()) {
				if(spuItem.isVip.equals("Y")) {
					manjianFlagView.setBackgroundResource(R.drawable.daren_top);
					manjianFlagView.setVisibility(View.VISIBLE);
				}  else {
					manjianFlagView.setVisibility(View.GONE);
				}
			}

			// storageStatus 0 shows the sold-out mark, 1 shows the reserve flag, and any other
			// value hides both.
			if (spuItem.storageStatus == 0) {
				sellOut.setVisibility(View.VISIBLE);
				reserveFlag.setVisibility(View.GONE);
			} else if (spuItem.storageStatus == 1) {
				reserveFlag.setVisibility(View.VISIBLE);
				sellOut.setVisibility(View.GONE);
			} else {
				sellOut.setVisibility(View.GONE);
				reserveFlag.setVisibility(View.GONE);
			}
		}

		private ImageView imageView;
		private ImageView sellOut;
		private TextView titleTv; 
		private TextView priceTv;
		private TextView reserveFlag;
		private View manjianFlagView;
		private TextView retailTv;
		private TextView mVipDetailPrice;
		private ImageView vipPriceIv;
	}
}
