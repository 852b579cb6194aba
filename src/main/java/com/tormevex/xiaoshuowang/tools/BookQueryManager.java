/*
 * Queries pages of books and downloads a book's text into the app's private "books" folder.
 * downloadBook fetches the text by id and writes it to a file named after the book. It then
 * reports either the file or the error to the caller.
 */
package com.tormevex.xiaoshuowang.tools;

import com.tormevex.base.ETApplication;
import com.tormevex.base.http.Callback;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.tbook.online.data.Book;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BookQueryManager {
	private static final BookQueryManager instance = new BookQueryManager();

	public static BookQueryManager getInstance() {
		return instance;
	}

	public static File getBookDir() {
		return new File(ETApplication.context.getFilesDir(), "books");
	}

	public void queryBooks(String type, int status, int page, Callback<List<Book>> callback) {
		// Passing Book.class makes SuperDataMan turn each object in the reply's data array into a
		// Book.
		SuperDataMan.get("books", Book.class, callback, "type", type,
				"status", String.valueOf(status), "page", String.valueOf(page));
	}

	public void downloadBook(final Book book, final Callback<File> callback) {
		SuperDataMan.get("text", null, new Callback<String>() {
			@Override
			public void onSuccess(String text) {
				// The file is named after the book, so a later book with the same name overwrites
				// it.
				File file = new File(getBookDir(), book.name + ".txt");
				// Creates the books folder on first use.
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(text.getBytes("UTF-8"));
					callback.onSuccess(file);
				} catch (IOException e) {
					callback.onFail(e.getMessage());
				}
			}

			@Override
			public void onFail(String msg) {
				callback.onFail(msg);
			}
		}, "id", String.valueOf(book.id));
	}
}
