/*
 * On release, puts the main screen into the gross view. It does the same steps as
 * GrossSelectListener: lordo backgrounds, dark grossText, grey netText, and the gross header shown
 * instead of the net one.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/* Classe "GrossToggleListener" implementa "pulsante toggle lordo/netto" */
class GrossToggleListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;

	GrossToggleListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
				
		// DOWN does nothing, but it is still consumed by the true returned below, so the UP that
		// does the switch arrives.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.allLayout.setBackgroundResource(R.drawable.lordo);
			main.calcLayout.setBackgroundResource(R.drawable.lordobk);		
			
			main.netText.setTextColor(Color.parseColor("#D3D3D3"));
			main.grossText.setTextColor(Color.parseColor("#222120"));
				
			// The two headers are kept mutually exclusive; NettoToggleListener reverses this pair.
			main.netHeaderLayout.setVisibility(View.INVISIBLE);
			main.grossHeaderLayout.setVisibility(View.VISIBLE);
	
		}
		return true;
	}
}
