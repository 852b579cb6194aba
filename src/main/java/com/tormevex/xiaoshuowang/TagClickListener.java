/*
 * Handles a tap on one filter tag in a FlowLayout row of the query screen. It highlights the
 * tapped view, resets the other tags, stores the tag's code as either the status filter or the
 * category type, and then refreshes the results.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;
import android.widget.TextView;

import com.tormevex.base.view.FlowLayout;
import com.tormevex.tbook.online.data.DuShuCategory;

public class TagClickListener implements View.OnClickListener {
	private QueryByTagBookActivity activity;
	private FlowLayout parent;
	private View view;
	private boolean oneAtLeast;
	private DuShuCategory category;

	public TagClickListener(QueryByTagBookActivity activity, FlowLayout parent, View view,
			boolean oneAtLeast, DuShuCategory category) {
		this.activity = activity;
		this.parent = parent;
		this.view = view;
		this.oneAtLeast = oneAtLeast;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		// child 0 is the row's label
		for (int i = 1; i < parent.getChildCount(); i++) {
			TextView tag = (TextView) parent.getChildAt(i);
			if (tag == view) {
				tag.setBackgroundResource(R.drawable.xiaoshuo_query_tags_head_on);
				tag.setTextColor(activity.getResources().getColor(R.color.main_color));
			} else {
				// Only one tag per row stays highlighted, since every other tag is reset to white
				// with grey text.
				tag.setBackgroundColor(0xffffffff);
				tag.setTextColor(0xff999999);
			}
		}
		if (oneAtLeast) {
			// In oneAtLeast rows the code must parse as an integer, otherwise parseInt throws.
			activity.statusFilter = Integer.parseInt(category.getCode());
		} else {
			activity.categoryType = category.getCode();
		}
		activity.onRefresh();
	}
}
