/*
 * Handles the company row in NewFact's selection dialog. Pressing shows the pressed background and
 * a light text colour. Releasing restores them, sets kindIndex to 1, refreshes the labels and
 * closes selectDialog.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class NewFactConfirmListener implements View.OnTouchListener {

	final NewFact newFact;
	
	NewFactConfirmListener(NewFact instance) {
		newFact = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			newFact.companyLayout
			.setBackgroundResource(R.drawable.lynll4k);
			
	    	 newFact.companyOption.setTextColor(Color.parseColor("#CCCCCC"));

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			newFact.companyLayout
			.setBackgroundResource(R.drawable.lynll4);
			
	    	 newFact.companyOption.setTextColor(Color.parseColor("#008B8B"));	
	    	 
			// kindIndex is stored before refreshLabels runs, and the dialog is dismissed only
			// after both steps.
			newFact.kindIndex = 1;
	    	
			newFact.refreshLabels();
				
			newFact.selectDialog.dismiss();
		}

		return true;
	}

}
