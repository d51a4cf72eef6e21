/*
 * Saves the five form fields of the Set screen when the save button is released. When recordCount
 * is above 0 it updates the row named by recordId; otherwise it inserts a new row. Both branches
 * then build a bullet summary, show it in the WebView and reveal the main screen's add-note
 * button. Both end with saveNota. The form is saved only when all five fields hold text.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.view.MotionEvent;
import android.view.View;

class SetSaveListener implements View.OnTouchListener {

	final Set setActivity;
	
	SetSaveListener(Set instance) {
		setActivity = instance;		
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// recordCount above 0 picks the edit backgrounds; otherwise the save backgrounds are
			// used. The UP branch repeats the same test to choose update or insert.
			if (setActivity.recordCount > 0) {

				setActivity.saveLayout
						.setBackgroundResource(R.drawable.seditk);
			} else {

				setActivity.saveLayout
						.setBackgroundResource(R.drawable.savek);
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			if (setActivity.recordCount > 0) {

				setActivity.saveLayout
						.setBackgroundResource(R.drawable.sedit);
				
					// The checks run in form order: name, street, cap, code, place. Focus moves to
					// the first empty field, and the chain stops there, so nothing is written
					// until every field has text.
					if (setActivity.nameEdit.getText().length() == 0) {

						setActivity.nameEdit.requestFocus();

					} else if (setActivity.streetEdit.getText().length() == 0) {

						setActivity.streetEdit.requestFocus();

					} else if (setActivity.capEdit.getText().length() == 0) {

						setActivity.capEdit.requestFocus();

					} else if (setActivity.codeEdit.getText().length() == 0) {

						setActivity.codeEdit.requestFocus();

					} else if (setActivity.placeEdit.getText().length() == 0) {

						setActivity.placeEdit.requestFocus();

					} else {

						// The texts are copied to the activity fields before the record is built,
						// because the summary below also reads them.
						setActivity.recordName = setActivity.nameEdit.getText()
								.toString();
						setActivity.recordStreet = setActivity.streetEdit
								.getText().toString();
						setActivity.recordCap = setActivity.capEdit.getText()
								.toString();
						setActivity.recordCode = setActivity.codeEdit.getText()
								.toString();
						setActivity.recordPlace = setActivity.placeEdit.getText()
								.toString();

						PrestaRecord srRecord = new PrestaRecord();
						srRecord.setName(setActivity.recordName);
						srRecord.setVia(setActivity.recordStreet);
						srRecord.setCap(setActivity.recordCap);
						srRecord.setCodice(setActivity.recordCode);
						srRecord.setPlace(setActivity.recordPlace);
						
						// openWritable must come first, because a previous loadAllRows would have
						// left the DAO's database closed.
						setActivity.prestaDao.openWritable();
						// The row key is setActivity.recordId, which the insert branch of an
						// earlier save also sets.
						setActivity.prestaDao.updateRecord(setActivity.recordId, srRecord);
						// One bullet per line; for example, fields A, B, C, D, E give "• A\n• B\n•
						// C\n• D\n• E".
						setActivity.recordSummary = "\u2022 " + setActivity.recordName + "\n\u2022 "
								+ setActivity.recordStreet
								+ "\n\u2022 " + setActivity.recordCap + "\n\u2022 "
								+ setActivity.recordCode + "\n\u2022 "
								+ setActivity.recordPlace;
						setActivity.formatTemplate = " %s ";
						setActivity.previewText = setActivity.recordSummary;
						setActivity.previewWebView = setActivity.findViewById(R.id.webView1);
						// Newlines become <br/> so the HTML keeps one field per line. The base URL
						// makes relative asset paths resolve under NTImages.
						setActivity.previewWebView.loadDataWithBaseURL("file:///android_asset/NTImages/", setActivity.previewText.replaceAll("\\n", "<br/>"), "text/html", "utf-8","utf-8");
						// addFactLayout is static on the main activity class, so it can be shown
						// from here.
						CalcoloRitenutaDiAcconto.addFactLayout.setVisibility(View.VISIBLE);
						// saveNota receives the activity's firstRunFlag and is called only after
						// the row is written.
						setActivity.saveNota(setActivity.firstRunFlag);							
					}
				
			} else {

				setActivity.saveLayout
						.setBackgroundResource(R.drawable.save);

				// Same empty-field order as the edit branch: the first blank field gets focus and
				// nothing is stored.
				if (setActivity.nameEdit.getText().length() == 0) {

					setActivity.nameEdit.requestFocus();

				} else if (setActivity.streetEdit.getText().length() == 0) {

					setActivity.streetEdit.requestFocus();

				} else if (setActivity.capEdit.getText().length() == 0) {

					setActivity.capEdit.requestFocus();

				} else if (setActivity.codeEdit.getText().length() == 0) {

					setActivity.codeEdit.requestFocus();

				} else if (setActivity.placeEdit.getText().length() == 0) {

					setActivity.placeEdit.requestFocus();

				} else {

					setActivity.recordName = setActivity.nameEdit.getText().toString();
					setActivity.recordStreet = setActivity.streetEdit
							.getText().toString();
					setActivity.recordCap = setActivity.capEdit.getText()
							.toString();
					setActivity.recordCode = setActivity.codeEdit.getText()
							.toString();
					setActivity.recordPlace = setActivity.placeEdit.getText()
							.toString();

					PrestaRecord srRecord = new PrestaRecord();
					srRecord.setName(setActivity.recordName);
					srRecord.setVia(setActivity.recordStreet);
					srRecord.setCap(setActivity.recordCap);
					srRecord.setCodice(setActivity.recordCode);
					srRecord.setPlace(setActivity.recordPlace);
					
					// openWritable must run before findById and insertRecord, which both use the
					// DAO's database field.
					setActivity.prestaDao.openWritable();
					// The entered name is passed to findById, which compares it with the ID
					// column. The insert runs only when that lookup returns null; otherwise this
					// release saves nothing.
					if (setActivity.prestaDao.findById(srRecord.getName()) == null) {						
						// The new row's ID and count send the next save on this screen to the update.
						setActivity.recordId = String.valueOf(setActivity.prestaDao.insertRecord(srRecord));
						setActivity.recordCount = 1;
						setActivity.recordSummary = "\u2022 " + setActivity.recordName + "\n\u2022 "
								+ setActivity.recordStreet
								+ "\n\u2022 " + setActivity.recordCap + "\n\u2022 "
								+ setActivity.recordCode + "\n\u2022 "
								+ setActivity.recordPlace;
						// The same summary, preview and add-note steps as the update branch follow
						// the insert.
						setActivity.formatTemplate = " %s ";
						setActivity.previewText = setActivity.recordSummary;
						setActivity.previewWebView = setActivity.findViewById(R.id.webView1);
						setActivity.previewWebView.loadDataWithBaseURL("file:///android_asset/NTImages/", setActivity.previewText.replaceAll("\\n", "<br/>"), "text/html", "utf-8","utf-8");
						CalcoloRitenutaDiAcconto.addFactLayout.setVisibility(View.VISIBLE);
						// saveNota runs only after a successful branch, never when a field is
						// empty.
						setActivity.saveNota(setActivity.firstRunFlag);
					}
				}
			}

		}
		// True on DOWN keeps the gesture coming, so the UP that saves is received.
		return true;
	}
}
