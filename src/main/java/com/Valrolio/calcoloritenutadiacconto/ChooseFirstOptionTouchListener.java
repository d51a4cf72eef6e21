/*
 * Handles the first kind option of NewFact. Press dims personLayout and personOption, and release
 * restores their look, sets kindIndex to 0, calls refreshLabels and dismisses selectDialog.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ChooseFirstOptionTouchListener implements View.OnTouchListener {

    final NewFact factActivity;

    ChooseFirstOptionTouchListener(NewFact act) {
        this.factActivity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            this.factActivity.personLayout.setBackgroundResource(R.drawable.lynll4k);
            this.factActivity.personOption.setTextColor(Color.parseColor("#CCCCCC"));
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.factActivity.personLayout.setBackgroundResource(R.drawable.lynll4);
            this.factActivity.personOption.setTextColor(Color.parseColor("#008B8B"));
            // With kindIndex 0, SaveTouchListener builds factText from case 0.
            this.factActivity.kindIndex = 0;
            this.factActivity.refreshLabels();
            this.factActivity.selectDialog.dismiss();
        }
        return true;
    }
}
