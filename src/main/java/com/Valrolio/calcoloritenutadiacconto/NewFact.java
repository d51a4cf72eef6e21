/*
 * Invoice form screen. onCreate loads the nfact layout and first opens a selection dialog with two
 * options. It then finds the form views, restores the saved note number from shared preferences,
 * loads the first stored record from PrestaDao and puts today's date in the date field. The three
 * amounts are copied from the calculator's static fields at the end of onCreate. kindIndex chooses
 * which label set refreshLabels writes. The dialog, save and share handlers are separate classes
 * that are each given this activity.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class NewFact extends Activity {
	private TextView capLabel;
	TextView companyOption;
	String codeStored;
	EditText dateEdit;
	String streetStored;
	private TextView dateLabel;
	RelativeLayout dialogBackLayout;
	String recordSummary;
	String extraValue;
	String formatTemplate;
	String receiptText;
	String pendingC;
	EditText nameEdit;
	private Context context;
	private HashMap recordMap;
	String recordName;
	String recordStreet;
	String recordCap;
	String recordCode;
	private TextView nameLabel;
	EditText codeEdit;
	private TextView codeLabel;
	EditText capEdit;
	TextView personOption;
	Dialog selectDialog;
	EditText streetEdit;
	private TextView streetLabel;
	String dateStored;
	String nameStored;
	String factText;
	RelativeLayout personLayout;
	RelativeLayout companyLayout;
	private SharedPreferences.Editor prefsEditor;
	private com.google.android.gms.ads.AdView adView;
	String recordPlace;
	String todayDate;
	EditText placeEdit;
	private TextView placeLabel;
	WebView prestaWebView;
	RelativeLayout saveLayout;
	RelativeLayout shareFactLayout;
	private PrestaDao prestaDao;
	private ArrayList recordList;
	private ArrayList relatedList;
	private int recordCount;
	private int selectedIndex;
	int kindIndex;
	String placeStored;
	EditText noteEdit;
	private TextView noteLabel;
	/**
	 * Number shown in noteEdit and stored under the "spnota" key. It stays 0 until loadNota finds
	 * a stored value.
	 */
	int noteValue;
	String capStored;
	private SharedPreferences prefs;
	private String recordId;
	String savedGross;
	String savedWithholding;
	String savedNet;

	/**
	 * The three saved values start as "0" but are overwritten in onCreate by the static fields,
	 * which may be null.
	 */
	public NewFact() {
		recordSummary = "";
		extraValue = "";
		prestaDao = new PrestaDao(this);
		recordList = new ArrayList();
		relatedList = new ArrayList();
		recordCount = 0;
		selectedIndex = 0;
		kindIndex = 0;
		noteValue = 0;
		prefs = null;
		recordId = "0";
		savedGross = "0";
		savedWithholding = "0";
		savedNet = "0";
	}


	/**
	 * Builds the dialog from dlgsel without a title. setCancelable(false) means back presses and
	 * outside touches do not dismiss it. setRequestedOrientation here acts on the activity, not on
	 * the dialog.
	 */
	private void showDialog() {
		selectDialog = new Dialog(context);
		selectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		selectDialog.setContentView(R.layout.dlgsel);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Drawable colorDrawable = new ColorDrawable(Color.GRAY);
		// Alpha 130 of 255 is roughly half-transparent, but the transparent ColorDrawable set
		// below replaces this background before show.
		colorDrawable.setAlpha(130);
		selectDialog.getWindow().setBackgroundDrawable(colorDrawable);
		selectDialog.setCancelable(false);
		personLayout = selectDialog.findViewById(R.id.laypersona);
		companyLayout = selectDialog.findViewById(R.id.layazi);
		dialogBackLayout = selectDialog.findViewById(R.id.laydlgbk);
		companyOption = selectDialog.findViewById(R.id.txtvazi);
		personOption = selectDialog.findViewById(R.id.txtvpersona);


		dialogBackLayout.setOnTouchListener(new CloseTouchListener(this));

		personOption.setOnTouchListener(new ChooseFirstOptionTouchListener(this));

		personLayout.setOnTouchListener(new ChooseFirstOptionDialogTouchListener(this));

		companyLayout.setOnTouchListener(new ChooseSecondOptionTouchListener(this));

		companyOption.setOnTouchListener(new NewFactConfirmListener(this));

		selectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		selectDialog.show();
	}


	/**
	 * Writes the label texts for kindIndex 0 or 1. Any other value matches no case and leaves the
	 * labels unchanged. Place, date and note get the same strings in both cases. The label views
	 * must already be found, as onCreate does after showDialog.
	 */
	final void refreshLabels() {
		switch (kindIndex) {
			case 0:
				nameLabel.setText(getString(R.string.snome));
				streetLabel.setText(getString(R.string.svia));
				capLabel.setText(getString(R.string.scape));
				codeLabel.setText(getString(R.string.scodice));
				placeLabel.setText(getString(R.string.sluogo));
				dateLabel.setText(getString(R.string.strdata));
				noteLabel.setText(getString(R.string.strnota));
				break;
			case 1:
				nameLabel.setText(getString(R.string.spett));
				streetLabel.setText(getString(R.string.svian));
				capLabel.setText(getString(R.string.scapee));
				codeLabel.setText(getString(R.string.spiva));
				placeLabel.setText(getString(R.string.sluogo));
				dateLabel.setText(getString(R.string.strdata));
				noteLabel.setText(getString(R.string.strnota));
				break;
		}
	}


	/**
	 * Same lookup as on the calculator screen but without building recordSummary, so that field
	 * stays empty here.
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
		}
	}


	/**
	 * When "spnota" is missing, the current noteValue is kept, which is 0 on first use.
	 */
	private void loadNota() {
		// Set uses the same preference file name, so both screens read and write one store.
		// MODE_PRIVATE limits it to this app.
		prefs = context.getSharedPreferences("com.Valrolio.calcoloritenutadiacconto", Context.MODE_PRIVATE);
		noteValue = prefs.getInt("spnota", noteValue);
		noteEdit.setText(String.valueOf(noteValue));
	}


	/**
	 * prefs is null until loadNota runs, so this must come after it. commit writes synchronously
	 * and its result is ignored. noteEdit is updated so the field shows the value just saved.
	 */
	public void saveNota(int note) {
		prefsEditor = prefs.edit();
		prefsEditor.putInt("spnota", note);
		prefsEditor.commit();
		noteEdit.setText(String.valueOf(note));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfact);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		// The dialog opens in its own window before the form views are looked up, so the rest of
		// onCreate continues behind it.
		showDialog();

		adView = findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("2DC7991A4752200FB7D4EB080F5F90E0")
				.build());


		saveLayout = findViewById(R.id.laysave);
		shareFactLayout = findViewById(R.id.layshrfact);
		nameEdit = findViewById(R.id.editnome);
		streetEdit = findViewById(R.id.editvia);
		capEdit = findViewById(R.id.editcap);
		codeEdit = findViewById(R.id.editcodic);
		placeEdit = findViewById(R.id.editluog);
		dateEdit = findViewById(R.id.editdate);
		prestaWebView = findViewById(R.id.webpresta);
		nameLabel = findViewById(R.id.txtvnomecog);
		streetLabel = findViewById(R.id.txtvviaciv);
		capLabel = findViewById(R.id.txtvcapcita);
		codeLabel = findViewById(R.id.txtvcodic);
		placeLabel = findViewById(R.id.txtvluo);
		dateLabel = findViewById(R.id.txtvdata);
		noteLabel = findViewById(R.id.txtvnota);
		noteEdit = findViewById(R.id.edittextnota);
		shareFactLayout.setVisibility(View.INVISIBLE);
		// Must follow the noteEdit lookup, because loadNota writes into that field.
		loadNota();
		loadRecord();
		// Two-digit day and month followed by the four-digit year, so day 5 of month 3 begins with
		// 05/03/.
		todayDate = DateFormat.format("dd/MM/yyyy", new Date().getTime()).toString();
		dateEdit.setText(todayDate);
		savedGross = CalcoloRitenutaDiAcconto.savedGross;
		savedWithholding = CalcoloRitenutaDiAcconto.savedWithholding;
		savedNet = CalcoloRitenutaDiAcconto.savedNet;
		shareFactLayout.setOnTouchListener(new ShareTouchListener(this));
		saveLayout.setOnTouchListener(new SaveTouchListener(this));
	}
}
