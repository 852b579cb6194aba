package com.tormevex.xiaoshuowang;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Swipe paging stays off until setTouchEnabled(true). While it is off, touches go to the child pages,
 * and only setCurrentItem can change the page.
 */
public class HomeViewPager extends ViewPager {
	
	// paging by touch is only allowed while this is true
	private boolean touchEnabled = false;

	public HomeViewPager(Context context) {
		super(context);
	}
	
	public HomeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		 if (touchEnabled) {
			 return super.onInterceptTouchEvent(ev);
		 }
         return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchEnabled) {
			return super.onTouchEvent(ev);
		}

		return false;
	}

	public boolean getTouchEnabled() {
		return this.touchEnabled;
	}

	public void setTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
	}
}
