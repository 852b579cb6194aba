/*
 * Subclasses FragmentActivity without additions, so screens extending it behave as plain
 * FragmentActivities.
 */
package com.tormevex.base;

import android.support.v4.app.FragmentActivity;

public class ETActivity extends FragmentActivity {
}
