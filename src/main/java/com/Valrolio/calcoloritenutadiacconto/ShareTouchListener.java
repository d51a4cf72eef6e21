package com.Valrolio.calcoloritenutadiacconto;

import android.support.v4.app.ShareCompat;
import android.view.MotionEvent;
import android.view.View;

/**
 * On release, sends receiptText as plain text through the system chooser. receiptText is built by
 * SaveTouchListener when a save passes validation.
 */
class ShareTouchListener implements View.OnTouchListener {

    final NewFact factActivity;

    ShareTouchListener(NewFact act) {
        this.factActivity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            this.factActivity.shareFactLayout.setBackgroundResource(R.drawable.shark);
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.factActivity.shareFactLayout.setBackgroundResource(R.drawable.shar);
            ShareCompat.IntentBuilder.from(this.factActivity)
                    .setType("text/plain")
                    .setChooserTitle("Chooser title")
                    .setText(this.factActivity.receiptText)
                    .startChooser();
        }
        return true;
    }
}
