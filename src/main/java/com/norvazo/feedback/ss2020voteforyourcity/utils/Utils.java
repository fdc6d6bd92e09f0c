/*
 * Static helpers used across the app. They cover: timestamp formatting, recursive file deletion,
 * string checks, app version and device details, showing Base64 images, runtime permission
 * requests, TextWatcher input rules for EditText, language-to-locale mapping, network checks and a
 * table of state names. Nothing here keeps per-call state. DATE_FORMAT, ONLY_ALPHABETS and STATES
 * are single static instances shared by every caller. hideRadioGroup relies on
 * ViewUtils.getRadioGroup, and ViewUtils.forceAlphabetUpperCase relies on ONLY_ALPHABETS. Each
 * validator adds a new listener on every call, so calling one twice on the same field runs its
 * check twice.
 */
package com.norvazo.feedback.ss2020voteforyourcity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;

import com.norvazo.feedback.ss2020voteforyourcity.R;
import com.norvazo.feedback.ss2020voteforyourcity.global.Constants;
import com.norvazo.feedback.ss2020voteforyourcity.models.DeviceInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * <b>Class:</b><br/> Utils - A Utility class which contains all the the utility
 * methods used by various other classess<br/> <br/>
 */

public class Utils {

	private static final String TAG = Utils.class.getSimpleName();

	/*
	 * Permission request codes
	 */
	public static final int	REQUEST_LOCATION = 101;
	public static final int	REQUEST_STORAGE = 102;
	public static final int	REQUEST_CAMERA = 103;

	/**
	 * Method which prints the message in the system output
	 * 
	 * @param message
	 * 
	 */
	public static void systemOutPrintLine(String message) {
		Log.d("", message);
	}

	/**
	 * Date formatter
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a", Locale.ENGLISH);

	/**
	 * Returns date from timestamp
	 *
	 * @param timeStamp
	 * @return
	 */
	public static String getDateFromTimestamp(String timeStamp) {
		try {
			// The string is read as epoch milliseconds and formatted in the device's default time
			// zone; for example "0" in a UTC zone gives "1970-01-01 00:00:00 AM".
			long milisseconds = Long.parseLong(timeStamp);
			return DATE_FORMAT.format(new Date(milisseconds));
		} catch (NumberFormatException e) {
			// Null, empty or non-numeric input such as "abc" or "1.5" makes Long.parseLong throw,
			// and the caller gets an empty string instead of an exception.
			return "";
		}
	}

	/**
	 * Deletes the specified directory and contents recursively.
	 * 
	 * @param dirPath
	 *            path to directory to be deleted.
	 * @return <code>true</code> if successful, <code>false</code> otherwise.
	 */
	public static boolean removeDirectoryAndContents(String dirPath) {
		// A null path returns false before any File is created.
		if (dirPath == null) {
			return false;
		}

		File dir = new File(dirPath);

		return removeDirectoryAndContents(dir);
	}

	/**
	 * Deletes the specified directory and contents recursively.
	 * 
	 * @param dir
	 *            path to directory to be deleted.
	 * @return <code>true</code> if successful, <code>false</code> otherwise.
	 */
	public static boolean removeDirectoryAndContents(File dir) {

		// A path that does not exist skips the listing, and the final delete then returns false.
		if (dir.exists()) {
			File[] tempList = dir.listFiles();
			// listFiles returns null when the path is not a listable directory or cannot be read;
			// the path itself is then deleted, and the result says whether that worked.
			if(tempList == null){
				return dir.delete();
			}
			// Subdirectories are emptied recursively and plain files are deleted, but each child's
			// result is ignored; a child that fails shows up only as the final dir.delete()
			// returning false, because the directory is still non-empty.
			for (int i = 0; i < tempList.length; i++) {
				if (tempList[i].isDirectory()) {
					removeDirectoryAndContents(tempList[i]);
				} else {
					tempList[i].delete();
				}

			}
		}
		// The directory is removed last, after its entries, since File.delete cannot remove a
		// directory that still has contents.
		return dir.delete();
	}

	public static boolean isValidString(String textValue) {
		// Because of trim, whitespace-only input such as "   " counts as invalid.
		return textValue != null && textValue.trim().length() > 0;
	}

