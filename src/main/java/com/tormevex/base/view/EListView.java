package com.tormevex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/** A load-more footer while pull-load is on: reaching or tapping it calls onLoadMore once. */
public class EListView extends ListView implements View.OnClickListener {

	public interface IXListViewListener {
		void onLoadMore();
	}

	private final TextView footer;
	private IXListViewListener listener;
	private boolean loading = false;

	public EListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new TextView(context);
		footer.setText("加载更多");
		footer.setPadding(30, 30, 30, 30);
		footer.setOnClickListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		removeFooterView(footer);
		if (enable) {
			addFooterView(footer);
		}
	}

	/** No pull-to-refresh header: it stays off. */
	public void setPullRefreshEnable(boolean enable) {
	}

	public void stopLoadMore() {
		loading = false;
	}

	@Override
	public void onClick(View v) {
		if (!loading && listener != null) {
			loading = true;
			listener.onLoadMore();
		}
	}

	/** The list calls this after every scroll and layout. */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (getFooterViewsCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
			onClick(footer);
		}
	}
}
