/*
 * Shows the abb screen locked to portrait and hands its share area to ShareOnTouchListener. That
 * listener reads shareLayout back from this activity to swap the pressed background and start the
 * share.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class Abb extends Activity {
	private Context context;
	RelativeLayout shareLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abb);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		shareLayout = findViewById(R.id.layshreapp);
		
		// The listener reads shareLayout and the package name from this screen.
		shareLayout.setOnTouchListener(new ShareOnTouchListener(this));
	}
}
