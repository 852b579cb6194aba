/*
 * Constant slot keys for the splash and category ad placements.
 */
package com.tormevex.tbook.online;

public class SlotConfig {
	public static final String SPLASH_SLOT_KEY = "splash";
	public static final String CATEGORY_SLOT_KEY = "category";
}
