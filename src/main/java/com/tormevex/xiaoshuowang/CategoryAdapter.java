/*
 * A generic adapter that shows each item's toString in the platform's single-line list row.
 */
package com.tormevex.xiaoshuowang;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class CategoryAdapter<T> extends ArrayAdapter<T> {
	public CategoryAdapter(Context context, List<T> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
