package com.tormevex.tbook.online;

/** Ad slot ids. */
public class SlotConfig {
	public static final String SPLASH_SLOT_KEY = "splash";
	public static final String CATEGORY_SLOT_KEY = "category";
}
