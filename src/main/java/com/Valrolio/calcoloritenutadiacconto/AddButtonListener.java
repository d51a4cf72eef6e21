/*
 * Handles touches on the add-note button. Pressing shows its pressed background, and releasing
 * restores it and opens the NewFact screen for a result.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/* Classe "AddButtonListener" implementa "aggiungi nota" */
class AddButtonListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;

	AddButtonListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// addFactLayout is a static field of the activity class and is not reached through
			// main, so it is shared across instances.
			CalcoloRitenutaDiAcconto.addFactLayout.setBackgroundResource(R.drawable.addk);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			CalcoloRitenutaDiAcconto.addFactLayout.setBackgroundResource(R.drawable.add);

			Intent addIntent = new Intent(main.appContext, NewFact.class);

			// Request code 0 is sent, so the result goes to the main activity's onActivityResult.
			main.startActivityForResult(addIntent, 0);

		}
		// True must be returned on DOWN, or the UP event that opens the screen never arrives.
		return true;
	}
}
