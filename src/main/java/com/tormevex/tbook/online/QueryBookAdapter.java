/*
 * Shows books in the platform's one-line list row, each row reading the book's toString, which is
 * its name then its author.
 */
package com.tormevex.tbook.online;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tormevex.tbook.online.data.Book;

import java.util.List;

public class QueryBookAdapter extends ArrayAdapter<Book> {
	public QueryBookAdapter(Context context, List<Book> books) {
		super(context, android.R.layout.simple_list_item_1, books);
	}
}
