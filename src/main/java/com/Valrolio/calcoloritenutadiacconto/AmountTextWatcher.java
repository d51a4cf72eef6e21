package com.Valrolio.calcoloritenutadiacconto;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Runs on every edit of netEdit. It hides settingsLayout until the next calculation and shows
 * netMarkLayout only when the amount exceeds netThreshold.
 */
class AmountTextWatcher implements TextWatcher {

    final CalcoloRitenutaDiAcconto calculatorActivity;

    AmountTextWatcher(CalcoloRitenutaDiAcconto act) {
        this.calculatorActivity = act;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length check keeps parseDouble away from empty text. Clearing the field, or text that
        // is not yet a number such as a lone ".", leaves cachedNet and both layouts as they were.
        if (this.calculatorActivity.netEdit.getText().length() > 0) {
            try {
                this.calculatorActivity.cachedNet = Double.parseDouble(this.calculatorActivity.netEdit.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            this.calculatorActivity.settingsLayout.setVisibility(View.INVISIBLE);
            if (this.calculatorActivity.cachedNet > this.calculatorActivity.netThreshold) {
                this.calculatorActivity.netMarkLayout.setVisibility(View.VISIBLE);
            } else {
                this.calculatorActivity.netMarkLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
