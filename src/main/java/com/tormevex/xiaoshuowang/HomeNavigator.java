package com.tormevex.xiaoshuowang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tormevex.base.ETActivity;

import java.util.ArrayList;
import java.util.List;

/** The home screen: page 0 the category index, page 1 my books. */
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
		List<Fragment> pages = new ArrayList<>(2);
		pages.add(new QBBookCategoryFragment());
		pages.add(new MyBookTabFragment());
		pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), pages));
	}
}
