package com.tormevex.xiaoshuowang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.tbook.online.data.DuShuCategory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends AppTest {

	static QBBookCategoryFragment open() {
		HomeNavigator home = Robolectric.setupActivity(HomeNavigator.class);
		return (QBBookCategoryFragment) ((TabFragmentAdapter) home.pager.getAdapter()).getItem(0);
	}

	@Test
	public void listsServerCategoriesWithTheirChildrenThenFromCache() throws Exception {
		ListView list = (ListView) open().getView().findViewById(R.id.topicList);
		await(() -> list.getCount() == 2);
		DuShuCategory first = (DuShuCategory) list.getItemAtPosition(0);
		assertEquals("1 xuanhuan 玄幻", first.getId() + " " + first.getCode() + " " + first.getName());
		assertEquals("3 1 异世大陆", first.datas.get(1).getId() + " " + first.datas.get(1).getParentId()
				+ " " + first.datas.get(1).getName());

		SuperDataMan.setPref("server_url", "http://localhost:1/");
		QBBookCategoryFragment again = open();
		assertFalse(again.swipeRefresh.isRefreshing());
		ListView cached = (ListView) again.getView().findViewById(R.id.topicList);
		assertEquals("都市  都市言情", cached.getItemAtPosition(1).toString());
		cached.performItemClick(null, 0, 0);
		Intent query = shadowOf(again.getActivity()).getNextStartedActivity();
		assertEquals("xuanhuan 玄幻", query.getStringExtra("type") + " " + query.getStringExtra("showType"));
	}

	@Test
	public void failingServerStopsTheIndicator() throws Exception {
		SuperDataMan.setPref("server_url", "http://localhost:1/");
		QBBookCategoryFragment page = open();
		await(() -> !page.swipeRefresh.isRefreshing());
		assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
	}
}
