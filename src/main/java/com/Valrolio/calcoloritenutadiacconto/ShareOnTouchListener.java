/*
 * Touch handler for the share area of Abb. Pressing shows the pressed background, and releasing
 * restores the normal one and opens a plain-text share chooser with the app's store link.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.support.v4.app.ShareCompat;
import android.view.MotionEvent;
import android.view.View;

class ShareOnTouchListener implements View.OnTouchListener {
    final Abb activity;

    ShareOnTouchListener(Abb abb) {
        activity = abb;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.shareLayout.setBackgroundResource(R.drawable.shreappk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.shareLayout.setBackgroundResource(R.drawable.shreapp);
            // Opens a share chooser with the store link of this app
            ShareCompat.IntentBuilder.from(activity).setType("text/plain").setChooserTitle("Chooser title")
                    .setText("http://play.google.com/store/apps/details?id=" + activity.getPackageName()).startChooser();
        }
        // Returning true consumes every event, which keeps ACTION_UP coming after ACTION_DOWN.
        // ACTION_CANCEL and moves change nothing, so a cancelled press leaves the pressed image
        // showing.
        return true;
    }
}
