/*
 * On release, puts the main screen into the net view. It does the same steps as
 * NettoSelectListener: netto backgrounds, blue netText, grey grossText, and the net header visible
 * with the gross one hidden.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/* Classe "NettoToggleListener" implementa "pulsante toggle lordo/netto" */
class NettoToggleListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;

	NettoToggleListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// Nothing happens on DOWN, but returning true keeps the gesture coming to this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.allLayout.setBackgroundResource(R.drawable.netto);
			main.calcLayout.setBackgroundResource(R.drawable.nettobk);		
	
			main.netText.setTextColor(Color.parseColor("#0B9DFF"));
			main.grossText.setTextColor(Color.parseColor("#D3D3D3"));
			
			// GrossToggleListener reverses these two visibilities, so only one header shows.
			main.netHeaderLayout.setVisibility(View.VISIBLE);
			main.grossHeaderLayout.setVisibility(View.INVISIBLE);
	
		}
		return true;
	}
}
