/*
 * Gives pressed and released backgrounds to netMarkLayout and nothing more. It shows no toast,
 * unlike MarcHintListener on the same view.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.view.MotionEvent;
import android.view.View;

class MarcPressListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;
	
	MarcPressListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			main.netMarkLayout.setBackgroundResource(R.drawable.marck);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.netMarkLayout.setBackgroundResource(R.drawable.marc);
	
		}

		// Consuming DOWN lets UP arrive and restore the normal background.
		return true;
	}

}
