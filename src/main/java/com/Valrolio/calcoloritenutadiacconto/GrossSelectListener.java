/*
 * Switches the main screen to the gross view when the touch is released. It sets the lordo
 * backgrounds, darkens grossText, greys netText, and shows the gross header in place of the net
 * one.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/* Classe "GrossSelect..." implementa "pulsante toggle lordo/netto" */
class GrossSelectListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;

	GrossSelectListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
				
		// DOWN changes nothing, but the true returned below still consumes it so that UP is
		// delivered.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.allLayout.setBackgroundResource(R.drawable.lordo);
			main.calcLayout.setBackgroundResource(R.drawable.lordobk);		
			
			// The grey here is the colour NettoSelectListener gives grossText, so the two
			// listeners swap the same pair of colours.
			main.netText.setTextColor(Color.parseColor("#D3D3D3"));
			main.grossText.setTextColor(Color.parseColor("#222120"));
				
			// Only one header is visible at a time; the net listeners set the opposite pair.
			main.netHeaderLayout.setVisibility(View.INVISIBLE);
			main.grossHeaderLayout.setVisibility(View.VISIBLE);
	
		}
		return true;
	}
}
