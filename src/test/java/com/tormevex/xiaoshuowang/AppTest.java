/*
 * Exercises the app's screens under Robolectric against the stub book server from BookServer. The
 * server is started with port 0 by the first test and kept in a static field for the rest. Before
 * every test the server_url preference is pointed at that server's real port. Replies arrive on
 * background threads and are posted to the main looper, so tests wait with await. Some tests
 * switch to port 1 to take the network-failure path.
 */
package com.tormevex.xiaoshuowang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;
import com.sun.net.httpserver.HttpServer;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.server.BookServer;
import com.tormevex.user.UserManager;
import com.tormevex.xiaoshuowang.tools.BookQueryManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each screen's jobs, against the stub book server started once in this process. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static HttpServer server;

	@Before
	public void pointAtServer() throws Exception {
		if (server == null) {
			server = BookServer.start(0);
		}
		SuperDataMan.setPref("server_url", "http://localhost:" + server.getAddress().getPort() + "/");
	}

	/** Runs the main looper until done holds, for 8 s at most. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// 800 rounds with 10 ms sleeps give the 8 s ceiling, and each idle runs the posted
		// callbacks that are due.
		for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Checking once more after the loop turns a timeout into a failed test rather than a
		// silent pass.
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Walks the view tree depth first and prints each shown TextView's text after the screen name,
	 * as a readable trace of what a screen displays.
	 */
	static void print(String screen, View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println(screen + ": " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(screen, ((ViewGroup) view).getChildAt(i));
		}
	}

	/**
	 * A splash counts as done when it is finishing and the next activity it started is
	 * HomeNavigator.
	 */
	static void assertOpenedHome(MainActivity splash) {
		assertTrue(splash.isFinishing());
		assertEquals(HomeNavigator.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	/** Also the README's start: the launcher's intent, then what each screen shows. */
	@Test
	public void splashCountsDownThenOpensHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.tormevex.xiaoshuowang");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// The countdown has started once the jump button shows text.
		await(() -> splash.jumpButton.length() > 0);
		print("splash", splash.jumpButton);
		await(splash::isFinishing);
		print("splash", splash.jumpButton);
		assertEquals("跳过广告 0 ", splash.jumpButton.getText().toString());
		assertOpenedHome(splash);
		HomeNavigator home = Robolectric.setupActivity(HomeNavigator.class);
		await(() -> ((ListView) home.findViewById(R.id.topicList)).getChildCount() > 0);
		print("home", home.pager);
	}

	@Test
	public void splashClosesOnTheLastTickOnNoAdOnSkipAndWithoutNetwork() {
		MainActivity splash = Robolectric.setupActivity(MainActivity.class);
		// A tick of 1600 leaves the splash open, while one of 400 ends it and opens home.
		splash.onADTick(1600);
		assertFalse(splash.isFinishing());
		splash.onADTick(400);
		assertOpenedHome(splash);
		splash = Robolectric.setupActivity(MainActivity.class);
		// A missing ad does not close the splash at once: home opens only after the looper
		// advances one second.
		splash.onNoAD(new AdError(5004, "no ad"));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertOpenedHome(splash);
		splash = Robolectric.setupActivity(MainActivity.class);
		splash.jumpButton.performClick();
		assertOpenedHome(splash);
		// With no active network, a fresh splash opens home during setup.
		shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertOpenedHome(Robolectric.setupActivity(MainActivity.class));
	}

	static Fragment page(ViewPager pager, int index) {
		return ((TabFragmentAdapter) pager.getAdapter()).getItem(index);
	}

	static void assertTab(View tab, int index) {
		assertEquals(index, ((ViewPager) tab.findViewById(R.id.mybookpager)).getCurrentItem());
		// index times View.INVISIBLE gives 0 (VISIBLE) for tab 0 and 4 (INVISIBLE) for tab 1, and
		// the mulu button carries the highlight colour only on tab 0.
		assertEquals(index * View.INVISIBLE, tab.findViewById(R.id.sep1).getVisibility());
		assertEquals(index == 0 ? 0xffd0433a : 0xff555555,
				((TextView) tab.findViewById(R.id.muluBtn)).getCurrentTextColor());
	}

	@Test
	public void homeButtonsTurnThePagesAndMyBooksListByNameAndLatestFirstOnEachResume() throws Exception {
		File dir = BookQueryManager.getBookDir();
		dir.mkdirs();
		new File(dir, "a.txt").createNewFile();
		// a.txt is stamped 1000 ms after the epoch, so any newer file sorts ahead of it; c.doc
		// checks that only .txt files are listed.
		new File(dir, "a.txt").setLastModified(1000);
		new File(dir, "c.doc").createNewFile();
		ActivityController<HomeNavigator> controller = Robolectric.buildActivity(HomeNavigator.class).setup();
		HomeNavigator home = controller.get();
		home.findViewById(R.id.downloadBtn).performClick();
		assertEquals(1, home.pager.getCurrentItem());
		View tab = page(home.pager, 1).getView();
		assertTab(tab, 0);
		tab.findViewById(R.id.introBtn).performClick();
		assertTab(tab, 1);
		tab.findViewById(R.id.muluBtn).performClick();
		assertTab(tab, 0);
		((ViewPager) tab.findViewById(R.id.mybookpager)).setCurrentItem(1);
		assertTab(tab, 1);
		tab.findViewById(R.id.queryBtn).performClick();
		assertEquals(0, home.pager.getCurrentItem());

		// b.txt appears in the lists only because each resume reads the folder again.
		new File(dir, "b.txt").createNewFile();
		controller.pause().resume();
		ViewPager lists = (ViewPager) tab.findViewById(R.id.mybookpager);
		String order = "";
		for (int i = 0; i < 4; i++) {
			// i / 2 picks the list, by name first and then latest first, and i % 2 picks the row,
			// so the order reads a b, then b a.
			order += ((ListFragment) page(lists, i / 2)).getListAdapter().getItem(i % 2) + " ";
		}
		assertEquals("a.txt b.txt b.txt a.txt ", order);
		// Setting the outer adapter again must leave the inner pager with exactly its two list
		// pages.
		home.pager.setAdapter(home.pager.getAdapter());
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.mybookpager)).getChildCount());
	}

	@Test
	public void categoriesComeFromTheServerAfterAFailureThenFromCache() throws Exception {
		// Port 1 is not expected to answer, so the first load fails, shows the fixed toast and
		// stops refreshing.
		SuperDataMan.setPref("server_url", "http://localhost:1/");
		QBBookCategoryFragment index = (QBBookCategoryFragment) page(
				Robolectric.setupActivity(HomeNavigator.class).pager, 0);
		await(() -> !index.swipeRefresh.isRefreshing());
		assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
		pointAtServer();
		index.onRefresh();
		ListView list = (ListView) index.getView().findViewById(R.id.topicList);
		// Two top-level categories, each row showing the parent followed by its children's names.
		await(() -> list.getCount() == 2);
		assertEquals("玄幻  东方玄幻  异世大陆", list.getItemAtPosition(0).toString());

		// With the server unreachable again, a new home screen fills its list from the cached
		// preference and is not left refreshing.
		SuperDataMan.setPref("server_url", "http://localhost:1/");
		HomeNavigator home = Robolectric.setupActivity(HomeNavigator.class);
		assertFalse(((QBBookCategoryFragment) page(home.pager, 0)).swipeRefresh.isRefreshing());
		ListView cached = (ListView) home.findViewById(R.id.topicList);
		assertEquals("都市  都市言情", cached.getItemAtPosition(1).toString());
		cached.performItemClick(null, 0, 0);
		// Row 0 opens the query screen with its code as type and its name as showType.
		Intent query = shadowOf(home).getNextStartedActivity();
		assertEquals("xuanhuan 玄幻", query.getStringExtra("type") + " " + query.getStringExtra("showType"));
	}

	/**
	 * Seeds the category cache with a parent and one child, opens the query screen for type
	 * xuanhuan, and waits for the first 7 books.
	 */
	static QueryByTagBookActivity query() throws Exception {
		SuperDataMan.setPref("dushu_index_category_menus", "[{id:1,parentId:-1,code:xuanhuan},"
				+ "{id:3,parentId:1,code:yishi,name:异世大陆}]");
		QueryByTagBookActivity query = Robolectric.buildActivity(QueryByTagBookActivity.class,
				new Intent().putExtra("type", "xuanhuan")).setup().get();
		await(() -> query.bookAdapter.getCount() == 7);
		assertEquals("青云志", query.bookAdapter.getItem(0).name);
		return query;
	}

	/**
	 * Taps one tag in a row and waits for the given book count. It then checks that the tapped tag
	 * is highlighted and that tag 1, the first after the label, is grey.
	 */
	static void tapTag(QueryByTagBookActivity query, int row, int tag, int books) throws Exception {
		ViewGroup tags = (ViewGroup) query.findViewById(row);
		tags.getChildAt(tag).performClick();
		await(() -> query.bookAdapter.getCount() == books);
		assertEquals(0xffd0433a, ((TextView) tags.getChildAt(tag)).getCurrentTextColor());
		assertEquals(0xff999999, ((TextView) tags.getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void queryLoadsPagesUntilAnEmptyOneTagsNarrowItAndATappedBookIsSaved() throws Exception {
		QueryByTagBookActivity query = query();
		// Jumping to the last row reaches the footer, and paging continues until an empty page
		// removes it; the count staying at 7 shows the next page was empty.
		query.listView.setSelection(query.listView.getCount() - 1);
		await(() -> query.listView.getFooterViewsCount() == 0);
		assertEquals(7, query.bookAdapter.getCount());

		// Type tag 3 narrows the list to 3 books, and category tag 2 then leaves 1.
		tapTag(query, R.id.typeContainer, 3, 3);
		assertEquals("剑来", query.bookAdapter.getItem(0).name);
		tapTag(query, R.id.categoryContainer, 2, 1);
		assertEquals("斗破苍穹", query.bookAdapter.getItem(0).name);

		// Position 1 is that one book, since one row sits above the books.
		query.listView.performItemClick(null, 1, 0);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("已下载 斗破苍穹.txt", ShadowToast.getTextOfLatestToast());
		// The saved file, read back as UTF-8, holds exactly the stub server's text.
		assertEquals("第一章 三年之期。", new String(Files.readAllBytes(
				new File(BookQueryManager.getBookDir(), "斗破苍穹.txt").toPath()), "UTF-8"));
	}

	static LoginActivity login(String mobile, String password) throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.mobileText)).setText(mobile);
		((EditText) login.findViewById(R.id.passwdText)).setText(password);
		// Clearing earlier toasts lets the wait below see only this attempt's message.
		ShadowToast.reset();
		login.findViewById(R.id.sendBtn).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	@Test
	public void loginStaysOnAWrongPasswordOrABlankFieldAndClosesOnTheRightOne() throws Exception {
		assertFalse(login("13800000000", "12345").isFinishing());
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		// A mobile number of only spaces is rejected as blank, and no user is stored.
		login("  ", "123456");
		assertEquals("用户名和 密码不能为空!", ShadowToast.getTextOfLatestToast());
		assertNull(UserManager.getInstance().getUser());
		// Only the right password closes the screen and stores the server's user.
		assertTrue(login("13800000000", "123456").isFinishing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("书友小王", UserManager.getInstance().getUser().getString("name"));
	}

	@Test
	public void loginRefreshesAStoredUserAndClosesAndOffersRegister() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.regBtn).performClick();
		// The register button opens the server URL followed by register.
		assertEquals(SuperDataMan.getServerUrl() + "register",
				shadowOf(login).getNextStartedActivity().getDataString());
		// A stored user is enough for the open screen to close on its own, with the stored name
		// replaced by the server's.
		SuperDataMan.setPref("user", "{mobile:'13800000000',name:'old'}");
		await(login::isFinishing);
		assertEquals("书友小王", UserManager.getInstance().getUser().getString("name"));
	}
}
