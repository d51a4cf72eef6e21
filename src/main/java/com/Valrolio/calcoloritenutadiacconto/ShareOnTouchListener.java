package com.Valrolio.calcoloritenutadiacconto;

import android.support.a.a.dd;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the share button's background while it is pressed, and opens the share only when the
 * finger is lifted.
 */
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
            dd.a(activity).a("text/plain").a((CharSequence) "Chooser title")
                    .b("http://play.google.com/store/apps/details?id=" + activity.getPackageName()).c();
        }
        // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP reach this
        // listener.
        return true;
    }
}
