/*
 * Opens the login screen, with no extras, from the category fragment on each tap.
 */
package com.tormevex.xiaoshuowang;

import android.content.Intent;
import android.view.View;

public class WoClickListener implements View.OnClickListener {
	private QBBookCategoryFragment fragment;

	public WoClickListener(QBBookCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
	}
}
