/*
 * Robolectric tests of Set, the screen that stores the payee record later used on receipts; it is
 * opened from the main screen the way its settings button does. Saving writes one PrestaDao row
 * and never more: saving again, or reopening and saving, updates that row. It also refreshes a
 * WebView preview and makes the main screen's static addFactLayout visible. An empty field takes
 * the focus and leaves the database as it was.
 */
package com.Valrolio.calcoloritenutadiacconto;

import static com.Valrolio.calcoloritenutadiacconto.UncheckedMain.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetTest {

	private UncheckedMain main;

	@Before
	public void startBehindTheCheck() {
		main = UncheckedMain.start();
	}

	/** Opens Set as the main screen's layset does. */
	private Set openSet() {
		touch(main.settingsLayout);
		return Robolectric.buildActivity(Set.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static void fill(Set set, String name, String street, String cap, String code, String place) {
		set.nameEdit.setText(name);
		set.streetEdit.setText(street);
		set.capEdit.setText(cap);
		set.codeEdit.setText(code);
		set.placeEdit.setText(place);
	}

	private static String preview(Set set) {
		return shadowOf(set.previewWebView).getLastLoadDataWithBaseURL().data;
	}

	private int storedRows() {
		// A new DAO that loads every row reads what was actually stored, not what the screen
		// holds.
		PrestaDao dao = new PrestaDao(main);
		dao.loadAllRows();
		return dao.rows.size();
	}

	@Test
	public void savesTheRecordPreviewsItAndLetsTheMainScreenAddAReceipt() {
		Set set = openSet();
		fill(set, "Mario Rossi", "Via Roma 1", "00100 Roma", "RSSMRA80A01H501U", "Roma");
		touch(set.saveLayout);
		assertEquals(1, storedRows());
		// The preview puts "• " before each field and joins the fields with <br/>, in form order.
		assertEquals("• Mario Rossi<br/>• Via Roma 1<br/>• 00100 Roma<br/>• RSSMRA80A01H501U<br/>• Roma", preview(set));
		assertEquals(View.VISIBLE, CalcoloRitenutaDiAcconto.addFactLayout.getVisibility());

		// A fresh main screen also shows the add-receipt button after a calculation, because the
		// record is now in the database.
		main = UncheckedMain.start();
		main.netEdit.setText("800");
		touch(main.resultLayout);
		assertEquals(View.VISIBLE, CalcoloRitenutaDiAcconto.addFactLayout.getVisibility());
	}

	@Test
	public void savedAgainOnTheSameScreenOrReopenedItUpdatesThatSameRow() {
		Set set = openSet();
		fill(set, "Mario Rossi", "Via Roma 1", "00100 Roma", "RSSMRA80A01H501U", "Milano");
		touch(set.saveLayout);
		set.placeEdit.setText("Roma");
		touch(set.saveLayout);
		// Two saves on one screen, the second changing only the place, still leave a single row.
		assertEquals(1, storedRows());

		set = openSet();
		assertEquals("Mario Rossi", set.nameEdit.getText().toString());
		assertEquals("Roma", set.placeEdit.getText().toString());
		// A screen opened over an existing record loads its fields, uses the sedit background on
		// save, and previews at once.
		assertEquals(R.drawable.sedit, shadowOf(set.saveLayout.getBackground()).getCreatedFromResId());
		assertTrue(preview(set).startsWith("• Mario Rossi<br/>"));

		set.streetEdit.setText("Via Milano 2");
		touch(set.saveLayout);
		assertEquals(1, storedRows());
		assertTrue(preview(set).contains("• Via Milano 2<br/>"));
		assertEquals("Via Milano 2", openSet().streetEdit.getText().toString());
	}

	@Test
	public void anEmptyFieldTakesTheFocusAndNothingIsStored() {
		Set set = openSet();
		// Street and code are both empty; focus lands on street, the first empty one in form
		// order, and no row is written.
		fill(set, "Mario Rossi", "", "00100 Roma", "", "Roma");
		touch(set.saveLayout);
		assertTrue(set.streetEdit.hasFocus());
		assertEquals(0, storedRows());

		fill(set, "Mario Rossi", "Via Roma 1", "00100 Roma", "RSSMRA80A01H501U", "Roma");
		touch(set.saveLayout);
		set = openSet();
		set.codeEdit.setText("");
		touch(set.saveLayout);
		assertTrue(set.codeEdit.hasFocus());
		// Emptying a field of an existing record blocks the update, so the stored code survives.
		assertEquals("RSSMRA80A01H501U", openSet().codeEdit.getText().toString());
	}
}
