/*
 * Robolectric tests of the main calculator screen, each started through UncheckedMain so setup
 * gets past the package check, then driven only by setText and the shared touch helper on the
 * activity's own fields. They check that the net and gross labels and layouts switch which header
 * is shown. They check that a calculation in either direction shows a 20% withholding and writes
 * the three amounts into static fields of CalcoloRitenutaDiAcconto, which outlive the activity and
 * feed the receipt screen. They also cover blank and unparsable input, the stamp-duty hint, and
 * the screens that the buttons start for a result.
 */
package com.Valrolio.calcoloritenutadiacconto;

import static com.Valrolio.calcoloritenutadiacconto.UncheckedMain.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private UncheckedMain main;

	@Before
	public void startBehindTheCheck() {
		main = UncheckedMain.start();
	}

	@Test
	public void netAndGrossSwitchShowTheirHeaders() {
		// Either the label or its surrounding layout selects a mode, so both are touched; the
		// selected label's colour is asserted as well as the headers.
		touch(main.grossText);
		assertEquals(View.VISIBLE, main.grossHeaderLayout.getVisibility());
		assertEquals(View.INVISIBLE, main.netHeaderLayout.getVisibility());
		assertEquals(Color.parseColor("#222120"), main.grossText.getCurrentTextColor());
		touch(main.findViewById(R.id.laynetto));
		assertEquals(View.VISIBLE, main.netHeaderLayout.getVisibility());
		assertEquals(View.INVISIBLE, main.grossHeaderLayout.getVisibility());
		touch(main.findViewById(R.id.laylordo));
		assertEquals(View.VISIBLE, main.grossHeaderLayout.getVisibility());
		touch(main.netText);
		assertEquals(View.VISIBLE, main.netHeaderLayout.getVisibility());
		assertEquals(Color.parseColor("#0B9DFF"), main.netText.getCurrentTextColor());
	}

	@Test
	public void netToGrossShowsWithholdingAndGrossAndKeepsThemForTheReceipt() {
		main.netEdit.setText("800");
		touch(main.resultLayout);
		// Net to gross divides by 0.8 and takes the difference: 800 / 0.8 = 1000 gross, 1000 − 800
		// = 200 withholding. The expected text uses the same String.format call, so the decimal
		// separator follows the test's default locale just as the screen's does.
		assertEquals(String.format("%.3f", 200.0) + " €", main.withholdingText.getText().toString());
		assertEquals(String.format("%.3f", 1000.0) + " €", main.grossRelordoText.getText().toString());
		assertEquals(View.VISIBLE, main.settingsLayout.getVisibility());
		// The computed amounts are saved as formatted text with " €", but the typed net is saved
		// exactly as typed ("800"). The receipt therefore shows the typed side without formatting.
		assertEquals(String.format("%.3f", 1000.0) + " €", CalcoloRitenutaDiAcconto.savedGross);
		assertEquals(String.format("%.3f", 200.0) + " €", CalcoloRitenutaDiAcconto.savedWithholding);
		assertEquals("800", CalcoloRitenutaDiAcconto.savedNet);
		// No payee record is stored, so a receipt can't be added yet.
		assertEquals(View.INVISIBLE, CalcoloRitenutaDiAcconto.addFactLayout.getVisibility());
	}

	@Test
	public void grossToNetShowsWithholdingAndNetAndKeepsThemForTheReceipt() {
		// Gross to net keeps 80%: 1000 × 0.2 = 200 withheld, 1000 − 200 = 800 net.
		main.grossEdit.setText("1000");
		touch(main.lrdoResultLayout);
		assertEquals(String.format("%.3f", 200.0) + " €", main.withholdingLrdoText.getText().toString());
		assertEquals(String.format("%.3f", 800.0) + " €", main.netLrdoText.getText().toString());
		assertEquals(View.VISIBLE, main.settingsLayout.getVisibility());
		assertEquals("1000", CalcoloRitenutaDiAcconto.savedGross);
		assertEquals(String.format("%.3f", 200.0) + " €", CalcoloRitenutaDiAcconto.savedWithholding);
		assertEquals(String.format("%.3f", 800.0) + " €", CalcoloRitenutaDiAcconto.savedNet);
	}

	@Test
	public void anEmptyOrUnreadableAmountCalculatesNothing() {
		// The first pair of touches runs with both fields empty and the second with ".", which is
		// not a number; neither may fill a result or reveal the settings button.
		touch(main.resultLayout);
		touch(main.lrdoResultLayout);
		main.netEdit.setText(".");
		main.grossEdit.setText(".");
		touch(main.resultLayout);
		touch(main.lrdoResultLayout);
		assertEquals("", main.withholdingText.getText().toString());
		assertEquals("", main.withholdingLrdoText.getText().toString());
		assertEquals(View.INVISIBLE, main.settingsLayout.getVisibility());
	}

	@Test
	public void stampDutyHintShowsOnlyAboveItsThreshold() {
		// The hint follows each setText with no touch, so it reacts to text changes. 77.47 and
		// 61.98 are expected to hide it, so an amount equal to either bound leaves it off.
		main.grossEdit.setText("100");
		assertEquals(View.VISIBLE, main.markLayout.getVisibility());
		main.grossEdit.setText("77.47");
		assertEquals(View.INVISIBLE, main.markLayout.getVisibility());
		main.netEdit.setText("70");
		assertEquals(View.VISIBLE, main.netMarkLayout.getVisibility());
		main.netEdit.setText("61.98");
		assertEquals(View.INVISIBLE, main.netMarkLayout.getVisibility());

		touch(main.markText);
		assertEquals(main.getString(R.string.smsj), ShadowToast.getTextOfLatestToast());
		// Reset so that the second assertion can only pass on a toast raised by the net hint.
		ShadowToast.reset();
		touch(main.netMarkText);
		assertEquals(main.getString(R.string.smsj), ShadowToast.getTextOfLatestToast());

		// Only ACTION_DOWN is sent, to catch the pressed background that is set while the finger
		// is still down.
		main.markLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.marck, shadowOf(main.markLayout.getBackground()).getCreatedFromResId());
		main.netMarkLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.marck, shadowOf(main.netMarkLayout.getBackground()).getCreatedFromResId());
	}

	@Test
	public void buttonsOpenTheirScreensWithRequestCodeZero() {
		ShadowActivity screen = shadowOf(main);
		touch(main.settingsLayout);
		// getNext… removes each started intent from the queue, so every call sees the next screen
		// in order; the last one only peeks.
		assertOpened(Set.class, screen.getNextStartedActivityForResult());
		// addFactLayout is reached through the class, not the instance, because it is a static
		// field.
		touch(CalcoloRitenutaDiAcconto.addFactLayout);
		assertOpened(NewFact.class, screen.getNextStartedActivityForResult());
		touch(main.abbLayout);
		assertOpened(Abb.class, screen.peekNextStartedActivityForResult());
	}

	private static void assertOpened(Class<?> activity, ShadowActivity.IntentForResult started) {
		assertEquals(activity.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);
	}

	@Test
	public void abbSharesTheStoreLinkOfTheRunningPackage() {
		touch(main.abbLayout);
		// Abb is built from the very intent the main screen started, so it runs as it would after
		// real navigation.
		Abb abb = Robolectric.buildActivity(Abb.class, shadowOf(main).getNextStartedActivity()).setup().get();
		touch(abb.shareLayout);
		Intent chooser = shadowOf(abb).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		// The shared text is the store page URL ending in this package's name.
		assertEquals("http://play.google.com/store/apps/details?id=com.Valrolio.calcoloritenutadiacconto",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
