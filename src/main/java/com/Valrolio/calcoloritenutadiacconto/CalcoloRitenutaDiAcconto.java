/*
 * Main calculator screen. onCreate loads the form1 layout and the ads, finds every view, runs the
 * package-hash check, hides the secondary panels, loads the first stored record and attaches
 * listener objects that are each given this activity. The hash check runs before the panels are
 * set up. A package-hash mismatch ends in crashIfTampered. A mismatch of the app-name and ad-unit
 * hash only starts CountdownTask on a 10 ms timer. The three static saved strings are copied by
 * NewFact.onCreate, which is how amounts reach that screen.
 */
package com.Valrolio.calcoloritenutadiacconto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"NewApi"})
public class CalcoloRitenutaDiAcconto extends Activity {
	public static RelativeLayout addFactLayout;
	// The three saved strings are never assigned in this class, so NewFact receives null unless
	// something else sets them first.
	public static String savedGross;
	public static String savedNet;
	public static String savedWithholding;
	private double baseAmount = 0.0d;
	TextView netLrdoText;
	double grossTotal = 0.0d;
	TextView grossRelordoText;
	EditText grossEdit;
	LinearLayout grossHeaderLayout;
	TextView grossText;
	private RelativeLayout grossLayout;
	private TimerTask hashCheckTask;
	InterstitialAd interstitialAd;
	String expectedAppHash;
	String expectedPackageHash;
	String packageHash;
	String packageTail;
	RelativeLayout resultLayout;
	RelativeLayout lrdoResultLayout;
	private HashMap recordMap;
	private String recordStreet;
	private String recordCap;
	private String recordCode;
	private String recordName;
	private String recordPlace;
	private RelativeLayout netLayout;
	TextView netMarkText;
	double netRate = 0.0d;
	EditText netEdit;
	LinearLayout netHeaderLayout;
	TextView netText;
	TextView withholdingText;
	TextView withholdingLrdoText;
	double withholdingAmount = 0.0d;
	RelativeLayout allLayout;
	String appHash;
	RelativeLayout calcLayout;
	RelativeLayout markLayout;
	TextView markText;
	Context appContext;
	RelativeLayout settingsLayout;
	RelativeLayout netMarkLayout;
	RelativeLayout abbLayout;
	private AdView adView;
	private ArrayList recordList;
	private String pendingValue;
	double netInput = 0.0d;
	double lrdoNetAmount = 0.0d;
	private double markFactor = 2.0d;
	double grossInput = 0.0d;
	double withholdingLrdoAmount = 0.0d;
	String signatureSuffix;
	String packageMiddle;
	String smsText;
	String packagePrefix;
	int recordCount;
	private String recordId;
	private PrestaDao prestaDao;
	private String recordSummary;
	private Timer timer;
	// The two thresholds agree with this 20 percent rate: 77.47 × (1 − 0.20) = 61.976, which
	// rounds to 61.98.
	double withholdingRate = 20.0d;
	double grossThreshold = 77.47d;
	double netThreshold = 61.98d;
	double cachedGross = 0.0d;
	double cachedNet = 0.0d;
	final Handler uiHandler = new Handler();
	Boolean firstRun = true;
	int clickCount = 0;

	// PrestaDao is given this activity here, before onCreate has run. signatureSuffix becomes the
	// second half of expectedAppHash in initHashes.
	public CalcoloRitenutaDiAcconto() {
		signatureSuffix = "b7b87ac0507a6e2088104ebc87f015f3";
		recordList = new ArrayList();
		recordCount = 0;
		recordId = "0";
		prestaDao = new PrestaDao(this);
		recordSummary = "";
		timer = new Timer();
	}

	// Compares the MD5 of the running package name with the MD5 of the name joined from three
	// fixed pieces. Any difference calls crashIfTampered, whose exception stops onCreate at that
	// point.
	private void checkPackage() {
		initHashes();
		if (packageHash.compareTo(expectedPackageHash) != 0) {
			crashIfTampered();
		}
	}

	// Also reads smsText from resources, so this needs a ready context, as it has inside onCreate.
	private void loadStrings() {
		smsText = getString(R.string.smsj);
		packagePrefix = "com.Kidshandpr";
	}

	private void loadSuffix() {
		packageMiddle = "int.calcolo";
	}

	private void loadTail() {
		packageTail = "ritenutadiacconto";
	}

	// The three loaders must run before their pieces are joined, and appContext must already be
	// set before its package name is hashed. appHash is two 32-character hex digests, app_name
	// plus the banner unit id, then the package name, 64 characters in all. It is matched against
	// a 32-character constant plus signatureSuffix. checkAppHash runs last, so its timer can start
	// before checkPackage compares the package hash.
	private void initHashes() {
		loadStrings();
		loadSuffix();
		loadTail();
		expectedPackageHash = md5Hex(new StringBuilder(String.valueOf(packagePrefix)).append(packageMiddle).append(packageTail).toString());
		packageHash = md5Hex(getPackageName());
		appHash = new StringBuilder(String.valueOf(md5Hex(new StringBuilder(String.valueOf(getString(R.string.app_name))).append(getString(R.string.banner_ad_unit_id)).toString()))).append(md5Hex(appContext.getPackageName())).toString();
		expectedAppHash = "40e1b1f6715bac2b4488da6b0b8187a2" + signatureSuffix;
		checkAppHash();
	}

	// Deliberately throws a NullPointerException.
	final void crashIfTampered() {
		pendingValue = null;
		pendingValue.getBytes();
	}

