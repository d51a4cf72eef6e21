/*
 * Robolectric tests of NewFact, the receipt screen, reached from the main screen after a
 * calculation. Setup stores one payee record through PrestaDao before the main screen starts,
 * which is what lets addFactLayout show after a calculation. A saved receipt joins three sources:
 * the stored payee, the customer fields typed into the form, and the amounts left in the main
 * screen's static fields. It is shown in a WebView and shared as plain text. The tests also cover
 * relabelling for a company customer, validation that stops at the first empty field, and how
 * receipt numbers carry on from screen to screen.
 */
package com.Valrolio.calcoloritenutadiacconto;

import static com.Valrolio.calcoloritenutadiacconto.UncheckedMain.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewFactTest {

	private UncheckedMain main;

	/** A payee record is stored, then the main screen is started behind the check. */
	@Before
	public void storeThePayeeAndStartBehindTheCheck() {
		PrestaRecord payee = new PrestaRecord();
		payee.setName("Mario Rossi");
		payee.setVia("Via Roma 1");
		payee.setCap("00100 Roma");
		payee.setCodice("RSSMRA80A01H501U");
		payee.setPlace("Roma");
		// The DAO is opened for writing before the insert, using the application context so the
		// main screen later reads the same database.
		PrestaDao dao = new PrestaDao(RuntimeEnvironment.getApplication());
		dao.openWritable();
		dao.insertRecord(payee);
		main = UncheckedMain.start();
	}

	private NewFact calculateAndOpen(View amount, String text, View calculate) {
		((TextView) amount).setText(text);
		touch(calculate);
		return open();
	}

	/** Opens the receipt screen as the main screen's laysaddfac does. */
	private NewFact open() {
		touch(CalcoloRitenutaDiAcconto.addFactLayout);
		return Robolectric.buildActivity(NewFact.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static void fill(NewFact fact) {
		fact.nameEdit.setText("Luca Bianchi");
		fact.streetEdit.setText("Via Po 3");
		fact.capEdit.setText("10100 Torino");
		fact.codeEdit.setText("BNCLCU70B02L219X");
		fact.placeEdit.setText("Torino");
	}

	private static String label(NewFact fact, int id) {
		return ((TextView) fact.findViewById(id)).getText().toString();
	}

	@Test
	public void savesAReceiptFromThePayeeTheFormAndTheLastCalculationThenSharesIt() {
		main.netEdit.setText("800");
		touch(main.resultLayout);
		assertEquals(View.VISIBLE, CalcoloRitenutaDiAcconto.addFactLayout.getVisibility());
		NewFact fact = open();
		// Choosing an option closes the selection dialog; the date field then holds today's date
		// and the number field holds "0".
		touch(fact.personOption);
		assertFalse(fact.selectDialog.isShowing());
		String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		assertEquals(today, fact.dateEdit.getText().toString());
		assertEquals("0", fact.noteEdit.getText().toString());

		fill(fact);
		touch(fact.saveLayout);
		String receipt = fact.receiptText;
		// The payee stored in setup comes first, followed by the customer typed by fill.
		assertTrue(receipt.startsWith("• Nome e cognome: Mario Rossi\n"));
		assertTrue(receipt.contains("• Nome e cognome: Luca Bianchi\n• Via e numero civico: Via Po 3\n"));
		assertTrue(receipt.contains("• Codice fiscale: BNCLCU70B02L219X\n• Luogo: Torino\n"));
		assertTrue(receipt.contains("• Nota n. 1 del " + today + "\n• Il sottoscritto Mario Rossi"));
		// After a net-to-gross calculation the gross and withholding are formatted, while the net
		// stays the typed "800".
		assertTrue(receipt.contains("¤ Compenso lordo: " + String.format("%.3f", 1000.0) + " €\n¤ Ritenuta d'acconto 20%: "
				+ String.format("%.3f", 200.0) + " €\n¤ Netto a pagare: 800\n"));
		// The WebView shows the receipt with every newline turned into <br/>; the shared text at
		// the end keeps the plain newlines.
		assertEquals(receipt.replaceAll("\\n", "<br/>"), shadowOf(fact.prestaWebView).getLastLoadDataWithBaseURL().data);
		assertEquals(View.VISIBLE, fact.shareFactLayout.getVisibility());

		touch(fact.shareFactLayout);
		Intent chooser = shadowOf(fact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(receipt, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theCompanyChoiceRelabelsTheFormAndTheReceipt() {
		NewFact fact = calculateAndOpen(main.grossEdit, "1000", main.lrdoResultLayout);
		touch(fact.companyOption);
		assertFalse(fact.selectDialog.isShowing());
		// The company choice swaps the name and code labels. Touching the person layout swaps them
		// back, and the company layout sets the company street label again.
		assertEquals(fact.getString(R.string.spett), label(fact, R.id.txtvnomecog));
		assertEquals(fact.getString(R.string.spiva), label(fact, R.id.txtvcodic));
		touch(fact.personLayout);
		assertEquals(fact.getString(R.string.snome), label(fact, R.id.txtvnomecog));
		assertEquals(fact.getString(R.string.scodice), label(fact, R.id.txtvcodic));
		touch(fact.companyLayout);
		assertEquals(fact.getString(R.string.svian), label(fact, R.id.txtvviaciv));

		fill(fact);
		touch(fact.saveLayout);
		assertTrue(fact.receiptText.contains("• Spett.le: Luca Bianchi\n• Sede in via: Via Po 3\n• CAP e città della sede: 10100 Torino\n"
				+ "• Partita IVA: BNCLCU70B02L219X\n"));
		// This time gross was the typed side, so it appears raw as "1000" and the net appears
		// formatted.
		assertTrue(fact.receiptText.contains("¤ Compenso lordo: 1000\n¤ Ritenuta d'acconto 20%: " + String.format("%.3f", 200.0)
				+ " €\n¤ Netto a pagare: " + String.format("%.3f", 800.0) + " €\n"));
	}

	@Test
	public void theDialogBackButtonClosesTheScreen() {
		NewFact fact = calculateAndOpen(main.netEdit, "800", main.resultLayout);
		touch(fact.dialogBackLayout);
		assertTrue(fact.isFinishing());
	}

	@Test
	public void anEmptyFieldTakesTheFocusAndNoReceiptIsBuilt() {
		NewFact fact = calculateAndOpen(main.netEdit, "800", main.resultLayout);
		touch(fact.personOption);
		fill(fact);
		// Each save stops at the first empty field it meets and gives it focus; the test empties
		// cap, then date, then note in turn.
		fact.capEdit.setText("");
		touch(fact.saveLayout);
		assertTrue(fact.capEdit.hasFocus());
		fact.capEdit.setText("10100 Torino");
		fact.dateEdit.setText("");
		touch(fact.saveLayout);
		assertTrue(fact.dateEdit.hasFocus());
		fact.dateEdit.setText("01/02/2026");
		fact.noteEdit.setText("");
		touch(fact.saveLayout);
		assertTrue(fact.noteEdit.hasFocus());
		// No receipt text was built and sharing stays hidden. Reopening still offers "0", so a
		// failed save does not move the numbering.
		assertNull(fact.receiptText);
		assertEquals(View.INVISIBLE, fact.shareFactLayout.getVisibility());
		assertEquals("0", open().noteEdit.getText().toString());
	}

	@Test
	public void receiptsOnScreensInARowAreNumberedInTurnFromATypedNumber() {
		NewFact fact = calculateAndOpen(main.netEdit, "800", main.resultLayout);
		fill(fact);
		touch(fact.saveLayout);
		assertTrue(fact.receiptText.contains("• Nota n. 1 del "));

		fact = open();
		// The next screen offers the number just used, and saving from it gives the following one,
		// 2.
		assertEquals("1", fact.noteEdit.getText().toString());
		fill(fact);
		touch(fact.saveLayout);
		assertTrue(fact.receiptText.contains("• Nota n. 2 del "));

		fact = open();
		fill(fact);
		// A typed number is used as is (9), and the next screen carries on from it to 10.
		fact.noteEdit.setText("9");
		touch(fact.saveLayout);
		assertTrue(fact.receiptText.contains("• Nota n. 9 del "));
		fact = open();
		fill(fact);
		touch(fact.saveLayout);
		assertTrue(fact.receiptText.contains("• Nota n. 10 del "));
	}
}
