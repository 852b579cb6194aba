package com.tormevex.xiaoshuowang;

import static org.junit.Assert.*;

import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tormevex.xiaoshuowang.tools.BookQueryManager;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTest {

	static View myBooks(HomeNavigator home) {
		return ((TabFragmentAdapter) home.pager.getAdapter()).getItem(1).getView();
	}

	static void assertTab(View tab, int index) {
		assertEquals(index, ((ViewPager) tab.findViewById(R.id.mybookpager)).getCurrentItem());
		assertEquals(index * 4, tab.findViewById(R.id.sep1).getVisibility());
		assertEquals(index == 0 ? 0xffd0433a : 0xff555555,
				((TextView) tab.findViewById(R.id.muluBtn)).getCurrentTextColor());
	}

	@Test
	public void buttonsTurnThePages() {
		HomeNavigator home = Robolectric.setupActivity(HomeNavigator.class);
		home.findViewById(R.id.downloadBtn).performClick();
		assertEquals(1, home.pager.getCurrentItem());
		View tab = myBooks(home);
		assertTab(tab, 0);
		tab.findViewById(R.id.introBtn).performClick();
		assertTab(tab, 1);
		tab.findViewById(R.id.muluBtn).performClick();
		assertTab(tab, 0);
		((ViewPager) tab.findViewById(R.id.mybookpager)).setCurrentItem(1);
		assertTab(tab, 1);
		tab.findViewById(R.id.queryBtn).performClick();
		assertEquals(0, home.pager.getCurrentItem());
	}

	@Test
	public void listsBooksByNameAndLatestFirstOnEachResume() throws Exception {
		File dir = BookQueryManager.getBookDir();
		dir.mkdirs();
		new File(dir, "b.txt").createNewFile();
		new File(dir, "a.txt").createNewFile();
		new File(dir, "a.txt").setLastModified(1000);
		ActivityController<HomeNavigator> home = Robolectric.buildActivity(HomeNavigator.class).setup();
		new File(dir, "c.doc").createNewFile();
		new File(dir, "c.txt").createNewFile();
		home.pause().resume();
		ViewPager lists = (ViewPager) myBooks(home.get()).findViewById(R.id.mybookpager);
		String order = "";
		for (int i = 0; i < 6; i++) {
			order += ((ListFragment) ((TabFragmentAdapter) lists.getAdapter()).getItem(i / 3))
					.getListAdapter().getItem(i % 3) + " ";
		}
		assertTrue(order, order.matches("a.txt b.txt c.txt (b|c).txt (b|c).txt a.txt "));
	}
}
