/*
 * Rebuilds its list from the book folder on every resume, so newly downloaded files appear. sort
 * is the one hook subclasses change; the default orders by path, which here means by name.
 */
package com.tormevex.xiaoshuowang.tools;

import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The .txt files in the book folder, by name, listed again on every resume. */
public class MyTxtBookFragment extends ListFragment {

	@Override
	public void onResume() {
		super.onResume();
		File dir = BookQueryManager.getBookDir();
		// The folder is created first so that listFiles has a directory to read on a fresh
		// install.
		dir.mkdirs();
		// Only names ending in .txt are kept, so other files in the folder never show.
		List<File> files = new ArrayList<>(Arrays.asList(dir.listFiles((d, name) -> name.endsWith(".txt"))));
		sort(files);
		List<String> names = new ArrayList<>();
		for (File file : files) {
			names.add(file.getName());
		}
		setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
	}

	protected void sort(List<File> files) {
		Collections.sort(files);
	}
}
