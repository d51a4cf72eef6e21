/*
 * Turns a tap on the calculate button into a withholding calculation. Press shows resultLayout's
 * pressed background and release restores it, then reads netEdit as the net amount, derives the
 * withholding and the gross, shows both, reveals settingsLayout and copies the results into static
 * fields of CalcoloRitenutaDiAcconto.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.view.MotionEvent;
import android.view.View;

class CalculateTouchListener implements View.OnTouchListener {

    final CalcoloRitenutaDiAcconto calculatorActivity;

    CalculateTouchListener(CalcoloRitenutaDiAcconto act) {
        this.calculatorActivity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        // Only ACTION_DOWN and ACTION_UP act; any other action changes nothing but is still
        // consumed.
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            this.calculatorActivity.resultLayout.setBackgroundResource(R.drawable.calck);
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.calculatorActivity.resultLayout.setBackgroundResource(R.drawable.calc);
            if (this.calculatorActivity.netEdit.getText().length() != 0) {
                // Text that is not a number, such as a lone ".", calculates nothing, like an empty field.
                try {
                    this.calculatorActivity.netInput = Double.parseDouble(this.calculatorActivity.netEdit.getText().toString());
                } catch (NumberFormatException e) {
                    return true;
                }
                // The net is taken as (100 - rate)% of the gross, so withholding = rate * net /
                // (100 - rate). For example, rate 20 and net 800 give netRate 80, withholding 200
                // and gross 1000, and 20% of 1000 is 200.
                this.calculatorActivity.netRate = 100.0 - this.calculatorActivity.withholdingRate;
                this.calculatorActivity.withholdingAmount = (this.calculatorActivity.withholdingRate * this.calculatorActivity.netInput) / this.calculatorActivity.netRate;
                this.calculatorActivity.grossTotal = this.calculatorActivity.withholdingAmount + this.calculatorActivity.netInput;
                // %.3f follows the default locale, so 200 may show as 200.000 € or as 200,000 €.
                this.calculatorActivity.withholdingText.setText(String.format("%.3f", this.calculatorActivity.withholdingAmount) + " €");
                this.calculatorActivity.grossRelordoText.setText(String.format("%.3f", this.calculatorActivity.grossTotal) + " €");
                this.calculatorActivity.settingsLayout.setVisibility(View.VISIBLE);
                // The static copies use the same text as the labels, but savedNet keeps the field
                // text as typed rather than the parsed number.
                CalcoloRitenutaDiAcconto.savedGross = String.format("%.3f", this.calculatorActivity.grossTotal) + " €";
                CalcoloRitenutaDiAcconto.savedWithholding = String.format("%.3f", this.calculatorActivity.withholdingAmount) + " €";
                CalcoloRitenutaDiAcconto.savedNet = this.calculatorActivity.netEdit.getText().toString();
                // addFactLayout is shown only when recordCount is positive and is never hidden
                // here.
                if (this.calculatorActivity.recordCount > 0) {
                    CalcoloRitenutaDiAcconto.addFactLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        return true;
    }
}
