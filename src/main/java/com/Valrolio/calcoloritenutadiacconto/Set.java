/*
 * Settings screen for the stored personal record. onCreate loads the set layout and a banner ad,
 * finds the five edit fields and the preview WebView, and fills them from the first PrestaDao
 * record. It then reads the first-run flag from shared preferences and picks the save button image
 * by whether a record exists. Saving is done by SetSaveListener, which is given this activity.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class Set extends Activity {
	private Context context;
	PrestaDao prestaDao;
	int firstRunFlag;
	String formatTemplate;
	String previewText;
	WebView previewWebView;
	EditText nameEdit;
	String recordName;
	String recordStreet;
	String recordCap;
	String recordCode;
	String recordPlace;
	EditText codeEdit;
	EditText capEdit;
	EditText streetEdit;
	RelativeLayout saveLayout;
	private SharedPreferences.Editor prefsEditor;
	private com.google.android.gms.ads.AdView adView;
	EditText placeEdit;
	private SharedPreferences prefs;
	private HashMap recordMap;
	private ArrayList recordList;
	int recordCount;
	String recordId;
	String recordSummary;

	public Set() {
		recordId = "0";
		prestaDao = new PrestaDao(this);
		firstRunFlag = 0;
		recordSummary = "";
		prefs = null;
		recordList = new ArrayList();
		recordCount = 0;
	}

	/**
	 * Needs the edit fields and previewWebView already found, because it writes into them. The
	 * five values are joined with bullets and newlines, and each newline becomes <br/> so the
	 * WebView shows one value per line, resolved against the asset folder as base URL. On an empty
	 * table nothing is filled or shown.
	 */
	private void loadRecord() {
		prestaDao.openWritable();
		recordMap = prestaDao.loadAllRows();
		recordList = prestaDao.rows;
		recordCount = recordList.size();
		if (recordCount > 0) {
			recordId = (String) recordMap.get("ID");
			recordName = (String) recordMap.get("Snome");
			recordStreet = (String) recordMap.get("Svia");
			recordCap = (String) recordMap.get("Scap");
			recordCode = (String) recordMap.get("Scodic");
			recordPlace = (String) recordMap.get("Sluog");
			nameEdit.setText(recordName);
			streetEdit.setText(recordStreet);
			capEdit.setText(recordCap);
			codeEdit.setText(recordCode);
			placeEdit.setText(recordPlace);
			recordSummary = "\u2022 " + recordName + "\n\u2022 " + recordStreet + "\n\u2022 " + recordCap + "\n\u2022 " + recordCode + "\n\u2022 " + recordPlace;
			formatTemplate = " %s ";
			previewText = recordSummary;
			previewWebView.loadDataWithBaseURL("file:///android_asset/NTImages/", previewText.replaceAll("\\n", "<br/>"), "text/html", "utf-8", "utf-8");
		}
	}

	/**
	 * firstRunFlag keeps its 0 when "frstrun" has never been stored.
	 */
	private void loadFirstRun() {
		prefs = context.getSharedPreferences("com.Valrolio.calcoloritenutadiacconto", Context.MODE_PRIVATE);
		firstRunFlag = prefs.getInt("frstrun", firstRunFlag);
	}

	/**
	 * Needs loadFirstRun to have set prefs first. It writes the same "spnota" key that NewFact
	 * loads.
	 */
	public void saveNota(int note) {
		prefsEditor = prefs.edit();
		prefsEditor.putInt("spnota", note);
		prefsEditor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		adView = findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("2DC7991A4752200FB7D4EB080F5F90E0")
				.build());

		saveLayout = findViewById(R.id.laysave);
		nameEdit = findViewById(R.id.editnome);
		streetEdit = findViewById(R.id.editvia);
		capEdit = findViewById(R.id.editcap);
		codeEdit = findViewById(R.id.editcodic);
		placeEdit = findViewById(R.id.editluog);
		previewWebView = findViewById(R.id.webView1);
		loadRecord();
		loadFirstRun();
		// recordCount comes from loadRecord just above, so the edit image shows when a record
		// exists and the save image otherwise.
		if (recordCount > 0) {
			saveLayout.setBackgroundResource(R.drawable.sedit);
		} else {
			saveLayout.setBackgroundResource(R.drawable.save);
		}
		saveLayout.setOnTouchListener(new SetSaveListener(this));
	}
}
