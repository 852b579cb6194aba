package com.tormevex.xiaoshuowang;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.xiaoshuowang.tools.BookQueryManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class QueryTest extends AppTest {

	static QueryByTagBookActivity open(String type) throws Exception {
		SuperDataMan.setPref("dushu_index_category_menus", "[{id:1,parentId:-1,code:xuanhuan,name:玄幻},"
				+ "{id:3,parentId:1,code:yishi,name:异世大陆},{id:4,parentId:-1,code:dushi,name:都市}]");
		QueryByTagBookActivity query = Robolectric.buildActivity(QueryByTagBookActivity.class,
				new Intent().putExtra("type", type)).setup().get();
		await(() -> query.bookAdapter.getCount() > 0);
		return query;
	}

	static void tap(QueryByTagBookActivity query, int row, int tag, int books) throws Exception {
		ViewGroup tags = (ViewGroup) query.findViewById(row);
		tags.getChildAt(tag).performClick();
		await(() -> query.bookAdapter.getCount() == books);
		assertEquals(0xffd0433a, ((TextView) tags.getChildAt(tag)).getCurrentTextColor());
		assertEquals(0xff999999, ((TextView) tags.getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void loadsPagesUntilAnEmptyOne() throws Exception {
		QueryByTagBookActivity query = open("xuanhuan");
		assertEquals("青云志", query.bookAdapter.getItem(0).name);
		assertEquals(5, query.bookAdapter.getCount());
		View footer = query.listView.getAdapter().getView(6, null, query.listView);
		footer.performClick();
		await(() -> query.bookAdapter.getCount() == 7);
		assertEquals(1, query.listView.getFooterViewsCount());
		footer.performClick();
		await(() -> query.listView.getFooterViewsCount() == 0);
		assertEquals(7, query.bookAdapter.getCount());
		assertEquals(0, query.listView.getFooterViewsCount());
	}

	@Test
	public void tagsNarrowTheListFromPageZero() throws Exception {
		QueryByTagBookActivity query = open("xuanhuan");
		tap(query, R.id.typeContainer, 3, 3);
		assertEquals("剑来", query.bookAdapter.getItem(0).name);
		tap(query, R.id.categoryContainer, 2, 1);
		assertEquals("斗破苍穹", query.bookAdapter.getItem(0).name);
	}

	@Test
	public void tappingABookSavesItsText() throws Exception {
		QueryByTagBookActivity query = open("xuanhuan");
		query.listView.performItemClick(null, 2, 0);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("已下载 剑来.txt", ShadowToast.getTextOfLatestToast());
		assertEquals("第一章 小镇的泥瓶巷。", new String(Files.readAllBytes(
				new File(BookQueryManager.getBookDir(), "剑来.txt").toPath()), "UTF-8"));
	}
}
