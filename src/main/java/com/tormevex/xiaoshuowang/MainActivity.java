/*
 * Full-screen splash screen that shows a native ad and handles splash ad callbacks while a
 * five-second countdown runs. onCreate starts stats, reads startType, requests the ad config and a
 * native ad, and starts a one-second Timer whose ticks drive updateCountdown. Countdown expiry,
 * splash ad ticks, dismissal, resuming after an ad click and a missing network can each end the
 * splash, and all of them go through finishSplash. Its finished flag makes the ending happen once.
 * Only startType 0 opens the home screen before the activity finishes.
 */
package com.tormevex.xiaoshuowang;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tormevex.base.AdMgr;
import com.tormevex.base.ETActivity;
import com.tormevex.base.util.DeviceUtils;
import com.tormevex.sdk.nativeads.NativeResponse;
import com.tormevex.sdk.nativeads.TataNative;
import com.tormevex.stat.core.StatAgent;
import com.tormevex.tbook.online.SlotConfig;

import java.util.Timer;

public class MainActivity extends ETActivity implements SplashADListener {
	NativeResponse nativeResponse;
	ImageView mainImage;
	TextView jumpButton;

	private TataNative nativeLoader;
	Handler handler = new Handler();
	private boolean paused = false;
	private boolean finished = false;
	long startTime = 0;
	String skipText = "跳过广告";

	private int startType = 0;
	Timer countdownTimer;
	private SplashAD splashAd;
	boolean countdownStopped = false;
	private boolean adClicked = false;
	private long clickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 请求无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		StatAgent.init();

		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		startType = getIntent().getIntExtra("startType", 0);

		mainImage = (ImageView) findViewById(R.id.mainimage);
		jumpButton = (TextView) findViewById(R.id.jumpBtn);

		nativeLoader = new TataNative(this, SlotConfig.SPLASH_SLOT_KEY, new SplashNativeListener(this));

		mainImage.setOnClickListener(new MainImageClickListener(this));

		jumpButton.setOnClickListener(new JumpClickListener(this));

		countdownStopped = false;
		adClicked = false;
		startTime = System.currentTimeMillis();
		loadAdConfig();
		loadNativeAd();
		countdownTimer = new Timer();
		countdownTimer.schedule(new CountdownTask(this), 0, 1000);
		// With no splash slots configured and startType 1, the splash is skipped. The timer was
		// already scheduled above, so it is cancelled before finishing.
		boolean skipSplash = AdMgr.getAdMgr().getSplash().size() < 1 && startType == 1;

		if (!DeviceUtils.isNetworkAvailable(this) || skipSplash) {
			countdownTimer.cancel();
			this.finishSplash();
			return;
		}
	}

	final void updateCountdown() {
		// Once countdownStopped is set, ticks change neither the label nor the timer.
		if (countdownStopped) {
			return;
		}
		// Integer division drops the partial second. After 2300 ms this gives 5 - 2 = 3, and from
		// 5000 ms on it gives 0 or less, which cancels the timer and ends the splash.
		int secondsLeft = (int) (5 - (System.currentTimeMillis() - startTime) / 1000);
		String adText = skipText + " " + secondsLeft + " ";
		jumpButton.setText(adText);
		if (secondsLeft <= 0) {
			countdownTimer.cancel();
			finishSplash();
		}
	}

	final void loadSplashAd(Activity activity, ViewGroup adDisplayContainer, View skipAdView,
			String appid, String posId, SplashADListener listener, int defaultTime) {
		splashAd = new SplashAD(activity, adDisplayContainer, skipAdView, appid, posId, listener, defaultTime);
	}

	private void loadNativeAd() {
		nativeLoader.makeRequest();
	}

	private void loadAdConfig() {
		AdMgr.getAdMgr().loadAdConfigsFromServer(new AdConfigCallback(this));
	}

	public void finishSplash() {
		// Several callbacks can reach this method, so the flag keeps home from being opened twice
		// and finish from being called twice.
		if (finished) {
			return;
		} else {
			finished = true;
		}

		// Other startType values just close the splash and return to whatever started it.
		if (startType == 0) {
			HomeNavigator.open(this);
		}
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onDestroy() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		countdownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onADPresent() {
		Log.i("AD_DEMO", "SplashADPresent");
		jumpButton.setVisibility(View.VISIBLE);

	}

	@Override
	public void onADClicked() {
		Log.i("AD_DEMO", "SplashADClicked");
		adClicked = true;
		// The click time lets onADTick wait 300 ms after a click before ending the splash.
		clickTime = System.currentTimeMillis();
		if (nativeResponse != null) {
			nativeResponse.recordClick(jumpButton);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On returning from a clicked ad, the splash ends here, because onADTick does not end it
		// while paused.
		if (adClicked) {
			this.finishSplash();
			adClicked = false;
		}
		paused = false;
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
		// The remaining time is rounded to whole seconds, so 2600 ms shows 3 and 400 ms shows 0.
		jumpButton.setText(String.format(skipText + "%d", Math.round(millisUntilFinished / 1000f)));
		long diff = System.currentTimeMillis() - clickTime;
		// The splash ends when the rounded seconds reach 0, or when the ad was clicked at least
		// 300 ms ago, but only while the activity is not paused.
		if (Math.round(millisUntilFinished / 1000f) <= 0 || (adClicked && diff >= 300)) {
			if (!paused) {
				this.finishSplash();
			}
		}
	}

	@Override
	public void onADDismissed() {
		Log.i("AD_DEMO", "SplashADDismissed");
		// A dismissal caused by a click is left to onResume.
		if (adClicked) {
			return;
		}
		this.finishSplash();
	}

	@Override
	public void onNoAD(AdError error) {
		Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
				error.getErrorMsg()));
		// NoAdRunnable is posted to run after one second instead of running at once.
		handler.postDelayed(new NoAdRunnable(this), 1000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and home keys are consumed, so they cannot leave the splash screen.
		if (keyCode == KeyEvent.KEYCODE_BACK || (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