	public static void hideRadioGroup(View view) {
		// Acts only when the view contains an R.id.r_group child; it hides the whole container and
		// clears the check, so getRGValue on that group returns null afterwards.
		if (view != null && ViewUtils.getRadioGroup(view) != null) {
			view.setVisibility(View.GONE);
			ViewUtils.getRadioGroup(view).clearCheck();
		}
	}

	public static InputFilter[] getMaxLengthFilter(int length) {

		// A one-element array can go straight to EditText.setFilters, which replaces any filters
		// already set rather than adding to them.
		return new InputFilter[]{new InputFilter.LengthFilter(length)};
	}

	public static void setYesNoRGValue(RadioGroup rg, String value) {

		if (rg == null || value == null) {
			return;
		}
		switch (value) {

			case Constants.YES:
				break;
			case Constants.NO:
				break;
		}
	}

	public static String getYesNoRGValue(RadioGroup rg) {
		return null;
	}

	/**
	 * Get the app current version name
	 * 
	 * @return
	 */
	public static String getAppVersionName(Context context) {

		String versionName = "";

		try {
			// Flag 0 asks for no extra package details; the manifest's versionName is used, with
			// the R.string.version resource as fallback when no PackageInfo is returned or the
			// package lookup fails.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				versionName = packageInfo.versionName;
			} else {
				versionName = context.getResources().getString(R.string.version);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionName = context.getResources().getString(R.string.version);
		}

		return versionName;

	}

	public static DeviceInfo getDeviceInfo(Context context) {

		DeviceInfo deviceInfo = null;
		try {
			// Any exception while reading the ID or Build fields returns null rather than a partly
			// filled DeviceInfo, so callers must handle null.
			String androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);

			deviceInfo = new DeviceInfo(androidId);
			// Stored as "<os.version> (<INCREMENTAL>)"; the model field below follows the same
			// "MODEL (PRODUCT)" pattern.
			deviceInfo.setOsVersion(System.getProperty("os.version") + " (" + Build.VERSION.INCREMENTAL + ")");
			deviceInfo.setApiLevel(Build.VERSION.SDK_INT);
			deviceInfo.setDevice(Build.DEVICE);
			deviceInfo.setModelProduct(Build.MODEL + " (" + Build.PRODUCT + ")");
			deviceInfo.setManufacturer(Build.MANUFACTURER);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return deviceInfo;
	}

