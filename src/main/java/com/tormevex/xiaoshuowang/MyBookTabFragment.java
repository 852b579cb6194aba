/*
 * Fragment with two tabs that hosts a ViewPager of two child fragments, MyTxtBookFragment and
 * TxtLastestBookFragment. The pages are served by a TabFragmentAdapter over the child fragment
 * manager. Page changes go to BookPageChangeListener, and the two text buttons and the query
 * button go to their own listener classes. selectTab keeps the separator visibility, the current
 * page and the button colors in step.
 */
package com.tormevex.xiaoshuowang;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.appupdate.AppDData;
import com.tormevex.appupdate.AppUpdate;
import com.tormevex.xiaoshuowang.tools.MyTxtBookFragment;
import com.tormevex.xiaoshuowang.tools.TxtLastestBookFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBookTabFragment extends Fragment {

	private Handler handler = new Handler();
	private ViewPager viewPager;
	private int currentTab = 0;
	private int lastTab = 0;
	private long lastUpdateTime = 0;
	private View sep1;
	private View sep2;
	private TextView introBtn;
	private TextView muluBtn;
	private int screenWidth;
	private int halfWidth;
	

	private boolean autoScroll = true;

	private AppUpdate appUpdate;
	private AppDData appData;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.mybooktab, container, false);

		viewPager = (ViewPager) layout.findViewById(R.id.mybookpager);

		// Integer division, then doubling, rounds an odd width down to even: 1081 gives 540, then
		// 1080.
		halfWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth() / 2;
		screenWidth = halfWidth * 2;

		List<Fragment> fragments = new ArrayList<>(2);
		fragments.add(new MyTxtBookFragment());
		fragments.add(new TxtLastestBookFragment());
		TabFragmentAdapter pageAdapter = new TabFragmentAdapter(
				getChildFragmentManager(), fragments);
		viewPager.setAdapter(pageAdapter);
		// There are only two pages, so a limit of 2 keeps both alive instead of recreating them on
		// swipe.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new BookPageChangeListener(this));

		sep1 = layout.findViewById(R.id.sep1);
		sep2 = layout.findViewById(R.id.sep2);
		introBtn = (TextView) layout.findViewById(R.id.introBtn);
		muluBtn = (TextView) layout.findViewById(R.id.muluBtn);
		
		muluBtn.setOnClickListener(new MuluClickListener(this));

		introBtn.setOnClickListener(new IntroClickListener(this));

		layout.findViewById(R.id.queryBtn).setOnClickListener(
				new MyBookQueryClickListener(this));

		// Selecting tab 0 here makes the separators and colors match the pager's first page from
		// the start.
		selectTab(0);

		return layout;
	}

	/**
	 * Index 0 shows page 0, and any other value, including negative ones, shows page 1.
	 */
	public void selectTab(int index) {
		if (index == 0) {
			sep1.setVisibility(View.VISIBLE);
			sep2.setVisibility(View.INVISIBLE);
			viewPager.setCurrentItem(0);
			introBtn.setTextColor(0xff555555);
			muluBtn.setTextColor(getResources().getColor(R.color.main_color));
		} else {
			sep1.setVisibility(View.INVISIBLE);
			sep2.setVisibility(View.VISIBLE);
			viewPager.setCurrentItem(1);
			introBtn.setTextColor(getResources().getColor(R.color.main_color));
			muluBtn.setTextColor(0xff555555);
		}
	}

	public class TabClickListener implements View.OnClickListener {
		private int tabIndex = 0;

		public TabClickListener(int index) {
			this.tabIndex = index;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(tabIndex, false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Unlike selectTab, this only jumps to page 0 without animation and does not touch the
	 * separators or colors itself.
	 */
	public void selectFirstTab() {
		viewPager.setCurrentItem(0, false);
	}
}
