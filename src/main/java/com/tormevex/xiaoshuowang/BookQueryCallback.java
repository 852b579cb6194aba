/*
 * Appends a fetched page of books to the query list and ends its loading state. An empty page
 * removes the load-more footer, which ends paging. A failure keeps the footer for another try and
 * shows a toast.
 */
package com.tormevex.xiaoshuowang;

import com.tormevex.base.http.Callback;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.tbook.online.data.Book;

import java.util.List;

public class BookQueryCallback implements Callback<List<Book>> {
	private QueryByTagBookActivity activity;

	public BookQueryCallback(QueryByTagBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<Book> page) {
		activity.bookAdapter.addAll(page);
		activity.listView.stopLoadMore();
		activity.listView.setPullLoadEnable(!page.isEmpty());
	}

	@Override
	public void onFail(String msg) {
		activity.listView.stopLoadMore();
		ToastUtils.show(msg);
	}
}
