/*
 * Opens the book query screen for a tapped category, passing its code as the "type" extra and its
 * name as "showType". Every row's item must be a DuShuCategory, since the cast has no check.
 */
package com.tormevex.xiaoshuowang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tormevex.tbook.online.data.DuShuCategory;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	private QBBookCategoryFragment fragment;

	public CategoryItemClickListener(QBBookCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DuShuCategory category = (DuShuCategory) parent.getItemAtPosition(position);
		fragment.startActivity(new Intent(fragment.getActivity(), QueryByTagBookActivity.class)
				.putExtra("type", category.getCode()).putExtra("showType", category.getName()));
	}
}
