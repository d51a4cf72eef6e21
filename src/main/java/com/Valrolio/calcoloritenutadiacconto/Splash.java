/*
 * Splash screen. It shows a progress bar starting at 0, starts SplashLoadTask with this activity,
 * then initializes the ads SDK and loads an interstitial whose listener, SplashAdListener, is also
 * given this activity. The load task is started before the ad is requested.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {
	int progress;
	ProgressBar progressBar;
	InterstitialAd interstitialAd;

	public Splash() {
		progress = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		progressBar = findViewById(R.id.prgLoading);
		// progress is 0 from the constructor, so the bar always starts empty.
		progressBar.setProgress(progress);
		new SplashLoadTask(this).execute();

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		// Create an ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitialAd.loadAd(new AdRequest.Builder().build());

		// Set the AdListener.
		interstitialAd.setAdListener(new SplashAdListener(this));
	}

}
