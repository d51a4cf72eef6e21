/*
 * Runs on the UI thread once for each CountdownTask run. While main.firstRun holds, it counts runs
 * in main.clickCount. On the thousandth run it stops the timer, resets the count, clears firstRun
 * and calls crashIfTampered.
 */
package com.Valrolio.calcoloritenutadiacconto;

class CountdownTick implements Runnable {

    final CountdownTask task;
    CountdownTick(CountdownTask instance) {
        task = instance;
    }

    @Override
    public void run() {
        if (task.main.firstRun) {
            // The pre-increment counts this run before the check, so the case matches on the
            // thousandth run, not the thousand-and-first.
            switch (++task.main.clickCount) {
                case 1000:
                    // Stop timer and reset the counter
                    task.main.stopTimer();
                    task.main.clickCount = 0;
                    // With firstRun cleared, any later run does nothing.
                    task.main.firstRun = false;
                    task.main.crashIfTampered();
                    break;
            }
        }
    }
}
