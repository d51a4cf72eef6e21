/*
 * Handles touches on the main activity's abbLayout. Pressing swaps in the pressed background, and
 * releasing restores the normal one and opens the Abb screen for a result.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/* Classe "AbbButtonListener" implementa "abbuoni" */
class AbbButtonListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;

	AbbButtonListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			main.abbLayout.setBackgroundResource(R.drawable.abbk);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			main.abbLayout.setBackgroundResource(R.drawable.abb);

			/* Aggiunge la nota di abbuono */
			Intent abbIntent = new Intent(main.appContext, Abb.class);

			// Request code 0 is sent, so the result comes back to the main activity's
			// onActivityResult.
			main.startActivityForResult(abbIntent, 0);

		}
		// Returning true consumes the DOWN event, which is what lets the later UP event reach this
		// listener.
		return true;
	}
}
