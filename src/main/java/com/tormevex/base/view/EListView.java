package com.tormevex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a load-more footer while pull-load is on. Scrolling to the footer, or tapping
 * it, calls onLoadMore once until stopLoadMore.
 */
public class EListView extends ListView implements AbsListView.OnScrollListener,
		View.OnClickListener {

	public interface IXListViewListener {
		void onLoadMore();
	}

	private final TextView footer;
	private IXListViewListener listener;
	private OnScrollListener scrollListener;
	private boolean loading = false;

	public EListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new TextView(context);
		footer.setText("加载更多");
		footer.setPadding(30, 30, 30, 30);
		footer.setOnClickListener(this);
		super.setOnScrollListener(this);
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

	/** There is no pull-to-refresh header; the screens refresh by other means. */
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

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getFooterViewsCount() > 0
				&& getLastVisiblePosition() == getCount() - 1) {
			onClick(footer);
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, first, visible, total);
		}
	}
}
