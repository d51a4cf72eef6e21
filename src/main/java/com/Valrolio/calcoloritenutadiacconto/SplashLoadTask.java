/*
 * Runs the splash progress loop off the UI thread. When it finishes, it starts the main activity
 * on the UI thread and shows the splash interstitial if one has loaded. doInBackground calls
 * runProgress, and onPostExecute calls launchMain only after that loop returns.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

public class SplashLoadTask extends AsyncTask<Void, Integer, Void>{


	final Splash splash;
	
	public SplashLoadTask(Splash instance) {
		splash = instance;
	}

    @Override
    protected void onPreExecute() {
    
    }

    /* Task in background */
    @Override
    protected Void doInBackground(Void... params) {  
    	runProgress(); 
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
    	launchMain(result);
    }
    
    /* Metodo - Splash Progress */
	/* .............................................................. */

	void runProgress() {

		// The step is 30, so from a start of 0 progress goes 30, 60, 90, 120. That is four passes
		// of about one second each, and the loop ends above 100.
		while (splash.progress < 100) {

			// Wait before increment
			try {
				// Thread.sleep for 1000 milliseconds = 1 second
				Thread.sleep(1000);

				// Increment and assign progress counter to Progressbar
				splash.progress = splash.progress + 30;
				splash.progressBar.setProgress(splash.progress);

			} catch (InterruptedException e) {
				// An interrupt is only printed; progress is not increased on that pass, and the
				// loop goes on.
				e.printStackTrace();
			}
		}

	}

    /* Lancio CalcoloRitenutaDiAcconto */
    protected void launchMain(Void result) {
    	

    	// The splash activity is used as the Context for the intent.
    	Intent mainIntent = new Intent(splash, CalcoloRitenutaDiAcconto.class);

    	splash.startActivity(mainIntent);
    	
		// The main activity is started first; the interstitial is shown only if its load has
		// completed.
		if (splash.interstitialAd.isLoaded()) {
			splash.interstitialAd.show();

		} else {
			// When no ad is ready, the main screen opens without one and only a debug line is
			// logged.
			Log.d("TAG", "The interstitial wasn't loaded yet.");
		}

    }

}
