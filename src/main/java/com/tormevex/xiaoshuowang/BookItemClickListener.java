/*
 * Starts a download when a tapped list row holds a Book, and reports the outcome as a toast
 * showing either the saved file's name or the failure message.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;
import android.widget.AdapterView;

import com.tormevex.base.http.Callback;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.tbook.online.data.Book;
import com.tormevex.xiaoshuowang.tools.BookQueryManager;

import java.io.File;

/** Downloads the tapped book; the header and ad rows hold none. */
public class BookItemClickListener implements AdapterView.OnItemClickListener, Callback<File> {
	private QueryByTagBookActivity activity;

	public BookItemClickListener(QueryByTagBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Any other item, including null, is ignored.
		if (item instanceof Book) {
			// The listener doubles as the download callback, so one instance serves every tap.
			BookQueryManager.getInstance().downloadBook((Book) item, this);
		}
	}

	@Override
	public void onSuccess(File file) {
		ToastUtils.show("已下载 " + file.getName());
	}

	@Override
	public void onFail(String msg) {
		ToastUtils.show(msg);
	}
}
