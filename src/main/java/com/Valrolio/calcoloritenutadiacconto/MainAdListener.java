/*
 * After the main activity's interstitial ad is closed, requests a new ad on the same object so
 * that another is loading for its next show.
 */
package com.Valrolio.calcoloritenutadiacconto;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/* Classe "MainAdListener" richiamata dall'interstiziale mainAd */
class MainAdListener extends AdListener {

	final CalcoloRitenutaDiAcconto main;
	
	MainAdListener(CalcoloRitenutaDiAcconto instance) {
		main = instance;
	}
	
	@Override
	public void onAdClosed() {
	    main.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

}
