/*
 * After the splash interstitial is closed, starts loading a new ad into the same interstitial
 * object.
 */
package com.Valrolio.calcoloritenutadiacconto;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/* Classe "SplashAdListener" richiamata dall'interstiziale splashAd */
class SplashAdListener extends AdListener {

	final Splash splash;

	SplashAdListener(Splash instance) {
		splash = instance;
	}

	@Override
	public void onAdClosed() {
	    splash.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

}
