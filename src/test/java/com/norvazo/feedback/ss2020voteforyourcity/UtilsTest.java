/*
 * Exercises the shared helpers in the utils package, both the Utils in that package and ViewUtils,
 * on plain input and on real views. It covers text checks, locale mapping, removing a directory
 * tree, app and device details, input validators attached to EditTexts, and the radio group
 * helpers used on QuestionsActivityOne's q1 block. Each case sets input and then checks the
 * resulting text, error or return value.
 */
package com.norvazo.feedback.ss2020voteforyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvazo.feedback.ss2020voteforyourcity.activities.QuestionsActivityOne;
import com.norvazo.feedback.ss2020voteforyourcity.utils.Utils;
import com.norvazo.feedback.ss2020voteforyourcity.utils.ViewUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The rules of the helpers the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * TemporaryFolder creates a new directory for each test and deletes it afterwards, so the
     * removal test can create real files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void textChecksRejectBadInput() {
        // Non-numeric input is expected to give an empty string rather than throw; a numeric
        // millisecond string gives a non-empty date.
        assertEquals("", Utils.getDateFromTimestamp("yesterday"));
        assertFalse(Utils.getDateFromTimestamp("1577836800000").isEmpty());
        // Whitespace alone counts as invalid, but surrounding spaces around real text are allowed.
        assertFalse(Utils.isValidString("   "));
        assertTrue(Utils.isValidString(" a "));
        // Known names map to a language code, unknown names fall back to en, and null gives null.
        assertEquals("or", Utils.getLocale("ODIYA"));
        assertEquals("en", Utils.getLocale("Klingon"));
        assertNull(Utils.getLocale(null));
    }

    @Test
    public void removesADirectoryTree() throws Exception {
        File root = folder.newFolder("photos");
        assertTrue(new File(root, "2020/june").mkdirs());
        assertTrue(new File(root, "2020/june/a.jpg").createNewFile());
        // Removal must include the nested directories and the file inside them before the root can
        // go, and it reports true.
        assertTrue(Utils.removeDirectoryAndContents(root.getPath()));
        assertFalse(root.exists());
        // The cast picks the String overload; a null path is expected to return false rather than
        // throw.
        assertFalse(Utils.removeDirectoryAndContents((String) null));
    }

    @Test
    public void deviceFactsComeFromThePackageAndSystem() {
        // The version name is read from package info, which under Robolectric comes from the
        // build's manifest.
        assertEquals("1.0", Utils.getAppVersionName(RuntimeEnvironment.getApplication()));
        assertNotNull(Utils.getDeviceInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void inputValidators() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText age = new EditText(activity);
        Utils.setAgeValidator(age);
        // The validator is expected to leave 5 without an error and to set one on 17.
        age.setText("5");
        assertNull(age.getError());
        age.setText("17");
        assertNotNull(age.getError());

        EditText mobile = new EditText(activity);
        Utils.setMobileNumberValidator(mobile);
        // A number starting with 5 is refused outright, leaving the field empty, while one
        // starting with 9 is kept.
        mobile.setText("5123");
        assertEquals("", mobile.getText().toString());
        mobile.setText("9123");
        assertEquals("9123", mobile.getText().toString());

        EditText rating = new EditText(activity);
        Utils.setRatingLimit(rating);
        // The rating limit admits 10 and refuses 11, which leaves the field empty instead of cut
        // short.
        rating.setText("10");
        assertEquals("10", rating.getText().toString());
        rating.setText("11");
        assertEquals("", rating.getText().toString());

        EditText upper = new EditText(activity);
        ViewUtils.forceUpperCase(upper);
        // Lowercase letters are converted as they are entered, and digits and spaces pass
        // unchanged.
        upper.setText("ward 7");
        assertEquals("WARD 7", upper.getText().toString());
    }

    @Test
    public void genericRadioGroups() {
        QuestionsActivityOne activity = Robolectric.buildActivity(QuestionsActivityOne.class).setup().get();
        RadioGroup group = ViewUtils.getRadioGroup(activity.findViewById(R.id.q1));
        TextView label = ViewUtils.getLayoutLabel(activity.findViewById(R.id.q1));

        // The check returns true for an unanswered group and also sets an error on its label.
        assertTrue(ViewUtils.checkIfRgNotSelected(activity.findViewById(R.id.q1)));
        assertNotNull(label.getError());
        // getRGValue gives null when no option is checked.
        assertNull(ViewUtils.getRGValue(group));

        // Names that don't match the options one to one leave the option texts.
        ViewUtils.setupGenericRadioGroup(group, new String[]{"A", "B"}, "Only one");
        assertEquals("A", ((RadioButton) group.getChildAt(0)).getText().toString());

        // Setting the value B checks the matching option, so getRGValue then returns B.
        ViewUtils.setValueToGenericRadioGroup(group, "B");
        assertEquals("B", ViewUtils.getRGValue(group));
        assertFalse(ViewUtils.checkIfRgNotSelected(activity.findViewById(R.id.q1)));
        // The same check clears the label error once an option is chosen, so the error set earlier
        // does not stay.
        assertNull(label.getError());
    }
}
