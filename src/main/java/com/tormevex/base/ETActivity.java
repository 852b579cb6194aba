package com.tormevex.base;

import android.support.v4.app.FragmentActivity;

/** Base of every screen. */
public class ETActivity extends FragmentActivity {
}
