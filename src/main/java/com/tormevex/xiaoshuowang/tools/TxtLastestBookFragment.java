/*
 * Orders the saved books newest first by last-modified time instead of by name.
 */
package com.tormevex.xiaoshuowang.tools;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class TxtLastestBookFragment extends MyTxtBookFragment {

	@Override
	protected void sort(List<File> files) {
		Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
	}
}