	public static void setPhoto(ImageView imageView, String profilePicPath) {

		// The argument is decoded as Base64 image bytes, not opened as a file path; malformed
		// Base64 makes Base64.decode throw IllegalArgumentException, and undecodable bytes make
		// decodeByteArray return null.
		byte[] decodedString = Base64.decode(profilePicPath, Base64.DEFAULT);
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

		imageView.setImageBitmap(decodedByte);
		// FIT_XY stretches the bitmap to the view's bounds without keeping the aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setVisibility(View.VISIBLE);

	}
	public static void requestPermission(final Activity activity, final String permission, final int requestCode, String msg) {

		// When a rationale should be shown, the request is deferred to the OK button of a
		// non-cancelable dialog (default text when msg is null); otherwise it is requested at
		// once. In both cases the outcome reaches the activity's onRequestPermissionsResult with
		// requestCode, such as REQUEST_CAMERA (103).
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

			new AlertDialog.Builder(activity).
					setMessage((msg == null) ? "App needs the permission to proceed" : msg)
					.setCancelable(false).setPositiveButton(activity.getString(R.string.OK),
					(dialogInterface, i) ->
							ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode))
					.create().show();

		} else {
			ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
		}


	}

	/**
	 * Rejects values 0-5 as Mobile Number first digit
	 *
	 * @param mobileNoInput
	 */
	public static void setMobileNumberValidator(final EditText mobileNoInput) {

		// Each edit re-checks the first character. For "5…" an error is set and the field cleared,
		// while "9…" is kept. Clearing fires afterTextChanged again with empty text, which the
		// length check stops. A non-digit first character such as "+" makes Integer.valueOf throw,
		// and the text is left as typed.
		mobileNoInput.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

				if (mobileNoInput.getText().length() > 0) { // check if edittext is not empty
					try {
						if (Integer.valueOf(Character.toString(mobileNoInput.getText().charAt(0))) < 6) { // check if first char < 6
							mobileNoInput.setError("Mobile Number cannot begin with 0-5"); // set the error
							mobileNoInput.setText(""); // clear the text
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

	}

	/**
	 * Allows only Age between 18-99 years
	 *
	 * @param ageInput
	 */
	public static void setAgeValidator(final EditText ageInput) {

		ageInput.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

				try {
					// One-character input is skipped so a two-digit age can be typed: "2" passes,
					// "17" and "105" get the error. The text itself is never cleared. A number too
					// large for int throws, is caught and sets no error.
					if (s.length() <= 1)
						return;
					if (Integer.valueOf(s.toString()) < 18 || Integer.valueOf(s.toString()) > 99) {
						ageInput.setError(Constants.AGE_ERROR);
					}
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

	}

	/**
	 * Clears entries of two or more characters outside 0-10
	 *
	 * @param ratingInput
	 */
	public static void setRatingLimit(final EditText ratingInput) {

		ratingInput.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

				try {
					// Single characters "0"–"9" are never checked. Longer input outside 0..10 is
					// cleared: "11" and "-1" are removed, while "10" and "05" (parsed as 5) stay.
					// s.clear() re-enters this listener with empty text, which returns at the
					// length check.
					if (s.length() <= 1)
						return;
					if (Integer.valueOf(s.toString()) < 0 || Integer.valueOf(s.toString()) > 10) {
						s.clear();
						ratingInput.setError("Only a value between 1-10 allowed");
					}
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

	}

	public static String getLocale(String language) {
		// Null yields null. Any non-null name matching none of the constants, compared
		// case-insensitively, falls through to "en".
		if (language == null) {
			return null;
		}

		if (language.equalsIgnoreCase(Constants.TELUGU)) {
			return "te";
		} else if (language.equalsIgnoreCase(Constants.HINDI)) {
			return "hi";
		} else if (language.equalsIgnoreCase(Constants.ORIYA)) {
			return "or";
		} else if (language.equalsIgnoreCase(Constants.KANNADA)) {
			return "kn";
		} else if (language.equalsIgnoreCase(Constants.BENGALI)) {
			return "bn";
		} else if (language.equalsIgnoreCase(Constants.ASSAMESE)) {
			return "as";
		} else if (language.equalsIgnoreCase(Constants.MARATHI)) {
			return "mr";
		} else if (language.equalsIgnoreCase(Constants.MALAYALAM)) {
			return "ml";
		}else if (language.equalsIgnoreCase(Constants.PUNJABI)) {
			return "pa";
		} else if (language.equalsIgnoreCase(Constants.GUJARATI)) {
			return "gu";
		} else if (language.equalsIgnoreCase(Constants.TAMIL)) {
			return "ta";
		} else {
			return "en";
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when there is no default network. A network that is still
		// connecting already counts as available.
		return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	/**
	 * Matches one or more ASCII letters or spaces only: "Ab c" matches, while "a1", "é" and the
	 * empty string do not.
	 */
	public static final Pattern ONLY_ALPHABETS = Pattern.compile("^[a-zA-Z ]+$");

	/**
	 * TreeMap orders the 37 entries by name in String natural order when iterated. The
	 * double-brace form fills an anonymous subclass in its instance initializer.
	 */
	public static final Map<String, String> STATES = new TreeMap<String, String>() {
		{
			put("Andaman And Nicobar", "35");
			put("Andhra Pradesh", "28");
			put("Arunachal Pradesh", "12");
			put("Assam", "18");
			put("Bihar", "10");
			put("Chandigarh", "4");
			put("Chhattisgarh", "22");
			put("Dadra Nagar Haveli", "26");
			put("Daman And Diu", "25");
			put("Delhi", "7");
			put("Goa", "30");
			put("Gujarat", "24");
			put("Haryana", "6");
			put("Himachal Pradesh", "2");
			put("Jammu And Kashmir", "1");
			put("Jharkhand", "20");
			put("Karnataka", "29");
			put("Kerala", "32");
			put("Ladakh", "37");
			put("Lakshadweep", "31");
			put("Madhya Pradesh", "23");
			put("Maharashtra", "27");
			put("Manipur", "14");
			put("Meghalaya", "17");
			put("Mizoram", "15");
			put("Nagaland", "13");
			put("Odisha", "21");
			put("Puducherry", "34");
			put("Punjab", "3");
			put("Rajasthan", "8");
			put("Sikkim", "11");
			put("Tamil Nadu", "33");
			put("Telangana", "36");
			put("Tripura", "16");
			put("Uttar Pradesh", "9");
			put("Uttarakhand", "5");
			put("West Bengal", "19");
		}
	};

}
