/*
 * The home screen: a pager of two fragments, QBBookCategoryFragment at page 0 and
 * MyBookTabFragment at page 1. Listeners switch pages through the package-visible pager field, and
 * open starts this screen from any activity.
 */
package com.tormevex.xiaoshuowang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tormevex.base.ETActivity;

import java.util.Arrays;

public class HomeNavigator extends ETActivity {
	HomeViewPager pager;

	public static void open(Activity activity) {
		activity.startActivity(new Intent(activity, HomeNavigator.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		pager = (HomeViewPager) findViewById(R.id.homePager);
		pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),
				Arrays.<Fragment>asList(new QBBookCategoryFragment(), new MyBookTabFragment())));
	}
}
