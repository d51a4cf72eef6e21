/*
 * Handles touches on settingsLayout. Pressing shows the setk background, and releasing restores
 * set and opens the Set screen for a result.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/* Classe "SetButtonListener" apre le impostazioni */
class SetButtonListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;

	SetButtonListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			main.settingsLayout.setBackgroundResource(R.drawable.setk);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			main.settingsLayout.setBackgroundResource(R.drawable.set);

			/* Apre le impostazioni */
			Intent settingsIntent = new Intent(main.appContext, Set.class);

			// Request code 0 is sent, so the result returns to the main activity's
			// onActivityResult.
			main.startActivityForResult(settingsIntent, 0);

		}
		// Consuming DOWN lets the release event arrive and open the settings.
		return true;
	}
}
