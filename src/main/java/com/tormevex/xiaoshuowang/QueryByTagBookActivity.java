/*
 * Book list for one category code taken from the "type" extra, with a title from "showType" or
 * else from "type". A header holds two FlowLayout tag rows. The category row holds "全部" plus the
 * cached categories under the one whose code matches, and the status row holds "全部", "连载" and
 * "完结". Books are fetched page by page through BookQueryManager with a BookQueryCallback.
 * onLoadMore and onRefresh both go through loadBooks, and refresh first resets the page and clears
 * the list. The list shows a TataAdAdapter wrapping the QueryBookAdapter, with native ads at fixed
 * positions taken from AdMgr's category list.
 */
package com.tormevex.xiaoshuowang;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.tormevex.base.AdMgr;
import com.tormevex.base.ETActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.base.view.EListView;
import com.tormevex.base.view.FlowLayout;
import com.tormevex.sdk.nativeads.TataAdAdapter;
import com.tormevex.sdk.nativeads.TataNativeAdPositioning;
import com.tormevex.sdk.nativeads.TataNativeAdRenderer;
import com.tormevex.sdk.nativeads.ViewBinder;
import com.tormevex.tbook.online.QueryBookAdapter;
import com.tormevex.tbook.online.SlotConfig;
import com.tormevex.tbook.online.data.Book;
import com.tormevex.tbook.online.data.DuShuCategory;
import com.tormevex.xiaoshuowang.tools.BookQueryManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryByTagBookActivity extends ETActivity implements
		SwipeRefreshLayout.OnRefreshListener, EListView.IXListViewListener {

	/**
	 * This starts at -1 because loadBooks increments it before querying, so the first request is
	 * page 0.
	 */
	private int pageNumber = -1;
	EListView listView;

	private List<Book> books = new ArrayList<>();
	/**
	 * The empty default lets equalsIgnoreCase run safely in buildTagFilters before any code is
	 * known.
	 */
	String currentCode = "";
	private String defaultCode = "";
	String categoryType;
	String displayType;
	private String keyWord;
	QueryBookAdapter bookAdapter;
	private FlowLayout categoryLayout;
	private FlowLayout typeLayout;
	/**
	 * This value is sent with every query; -1 is the starting value.
	 */
	int statusFilter = -1;
	// 广告
	TataAdAdapter adAdapter;
	private TataNativeAdPositioning.TataClientPositioning adPositioning;

	/**
	 * The parent is passed only for layout parameters. The view is not attached here, because
	 * addHeaderView adds it to the list.
	 */
	private View createHeaderView(ViewGroup parent) {
		View header = LayoutInflater.from(this).inflate(
				R.layout.xiaoshuo_query_tags_header, parent, false);
		categoryLayout = (FlowLayout) header
				.findViewById(R.id.categoryContainer);
		typeLayout = (FlowLayout) header.findViewById(R.id.typeContainer);

		return header;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaoshuo_query_tag_list);

		listView = (EListView) findViewById(R.id.xListView);
		bookAdapter = new QueryBookAdapter(this, books);
		View headerView = createHeaderView(listView);
		listView.addHeaderView(headerView);

		// Setting up positioning used by ad adapter.
		adPositioning = createAdPositioning();

		// Setting up ad adapter.
		adAdapter = new TataAdAdapter(this, bookAdapter, adPositioning);

		// Ad rows use their own layout, mapping the ad's image, title and text onto mainimage,
		// title and author.
		TataNativeAdRenderer bookQueryRowAdRender = new TataNativeAdRenderer(
				new ViewBinder.Builder(R.layout.rbook_query_row_ad)
						.mainImageId(R.id.mainimage).titleId(R.id.title)
						.textId(R.id.author).build());

		adAdapter.registerAdRenderer(bookQueryRowAdRender);
		adAdapter.setNativeEventListener(new QueryAdEventListener(this));

		// The list gets the wrapping adapter, so list positions include ad rows, while bookAdapter
		// holds only books.
		listView.setAdapter(adAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));

		categoryType = getIntent().getStringExtra("type");
		displayType = getIntent().getStringExtra("showType");

		// With no "type" extra, currentCode stays empty and loadBooks never queries.
		if (!TextUtils.isEmpty(categoryType)) {
			currentCode = categoryType;
		}
		listView.setOnItemClickListener(new BookItemClickListener(this));

		TextView titleView = (TextView) findViewById(R.id.bannerTitle);
		// showType is preferred for the title, then type. With neither, the layout's own title
		// stays.
		if (!TextUtils.isEmpty(displayType)) {
			titleView.setText(displayType);
		} else if (!TextUtils.isEmpty(categoryType)) {
			titleView.setText(categoryType);
		}

		buildTagFilters();

		loadBooks();

		loadAds();
	}

	/**
	 * Parses the same cached menu string as the category screen, and falls back to an empty list
	 * when the JSON is malformed.
	 */
	private List<DuShuCategory> loadCachedCategories() {
		List<DuShuCategory> cs;
		try {
			JSONObject menuJson = new JSONObject(
					"{\"datas\":"
							+ SuperDataMan.getPref(
									"dushu_index_category_menus",
									"[]") + "}");

			cs = (List<DuShuCategory>) ReflectionUtil
					.fillMapByReflect(DuShuCategory.class, menuJson).get("datas");

		} catch (JSONException e) {
			Log.w("cache", e);
			cs = new ArrayList<DuShuCategory>();
		}

		return cs;
	}

	private void buildTagFilters() {
		List<DuShuCategory> cached = loadCachedCategories();

		// 分类
		List<DuShuCategory> classify = new ArrayList<DuShuCategory>();
		// 当前
		Long pid = -1l;
		// The first cached entry whose code matches ignoring case supplies the parent id. With no
		// match pid stays -1, so the next loop collects the top-level categories.
		for (DuShuCategory ds : cached) {
			String code = ds.getCode();
			if (currentCode.equalsIgnoreCase(code)) {
				pid = ds.getId();
				break;
			}
		}

		// 增加一个全部
		DuShuCategory all = new DuShuCategory();
		// The leading tag carries the screen's own code, with id and parent -1.
		all.setCode(categoryType);
		all.setName("全部");
		all.setId(-1l);
		all.setParentId(-1l);
		classify.add(all);

		// 过滤同父id
		for (DuShuCategory ds : cached) {
			if (pid.equals(ds.getParentId())) {
				classify.add(ds);
			}
		}
		populateFilterRow(classify, categoryLayout, false, "分类：");

		// 状态：（全部，连载，完结） 属性
		List<DuShuCategory> types = new ArrayList<DuShuCategory>();
		// Status tags use codes "-1", "0" and "1", and all of them use id and parent -1.
		DuShuCategory allStatus = new DuShuCategory();
		allStatus.setCode("-1");
		allStatus.setName("全部");
		allStatus.setId(-1l);
		allStatus.setParentId(-1l);
		types.add(allStatus);

		DuShuCategory ongoing = new DuShuCategory();
		ongoing.setCode("0");
		ongoing.setName("连载");
		ongoing.setId(-1l);
		ongoing.setParentId(-1l);
		types.add(ongoing);

		DuShuCategory end = new DuShuCategory();
		end.setCode("1");
		end.setName("完结");
		end.setId(-1l);
		end.setParentId(-1l);
		types.add(end);

		// The status row passes oneAtLeast as true and the category row passes false, and each
		// TagClickListener receives that flag.
		populateFilterRow(types, typeLayout, true, "状态：");

	}

	/**
	 * Returns the number of tags added, not counting the leading label, so the status row returns
	 * 3.
	 */
	public int populateFilterRow(List<DuShuCategory> categories,
			FlowLayout parent, boolean oneAtLeast, String firstDescription) {
		int index = 0;
		// Removing old views first lets a row be rebuilt without doubling its tags.
		parent.removeAllViews();
		final LayoutInflater inflater = LayoutInflater.from(this);

		View preHeader = inflater.inflate(R.layout.xiaoshuo_query_tags_first,
				parent, false);
		((TextView) preHeader).setText(firstDescription);

		parent.addView(preHeader);

		for (DuShuCategory category : categories) {
			TextView categoryHeader = (TextView) inflater.inflate(
					R.layout.xiaoshuo_query_tags_head_row, parent, false);
			categoryHeader.setText(category.getName());
			// the first tag starts out selected
			if (index == 0) {
				categoryHeader
						.setBackgroundResource(R.drawable.xiaoshuo_query_tags_head_on);
				categoryHeader.setTextColor(getResources()
						.getColor(R.color.main_color));
			} else {
				categoryHeader.setBackgroundColor(0xffffffff);
				categoryHeader.setTextColor(0xff999999);
			}
			parent.addView(categoryHeader);
			categoryHeader.setOnClickListener(new TagClickListener(this,
					parent, categoryHeader, oneAtLeast, category));

			index++;
		}
		return index;
	}

	private void loadAds() {
		// Ads are requested only when AdMgr has category positions, the same list
		// createAdPositioning reads.
		if (AdMgr.getAdMgr().getCategory().size() > 0) {
			adAdapter.loadAds(SlotConfig.CATEGORY_SLOT_KEY);
		}

	}

	private TataNativeAdPositioning.TataClientPositioning createAdPositioning() {
		List<Integer> ads = AdMgr.getAdMgr().getCategory();
		TataNativeAdPositioning.Builder builder = TataNativeAdPositioning.newBuilder();
		// Each integer becomes one fixed ad position. An empty list builds a positioning with no
		// fixed positions.
		if (ads.size() > 0) {
			for (Integer index : ads) {
				builder.addFixedPosition(index);
			}
		}

		return builder.build();
	}

	@Override
	public void onLoadMore() {
		loadBooks();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void loadBooks() {
		// A code made only of spaces counts as empty. In that case the page is not advanced and
		// only the load-more indicator is stopped.
		if (!TextUtils.isEmpty(categoryType)
				&& !TextUtils.isEmpty(categoryType.trim())) {
			++pageNumber;
			BookQueryManager.getInstance().queryBooks(
							categoryType, statusFilter, pageNumber,
							new BookQueryCallback(this));
		} else {
			listView.stopLoadMore();
		}

	}

	public void clearBooks() {
		// The adapter is notified at once, so the empty list shows while the new first page loads.
		bookAdapter.clear();
		bookAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// Resetting to -1 makes the following loadBooks ask for page 0 again.
		pageNumber = -1;
		clearBooks();
		loadBooks();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity, and the key is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
