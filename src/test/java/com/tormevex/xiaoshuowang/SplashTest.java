package com.tormevex.xiaoshuowang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {

	static Activity show(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static void print(String screen, View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println(screen + ": " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(screen, ((ViewGroup) view).getChildAt(i));
		}
	}

	static void assertOpenedHome(MainActivity splash) {
		assertTrue(splash.isFinishing());
		assertEquals(HomeNavigator.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	/** Also the README's start: the launcher's intent, then each screen's texts. */
	@Test
	public void countsDownThenOpensHome() throws Exception {
		MainActivity splash = (MainActivity) show(RuntimeEnvironment.getApplication()
				.getPackageManager().getLaunchIntentForPackage("com.tormevex.xiaoshuowang"));
		await(() -> splash.jumpButton.length() > 0);
		print("splash", splash.jumpButton);
		await(splash::isFinishing);
		print("splash", splash.jumpButton);
		assertEquals("跳过广告 0 ", splash.jumpButton.getText().toString());
		HomeNavigator home = (HomeNavigator) show(shadowOf(splash).getNextStartedActivity());
		await(() -> ((ListView) home.findViewById(R.id.topicList)).getChildCount() > 0);
		print("home", home.findViewById(R.id.homePager));
	}

	@Test
	public void closesOnTheLastTickOnNoAdOnSkipAndWithoutNetwork() {
		MainActivity splash = Robolectric.setupActivity(MainActivity.class);
		splash.onADTick(1600);
		assertFalse(splash.isFinishing());
		splash.onADTick(400);
		assertOpenedHome(splash);
		splash = Robolectric.setupActivity(MainActivity.class);
		splash.onNoAD(new AdError(5004, "no ad"));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertOpenedHome(splash);
		splash = Robolectric.setupActivity(MainActivity.class);
		splash.jumpButton.performClick();
		assertOpenedHome(splash);
		shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertOpenedHome(Robolectric.setupActivity(MainActivity.class));
	}
}
