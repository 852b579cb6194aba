/*
 * A server book whose list text is its name, four spaces, then its author.
 */
package com.tormevex.tbook.online.data;

public class Book {
	public Long id;
	public String name;
	public String author;

	@Override
	public String toString() {
		return name + "    " + author;
	}
}
