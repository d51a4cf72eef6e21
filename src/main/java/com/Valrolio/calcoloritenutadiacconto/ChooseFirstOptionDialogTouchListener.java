/*
 * Handles the first option of NewFact's kind dialog. Press dims personLayout and personOption, and
 * release restores them, sets kindIndex to 0, calls refreshLabels and dismisses selectDialog.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ChooseFirstOptionDialogTouchListener implements View.OnTouchListener {

    final NewFact factActivity;

    ChooseFirstOptionDialogTouchListener(NewFact act) {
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
            // kindIndex 0 selects case 0 when SaveTouchListener builds factText.
            this.factActivity.kindIndex = 0;
            this.factActivity.refreshLabels();
            this.factActivity.selectDialog.dismiss();
        }
        return true;
    }
}
