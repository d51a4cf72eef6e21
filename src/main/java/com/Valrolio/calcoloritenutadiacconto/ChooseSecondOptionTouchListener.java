/*
 * Handles the second kind option of NewFact. Press dims companyLayout and companyOption, and
 * release restores them, sets kindIndex to 1, calls refreshLabels and dismisses selectDialog.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ChooseSecondOptionTouchListener implements View.OnTouchListener {

    final NewFact factActivity;

    ChooseSecondOptionTouchListener(NewFact act) {
        this.factActivity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            this.factActivity.companyLayout.setBackgroundResource(R.drawable.lynll4k);
            this.factActivity.companyOption.setTextColor(Color.parseColor("#CCCCCC"));
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.factActivity.companyLayout.setBackgroundResource(R.drawable.lynll4);
            this.factActivity.companyOption.setTextColor(Color.parseColor("#008B8B"));
            // kindIndex 1 selects case 1 when SaveTouchListener builds factText.
            this.factActivity.kindIndex = 1;
            this.factActivity.refreshLabels();
            this.factActivity.selectDialog.dismiss();
        }
        return true;
    }
}
