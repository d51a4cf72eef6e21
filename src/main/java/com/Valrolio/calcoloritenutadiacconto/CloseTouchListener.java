/*
 * Acts as the back button of NewFact: press swaps dialogBackLayout to its pressed background, and
 * release restores it and calls finish.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.view.MotionEvent;
import android.view.View;

class CloseTouchListener implements View.OnTouchListener {

    final NewFact factActivity;

    CloseTouchListener(NewFact act) {
        this.factActivity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            this.factActivity.dialogBackLayout.setBackgroundResource(R.drawable.bkk);
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.factActivity.dialogBackLayout.setBackgroundResource(R.drawable.bk);
            // finish ends the activity, and nothing typed is saved here.
            this.factActivity.finish();
        }
        return true;
    }
}
