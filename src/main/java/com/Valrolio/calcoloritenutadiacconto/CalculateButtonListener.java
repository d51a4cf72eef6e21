package com.Valrolio.calcoloritenutadiacconto;

import android.view.MotionEvent;
import android.view.View;

class CalculateButtonListener implements View.OnTouchListener {

	final CalcoloRitenutaDiAcconto main;
	
	CalculateButtonListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			main.lrdoResultLayout.setBackgroundResource(R.drawable.calck);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			// On release with a non-empty amount, withholding is amount × rate / 100 and the net
			// is the remainder. For example, 1000 at rate 20 gives 200.000 withheld and 800.000
			// net.
			main.lrdoResultLayout.setBackgroundResource(R.drawable.calc);
			
			// If user pressed calculate displays net results
			if (main.grossEdit.getText().length() != 0) {
				
				// Get entered number; text that is not one, such as a lone ".", calculates nothing
				try {
					main.grossInput = Double.parseDouble(main.grossEdit.getText().toString());
				} catch (NumberFormatException e) {
					return true;
				}
				
				// Get the stored withholding tax rate
				main.withholdingLrdoAmount = main.grossInput * main.withholdingRate / 100.0;
				
				// Insert result into withholding amount textview
				main.withholdingLrdoText.setText(String.format("%.3f", main.withholdingLrdoAmount) + " \u20AC");
				
				// Insert result into net amount textview
				main.lrdoNetAmount = main.grossInput - main.withholdingLrdoAmount;
				// %.3f follows the default locale, so the decimal separator may be a comma.
				main.netLrdoText.setText(String.format("%.3f", main.lrdoNetAmount) + " \u20AC");
			
				main.settingsLayout.setVisibility(View.VISIBLE);
				
				// Save the entered values in case user chooses to add a note
				CalcoloRitenutaDiAcconto.savedGross = main.grossEdit.getText().toString();
				// Static copies outlive this activity so the note screen can read them. The euro
				// sign is part of the stored text.
				CalcoloRitenutaDiAcconto.savedWithholding = String.format("%.3f", main.withholdingLrdoAmount) + " \u20AC";
				CalcoloRitenutaDiAcconto.savedNet = String.format("%.3f", main.lrdoNetAmount) + " \u20AC";
				// The add button appears only when at least one record exists.
				if (main.recordCount > 0) {
					// records are there, showing button to add a note
					CalcoloRitenutaDiAcconto.addFactLayout.setVisibility(View.VISIBLE);
				}					
			}
		}

		return true;
	}

}
