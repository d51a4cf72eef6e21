/*
 * Gives touch feedback on the net-amount mark. Pressing shows the marck background with blue text.
 * Releasing restores the marc background and grey text, then shows main.smsText in a long toast.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class MarcHintListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;
	
	MarcHintListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			main.netMarkLayout.setBackgroundResource(R.drawable.marck);
			// MarcInfoListener uses the same two colours on markText, so both marks look alike
			// when pressed.
			main.netMarkText.setTextColor(Color.parseColor("#00CCFF"));

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			main.netMarkLayout.setBackgroundResource(R.drawable.marc);
			main.netMarkText.setTextColor(Color.parseColor("#999999"));
			
			// smsText is read at release time, so the toast shows whatever value main holds then.
			Toast toast = Toast.makeText(main.appContext, main.smsText, Toast.LENGTH_LONG);		
			toast.show();
	
		}

		return true;
	}

}
