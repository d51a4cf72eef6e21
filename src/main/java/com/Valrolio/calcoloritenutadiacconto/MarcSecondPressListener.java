/*
 * Swaps markLayout between its pressed and normal backgrounds on touch and takes no other action.
 * It shows no toast, unlike MarcInfoListener on the same view.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.view.MotionEvent;
import android.view.View;

class MarcSecondPressListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;
	
	MarcSecondPressListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			main.markLayout.setBackgroundResource(R.drawable.marck);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.markLayout.setBackgroundResource(R.drawable.marc);
	
		}

		// True on DOWN is needed so that UP reaches this listener and restores the marc
		// background.
		return true;
	}

}
