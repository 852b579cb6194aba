/*
 * Hands the loaded categories to the category fragment for display. On failure it stops the
 * swipe-refresh indicator itself and toasts the message.
 */
package com.tormevex.xiaoshuowang;

import com.tormevex.base.http.Callback;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.tbook.online.data.DuShuCategory;

import java.util.List;

public class CategoryListCallback implements Callback<List<DuShuCategory>> {
	private QBBookCategoryFragment fragment;

	public CategoryListCallback(QBBookCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(List<DuShuCategory> categories) {
		fragment.showCategories(categories);
	}

	@Override
	public void onFail(String msg) {
		fragment.swipeRefresh.setRefreshing(false);
		ToastUtils.show(msg);
	}
}
