package com.Valrolio.calcoloritenutadiacconto;

import java.util.TimerTask;

/* Posts a countdown tick on the UI handler at each timer run */
class CountdownTask extends TimerTask {
    final CalcoloRitenutaDiAcconto main;

    CountdownTask(CalcoloRitenutaDiAcconto instance) {
        main = instance;
    }

    @Override
    public void run() {
        // A TimerTask runs on the timer thread, so the tick is posted to the UI handler.
        main.uiHandler.post(new CountdownTick(this));
    }
}
