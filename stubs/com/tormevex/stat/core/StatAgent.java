// Stand-in for the statistics SDK: it records nothing.
package com.tormevex.stat.core;

public class StatAgent {
	public static void init() {
	}
}
