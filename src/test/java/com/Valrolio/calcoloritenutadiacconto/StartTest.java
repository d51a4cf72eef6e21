/*
 * Robolectric tests of start-up: Splash runs its progress bar to 100 and then starts the main
 * screen. The main screen, built without the UncheckedMain override, ends setup in
 * crashIfTampered. md5Hex must write each byte as two hex digits.
 */
package com.Valrolio.calcoloritenutadiacconto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashRunsItsProgressThenStartsTheMainScreenWhichStopsAtThePackageCheck() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The splash advances in real time, so the test sleeps and drains the main looper for at
		// most 100 rounds of 100 ms until an activity is started.
		for (int waited = 0; shadowOf(splash).peekNextStartedActivity() == null && waited < 100; waited++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(100, splash.progressBar.getProgress());
		assertEquals(CalcoloRitenutaDiAcconto.class.getName(), next.getComponent().getClassName());

		ActivityController<CalcoloRitenutaDiAcconto> main = Robolectric.buildActivity(CalcoloRitenutaDiAcconto.class, next);
		// Setup is expected to fail with a NullPointerException whose top frame is
		// crashIfTampered.
		NullPointerException stop = assertThrows(NullPointerException.class, main::setup);
		// The timer is stopped even after the failed setup, so it cannot run on into later tests.
		main.get().stopTimer();
		assertEquals("crashIfTampered", stop.getStackTrace()[0].getMethodName());
	}

	@Test
	public void md5HexKeepsLeadingZeros() {
		// The expected value is all 32 digits, which holds only if bytes below 16 keep their
		// leading zero digit.
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", new CalcoloRitenutaDiAcconto().md5Hex(""));
	}
}
