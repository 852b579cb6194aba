/*
 * Login screen that sends the trimmed mobile number and password to UserManager.login with a
 * LoginCallback, and wires the register, forgot-password and send buttons to their listener
 * classes. A Timer created in onCreate runs an AutoLoginTask at once and then every second until
 * onDestroy cancels it. autoLogin starts a refresh of a stored user at most once per activity
 * instance.
 */
package com.tormevex.xiaoshuowang;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tormevex.base.ETActivity;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.user.UserManager;

import java.util.Timer;

public class LoginActivity extends ETActivity {
	public static final String THIRD_LOGIN = "thirdlogin";

	private Timer timer;
	private InputMethodManager inputMethodManager;
	
	Handler handler = new Handler();
	private EditText mobileEditText;
	private EditText passwordEditText;
	private View placeholderView;

	private boolean autoLoginPending = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.quanben_ruser_login);

		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// register button
		findViewById(R.id.regBtn).setOnClickListener(
				new RegisterClickListener(this));
		
		findViewById(R.id.forgetBtn).setOnClickListener(
				new ForgetPasswordClickListener(this));

		
		passwordEditText = (EditText) findViewById(R.id.passwdText);
		mobileEditText = (EditText) findViewById(R.id.mobileText);

		findViewById(R.id.sendBtn).setOnClickListener(
				new LoginClickListener(this));
		
		// The task runs with no initial delay and then every 1000 ms on the Timer's own thread,
		// not on the UI thread.
		timer = new Timer();
		timer.schedule(new AutoLoginTask(this), 0, 1000);
	}

	final void login() {

		String mobile = mobileEditText.getText().toString().trim();
		String password = passwordEditText.getText().toString().trim();

		// Both values are trimmed first, so input made only of spaces counts as empty and shows
		// the toast without any login request.
		if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
			ToastUtils.show("用户名和 密码不能为空!");
			return;
		}
		// The keyboard is hidden before the request so it does not stay over the screen while
		// login runs.
		inputMethodManager.hideSoftInputFromWindow(
				passwordEditText.getWindowToken(), 0);
		UserManager.getInstance().login(mobile, password, new LoginCallback(this));
	}
	

	/**
	 * autoLoginPending limits this to one refresh. The first tick that finds a stored user clears
	 * it, and later ticks skip the body while it stays false.
	 */
	public void autoLogin() {
		if (autoLoginPending
				&& UserManager.getInstance().getUser() != null) {
			autoLoginPending = false;
			// The listener is set before refreshUser so it is already registered when the refresh
			// reports back.
			UserManager.getInstance().setUserListener(new AutoLoginCallback(this));
			UserManager.getInstance().refreshUser();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this cancel the timer thread would keep running the task after the activity is
		// destroyed.
		timer.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
