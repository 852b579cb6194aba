/*
 * A register link that opens the server's "forget" page instead of "register".
 */
package com.tormevex.xiaoshuowang;

public class ForgetPasswordClickListener extends RegisterClickListener {
	public ForgetPasswordClickListener(LoginActivity activity) {
		super(activity, "forget");
	}
}
