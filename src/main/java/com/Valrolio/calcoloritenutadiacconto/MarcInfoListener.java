/*
 * Gives touch feedback on the gross-amount mark (markLayout). Pressing shows marck with blue text.
 * Releasing restores marc and grey text and shows main.smsText as a long toast.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class MarcInfoListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;
	
	MarcInfoListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			main.markLayout.setBackgroundResource(R.drawable.marck);
			// These colours match MarcHintListener's on netMarkText, keeping the two marks
			// consistent.
			main.markText.setTextColor(Color.parseColor("#00CCFF"));

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.markLayout.setBackgroundResource(R.drawable.marc);
			main.markText.setTextColor(Color.parseColor("#999999"));
			
			// The text is taken from main when the finger lifts, so any later change to smsText is
			// reflected.
			Toast toast = Toast.makeText(main.appContext, main.smsText, Toast.LENGTH_LONG);		
			toast.show();
	
		}

		return true;
	}

}