	// Starts the timer task when the app name and ad unit hash does not match.
	private void checkAppHash() {
		// compareTo returns 0 only for equal strings, so any difference in the 64 characters
		// starts the timer.
		if (appHash.compareTo(expectedAppHash) != 0) {
			startTimer();
		}
	}

	// Opens the DAO for writing, then takes the map loadAllRows returns and the rows list the DAO
	// holds after that call. Fields are filled only when that list is non-empty. On an empty table
	// recordId stays "0" and recordSummary stays empty. In the summary each of the five values
	// follows a bullet on its own line, and a null value appears as the text null.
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
			recordSummary = "\u2022 " + recordName + "\n\u2022 " + recordStreet + "\n\u2022 " + recordCap + "\n\u2022 " + recordCode + "\n\u2022 " + recordPlace;
		}
	}

	// Returns the MD5 digest as lowercase hex, or null if MD5 is unavailable.
	public String md5Hex(String message) {
		try {
			// getBytes uses the platform default charset. A null message throws
			// NullPointerException, which is not caught here.
			byte[] digest = MessageDigest.getInstance("MD5").digest(message.getBytes());
			StringBuffer hexString = new StringBuffer();
			for (byte b : digest) {
				// b & 255 maps the signed byte to 0..255, and OR-ing 256 forces three hex digits
				// so substring(1, 3) keeps two with a leading zero. For example, 0x0A gives 0x10A,
				// "10a", then "0a", and −1 gives 0x1FF, "1ff", then "ff".
				hexString.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

    // Runs a new CountdownTask after 10 ms and then every 10 ms. Each call replaces hashCheckTask,
    // so stopTimer can only cancel the most recent task.
    public void startTimer() {
        this.hashCheckTask = new CountdownTask(this);
        this.timer.schedule(this.hashCheckTask, 10, 10);
    }

    // Cancels the task but not the Timer thread, and does nothing before startTimer has run.
    public void stopTimer() {
        if (this.hashCheckTask != null) {
            this.hashCheckTask.cancel();
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must be set before checkPackage below, because initHashes calls
		// appContext.getPackageName().
		appContext = this;

		adView = findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("2DC7991A4752200FB7D4EB080F5F90E0")
				.build());

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		// Create an ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitialAd.loadAd(new AdRequest.Builder().build());

		// Set the AdListener.
		interstitialAd.setAdListener(new MainAdListener(this));

		settingsLayout = findViewById(R.id.layset);

		netLayout = findViewById(R.id.laynetto);
		grossLayout = findViewById(R.id.laylordo);
		allLayout = findViewById(R.id.layall);
		calcLayout = findViewById(R.id.laycalc);
		addFactLayout = findViewById(R.id.laysaddfac);
		resultLayout = findViewById(R.id.layres);
		lrdoResultLayout = findViewById(R.id.laylrdores);
		markLayout = findViewById(R.id.laymarca);
		netMarkLayout = findViewById(R.id.laymarcaneto);
		abbLayout = findViewById(R.id.layabb);
		netHeaderLayout = findViewById(R.id.layhnetto);
		grossHeaderLayout = findViewById(R.id.layhlordo);
		netText = findViewById(R.id.txtvnetto);
		grossText = findViewById(R.id.txtvlordo);
		withholdingText = findViewById(R.id.txtvritenuta);
		grossRelordoText = findViewById(R.id.txtvrelordo);
		netMarkText = findViewById(R.id.txtnettovmarca);
		withholdingLrdoText = findViewById(R.id.txtvritenutalrdo);
		netLrdoText = findViewById(R.id.txtvrelordolrdo);
		markText = findViewById(R.id.txtvmarca);
		netEdit = findViewById(R.id.editnetto);
		grossEdit = findViewById(R.id.editlordo);
		// Runs after every view is found. If the package hash differs, the exception ends onCreate
		// here, before any panel is hidden or any listener attached.
		checkPackage();
		netHeaderLayout.setVisibility(View.VISIBLE);

		grossHeaderLayout.setVisibility(View.INVISIBLE);
		markLayout.setVisibility(View.INVISIBLE);
		netMarkLayout.setVisibility(View.INVISIBLE);
		addFactLayout.setVisibility(View.INVISIBLE);
		settingsLayout.setVisibility(View.INVISIBLE);
		// Runs before the listeners are attached, so recordSummary is already filled when any of
		// them can fire.
		loadRecord();
		netMarkLayout.setOnTouchListener(new MarcPressListener(this));
		netMarkText.setOnTouchListener(new MarcHintListener(this));
		markText.setOnTouchListener(new MarcInfoListener(this));
		markLayout.setOnTouchListener(new MarcSecondPressListener(this));
		grossEdit.addTextChangedListener(new AmountWatcher(this));
		lrdoResultLayout.setOnTouchListener(new CalculateButtonListener(this));
		netEdit.addTextChangedListener(new AmountTextWatcher(this));
		resultLayout.setOnTouchListener(new CalculateTouchListener(this));
		addFactLayout.setOnTouchListener(new AddButtonListener(this));
		netText.setOnTouchListener(new NettoToggleListener(this));
		grossText.setOnTouchListener(new GrossToggleListener(this));
		netLayout.setOnTouchListener(new NettoSelectListener(this));
		grossLayout.setOnTouchListener(new GrossSelectListener(this));
		abbLayout.setOnTouchListener(new AbbButtonListener(this));
		settingsLayout.setOnTouchListener(new SetButtonListener(this));
	}
}
