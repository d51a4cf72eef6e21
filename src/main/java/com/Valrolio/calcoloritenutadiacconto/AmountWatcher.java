package com.Valrolio.calcoloritenutadiacconto;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AmountWatcher implements TextWatcher {

	final CalcoloRitenutaDiAcconto main;
	
	AmountWatcher(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	/**
	 * Runs on every edit. An empty field changes nothing. The mark shows only when the amount is
	 * above grossThreshold; an amount equal to grossThreshold hides it.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// cached entered amount
		if (main.grossEdit.getText().length() > 0) {
			// The whole field must parse as a double; text that does not, such as a lone ".",
			// changes nothing, like an empty field.
			try {
				main.cachedGross = Double.parseDouble(main.grossEdit.getText().toString());
			} catch (NumberFormatException e) {
				return;
			}
			main.settingsLayout.setVisibility(View.INVISIBLE);
			if (main.cachedGross > main.grossThreshold) {
				main.markLayout.setVisibility(View.VISIBLE);
			} else {
				main.markLayout.setVisibility(View.INVISIBLE);
			}
		}				
		
	}

}
