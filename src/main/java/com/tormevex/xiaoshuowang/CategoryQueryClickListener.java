/*
 * Opens the book query screen with no extras, unlike a category tap, which passes type and
 * showType.
 */
package com.tormevex.xiaoshuowang;

import android.content.Intent;
import android.view.View;

public class CategoryQueryClickListener implements View.OnClickListener {
	private QBBookCategoryFragment fragment;

	public CategoryQueryClickListener(QBBookCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), QueryByTagBookActivity.class));
	}
}
