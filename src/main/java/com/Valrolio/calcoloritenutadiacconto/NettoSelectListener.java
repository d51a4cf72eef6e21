/*
 * On release, puts the main screen into the net view. It sets the netto backgrounds, colours
 * netText blue, greys grossText, and shows the net header in place of the gross one.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/* Classe "NettoSelect..." implementa "pulsante toggle lordo/netto" */
class NettoSelectListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;

	NettoSelectListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// DOWN is left empty, but it is still consumed below so the UP switch is received.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.allLayout.setBackgroundResource(R.drawable.netto);
			main.calcLayout.setBackgroundResource(R.drawable.nettobk);		
	
			main.netText.setTextColor(Color.parseColor("#0B9DFF"));
			main.grossText.setTextColor(Color.parseColor("#D3D3D3"));
			
			// Exactly one header is visible at a time; the gross listeners set the opposite pair.
			main.netHeaderLayout.setVisibility(View.VISIBLE);
			main.grossHeaderLayout.setVisibility(View.INVISIBLE);
	
		}
		return true;
	}
}
