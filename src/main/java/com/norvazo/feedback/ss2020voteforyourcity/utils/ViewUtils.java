/*
 * View helpers for form layouts that hold a label (R.id.label) and a radio group (R.id.r_group),
 * plus TextWatcher-based input rules. setupGenericRadioGroup stores each option value as a child
 * button's tag. getRGValue and setValueToGenericRadioGroup read and match those tags, so setup
 * must run first. The rating helpers instead use the button's text and child index.
 * checkIfRgNotSelected ties the group's state to an error marker on the label.
 */
package com.norvazo.feedback.ss2020voteforyourcity.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvazo.feedback.ss2020voteforyourcity.R;
import com.norvazo.feedback.ss2020voteforyourcity.global.Constants;

public class ViewUtils {

	public static void setLabel(View view, String labelText){
		TextView label = view.findViewById(R.id.label);
		if(label != null && labelText != null){
			label.setText(labelText);
		}
	}

	public static TextView getLayoutLabel(View view) {
		return view.findViewById(R.id.label);
	}

	public static boolean checkIfRgNotSelected(View layout){
		// RadioGroup reports View.NO_ID when no button is checked.
		if(ViewUtils.getRadioGroup(layout).getCheckedRadioButtonId() == View.NO_ID) {
			// The blank message shows the error indicator on the label; setError(null) below
			// removes it once a button is checked.
			ViewUtils.getLayoutLabel(layout).setError(" ");
			return true;
		}
		else {
			ViewUtils.getLayoutLabel(layout).setError(null);
		}
		return false;
	}


	//********* Methods to setup radio group programatically

	public static RadioGroup getRadioGroup(View view){
		return view.findViewById(R.id.r_group);
	}

	public static void setupGenericRadioGroup(RadioGroup radioGroup,String[] options, String... optionName){
		if(radioGroup == null || options == null || options.length <= 0){
			return;
		}
		// Option i is written to child i, so the group needs at least options.length RadioButton
		// children. Null entries leave their child untouched; the others become visible, with the
		// value stored both as tag and as initial text.
		for(int i=0; i < options.length;i++){
			if(options[i] != null) {
				radioGroup.getChildAt(i).setTag(options[i]);
				radioGroup.getChildAt(i).setVisibility(View.VISIBLE);
				((RadioButton) radioGroup.getChildAt(i)).setText(options[i]);
			}

		}
		// Display names replace only the text, and only when the lengths match exactly. For
		// example, options {"1","2"} with names {"Yes","No"} keep tags "1","2" and show Yes/No.
		// With mismatched lengths the names are ignored.
		if(optionName != null && optionName.length == options.length) {
			for(int i=0; i < optionName.length;i++){
				if(optionName[i] != null)
				((RadioButton)radioGroup.getChildAt(i)).setText(optionName[i]);
			}
		}
	}

	public static void setValueToGenericRadioGroup(RadioGroup radioGroup,String value){

		if(radioGroup != null && value != null) {
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				// Buttons are matched by exact tag equality. A value with no match leaves the
				// current selection unchanged.
				if (radioGroup.getChildAt(i) != null && radioGroup.getChildAt(i).getTag() != null
						&& radioGroup.getChildAt(i).getTag().toString().equals(value)) {
					((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
				}
			}
		}

	}

	public static String getRGValue(RadioGroup radioGroup){
		if(radioGroup.getCheckedRadioButtonId() == View.NO_ID){
			return null;
		}
		RadioButton rb = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
		// Returns the tag, meaning the option value, not the shown label.
		return rb.getTag().toString();
	}

	public static String getRatingRGValue(RadioGroup radioGroup){
		if(radioGroup.getCheckedRadioButtonId() == View.NO_ID){
			return null;
		}
		RadioButton rb = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
		// Returns the displayed text instead, for example "Yes" rather than tag "1" in the setup
		// example.
		return rb.getText().toString();
	}


	public static void setRatingRGValue(RadioGroup radioGroup,String value){

		// The value is used as a child index, so "0" checks the first button; a non-numeric value
		// throws NumberFormatException, which is not caught here.
		if(value != null) {
			((RadioButton)radioGroup.getChildAt(Integer.valueOf(value))).setChecked(true);
		}

	}

	public static Spinner getSpinner(View view) {
		return null;
	}
	public static void setMobileNumberValidator(final EditText mobileNoInput) {

		// Same rule as Utils.setMobileNumberValidator: a first digit of 0–5 sets the error and
		// clears the field.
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

		// Same rule as Utils.setAgeValidator: two or more digits outside 18..99 set
		// Constants.AGE_ERROR, without clearing the text.
		ageInput.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

				try {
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

	public static void forceUpperCase(final EditText editText) {

		editText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				String str = s.toString();

				// setText re-enters afterTextChanged, and the nested pass finds the text already
				// uppercase, which ends the recursion. setSelection then puts the cursor at the
				// end, even after an edit in the middle.
				if (!str.equals(str.toUpperCase())) {
					editText.setText(str.toUpperCase());
				}

				editText.setSelection(editText.getText().length());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}

	public static void forceAlphabetUpperCase(final EditText editText) {

		editText.addTextChangedListener(new TextWatcher() {

			boolean ignoreChange = false;

			public void afterTextChanged(Editable s) {
				String str = s.toString();

				if(!ignoreChange){
					// While the flag is set, any afterTextChanged call reached through the key
					// event skips the letter check and only applies uppercasing.
					ignoreChange = true;
					BaseInputConnection textFieldInputConnection = new BaseInputConnection(editText, true);

					// delete the last typed character when the text holds anything but letters and spaces
					if(str.length() > 0) {
						// Unfocused fields, for example ones filled in code, are not filtered.
						// With the cursor at the end, typing "AB1" sends one DEL, leaving "AB".
						if(!Utils.ONLY_ALPHABETS.matcher(str).matches() && editText.hasFocus()) {
							KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
							textFieldInputConnection.sendKeyEvent(event);
						}
					}
					ignoreChange = false;
					// The delete key event changed the text; later steps must see what is left.
					str = editText.getText().toString();
				}

				if (!str.equals(str.toUpperCase())) {
					// This setText re-enters the listener with the flag cleared, so the letter
					// check runs again on the uppercased text.
					editText.setText(str.toUpperCase());
				}
				editText.setSelection(editText.getText().length());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}

}
