package com.tormevex.xiaoshuowang;

/** Opens the account site's forgotten-password page. */
public class ForgetPasswordClickListener extends RegisterClickListener {
	public ForgetPasswordClickListener(LoginActivity activity) {
		super(activity, "forget");
	}
}
