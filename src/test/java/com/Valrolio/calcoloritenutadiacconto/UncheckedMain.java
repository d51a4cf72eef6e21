/*
 * Test subclass of the main screen whose md5Hex answers a constant, so setup completes. start
 * builds it through the full Robolectric lifecycle and stops its timer before any test uses it;
 * touch is the gesture helper shared by every screen's tests.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

/**
 * Test-only main screen that begins behind the package check: md5Hex answers one constant, so both
 * sides of checkPackage compare equal. Also holds the touch used by every screen's tests.
 */
public class UncheckedMain extends CalcoloRitenutaDiAcconto {

	@Override
	public String md5Hex(String message) {
		return "0";
	}

	/** Builds the main screen and stops the timer of checkAppHash, so it reaches no other test. */
	static UncheckedMain start() {
		UncheckedMain main = Robolectric.buildActivity(UncheckedMain.class).setup().get();
		main.stopTimer();
		return main;
	}

	/** Touches a view as a finger does: ACTION_DOWN, then ACTION_UP. */
	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Both events share one down time and sit at (0, 0) inside the view, so the view sees one
		// complete press and fires its click.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
