/*
 * Drives each survey screen as a user would, passing the feedback record between screens the same
 * way the screens do. Helpers open a screen with or without that record, tap Next and read back
 * the record handed to the next screen, or confirm that Next stays put and marks an unanswered
 * question. Each question test first checks labels, info alerts and option tags and texts, then
 * answers in a set order, so values left behind by those checks become expected answers.
 */
package com.norvazo.feedback.ss2020voteforyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvazo.feedback.ss2020voteforyourcity.activities.InitialQuestionsActivity;
import com.norvazo.feedback.ss2020voteforyourcity.activities.QuestionsActivityOne;
import com.norvazo.feedback.ss2020voteforyourcity.activities.QuestionsActivityThree;
import com.norvazo.feedback.ss2020voteforyourcity.activities.QuestionsActivityTwo;
import com.norvazo.feedback.ss2020voteforyourcity.activities.RespondentInfoActivity;
import com.norvazo.feedback.ss2020voteforyourcity.activities.SuccessMessageActivity;
import com.norvazo.feedback.ss2020voteforyourcity.activities.UlbSelectionActivity;
import com.norvazo.feedback.ss2020voteforyourcity.global.GlobalDataManager;
import com.norvazo.feedback.ss2020voteforyourcity.models.CitizenFeedback;
import com.norvazo.feedback.ss2020voteforyourcity.utils.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Walks the survey screen by screen as a user does; no ad network is reachable, so no
 * interstitial is loaded and each Next leads on at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyFlowTest {

    private static <T extends Activity> T open(Class<T> screen) {
        // For the first screen, which starts without a feedback record.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** A screen after the first, opened as the one before it does: with the answers so far. */
    private static <T extends Activity> T open(Class<T> screen, CitizenFeedback feedback) {
        // The record travels as a Serializable extra under FEEDBACK_DATA, the same key the screens
        // use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(GlobalDataManager.FEEDBACK_DATA, feedback);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps Next, checks the screen it opens and returns the answers handed on to it. */
    private static CitizenFeedback next(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        // The shadow records started activities instead of launching them, so the intent can be
        // examined directly.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Returns the record the screen put in the intent, so each test reads back exactly what
        // the screen collected.
        return (CitizenFeedback) intent.getSerializableExtra(GlobalDataManager.FEEDBACK_DATA);
    }

    /**
     * option is a child index within the block's radio group, so the answer stored is whatever tag
     * or text that button carries.
     */
    private static void answer(Activity activity, int block, int option) {
        ((RadioButton) ViewUtils.getRadioGroup(activity.findViewById(block)).getChildAt(option)).setChecked(true);
    }

    /** Next with the question unanswered marks its label and stays on the screen. */
    private static void assertNextNeeds(Activity activity, int button, int block) {
        activity.findViewById(button).performClick();
        // A failed check starts nothing, so nextScreen finds no pending intent.
        assertNull(nextScreen(activity));
        assertNotNull(ViewUtils.getLayoutLabel(activity.findViewById(block)).getError());
    }

    private static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // null means nothing was started, which lets tests assert that Next stayed on the screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void initialQuestionsNeedAnAge() {
        InitialQuestionsActivity activity = open(InitialQuestionsActivity.class);
        activity.findViewById(R.id.next).performClick();
        // With the age left empty, Next only shows this toast and opens no screen.
        assertEquals("Edittext is null", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));

        ((EditText) activity.findViewById(R.id.respondent_age)).setText("34");
        // Age 34 is entered as text and is expected back as the string 34 on the record passed to
        // the respondent screen.
        assertEquals("34", next(activity, R.id.next, RespondentInfoActivity.class).getAge());
    }

    @Test
    public void answeringNoTerminatesTheSurvey() {
        InitialQuestionsActivity activity = open(InitialQuestionsActivity.class);
        ((RadioButton) activity.findViewById(R.id.no)).setChecked(true);
        // Checking No shows the dialog at once, with no Next tap, and the appcompat dialog is
        // fetched through ShadowDialog.
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The dialog cannot be cancelled, so its button is the only way forward.
        assertFalse(shadowOf(alert).isCancelable());
        assertEquals("Survey terminated. Thank You.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click is handled through a message on the main looper, so it must be drained
        // before the intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UlbSelectionActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so adding any other flag to this intent makes the test
        // fail.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void respondentInfoNeedsAName() {
        // An empty record is enough here, because only the name is checked.
        RespondentInfoActivity activity = open(RespondentInfoActivity.class, new CitizenFeedback());
        activity.findViewById(R.id.btnext).performClick();
        // With the name blank, Next only shows this toast.
        assertEquals("Name is null", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));

        ((EditText) activity.findViewById(R.id.respondent_name)).setText("Asha");
        assertEquals("Asha", next(activity, R.id.btnext, QuestionsActivityOne.class).getRespondentName());
    }

    /** The question's label, its info alert and, for a generic question, its options. */
    private static void assertQuestion(Activity activity, int block, int question, int info, int values, int texts) {
        View view = activity.findViewById(block);
        TextView label = ViewUtils.getLayoutLabel(view);
        assertEquals(activity.getString(question), label.getText().toString());
        // Tapping a question's label is expected to open a platform AlertDialog titled with the
        // Information string and showing the question's info text.
        label.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.Information), shadowOf(alert).getTitle().toString());
        assertEquals(activity.getString(info), shadowOf(alert).getMessage().toString());
        // Dismissing keeps this dialog from being read as the latest one by a later check.
        alert.dismiss();

        String[] tags = activity.getResources().getStringArray(values);
        String[] shown = activity.getResources().getStringArray(texts);
        RadioGroup group = ViewUtils.getRadioGroup(view);
        // The loop follows the tags array, so option i must be visible and carry tags[i] as its
        // tag and shown[i] as its text; buttons past the array's length are not checked.
        for (int i = 0; i < tags.length; i++) {
            RadioButton option = (RadioButton) group.getChildAt(i);
            assertEquals(View.VISIBLE, option.getVisibility());
            assertEquals(tags[i], option.getTag());
            assertEquals(shown[i], option.getText().toString());
        }
    }

    /** A rating question keeps its layout's options 0..5 and is read by their text. */
    private static void assertRatingQuestion(Activity activity, int block, int question) {
        View view = activity.findViewById(block);
        assertEquals(activity.getString(question), ViewUtils.getLayoutLabel(view).getText().toString());
        RadioGroup group = ViewUtils.getRadioGroup(view);
        // Setting and reading by text checks that rating options are matched on their text, 0 to
        // 5.
        ViewUtils.setRatingRGValue(group, "3");
        assertEquals("3", ViewUtils.getRatingRGValue(group));
    }

    @Test
    public void questionsOneToThree() {
        QuestionsActivityOne activity = open(QuestionsActivityOne.class, new CitizenFeedback());
        assertQuestion(activity, R.id.q1, R.string.q1, R.string.q1_info, R.array.nt_q1_options, R.array.q1_options);
        assertRatingQuestion(activity, R.id.q2, R.string.q2);
        // q2 is cleared so that it is the unanswered question; q3 keeps the 3 set above and is
        // sent on as FQ3.
        ViewUtils.getRadioGroup(activity.findViewById(R.id.q2)).clearCheck();
        assertRatingQuestion(activity, R.id.q3, R.string.q3);
        answer(activity, R.id.q1, 1);
        // Only q1 is answered, so Next must stop on q2 and mark its label.
        assertNextNeeds(activity, R.id.next1, R.id.q2);

        // Index 5 in a 0 to 5 rating group is the option whose text is 5.
        answer(activity, R.id.q2, 5);
        CitizenFeedback feedback = next(activity, R.id.next1, QuestionsActivityTwo.class);
        // Index 1 of q1 carries the tag Same, so FQ1 holds the tag rather than the shown text.
        assertEquals("Same", feedback.getFQ1());
        assertEquals("5", feedback.getFQ2());
        assertEquals("3", feedback.getFQ3());
    }

    @Test
    public void questionsFourToSix() {
        QuestionsActivityTwo activity = open(QuestionsActivityTwo.class, new CitizenFeedback());
        assertQuestion(activity, R.id.q4, R.string.q4, R.string.q4_info, R.array.nt_q4_options, R.array.q4_options);
        assertQuestion(activity, R.id.q5, R.string.q5, R.string.q5_info, R.array.nt_q5_options, R.array.q5_options);
        assertRatingQuestion(activity, R.id.q6, R.string.q6);
        // q5 is left unanswered so that Next is blocked on it; q6 already holds 3 from the rating
        // check.
        answer(activity, R.id.q4, 0);
        assertNextNeeds(activity, R.id.next2, R.id.q5);

        answer(activity, R.id.q5, 2);
        CitizenFeedback feedback = next(activity, R.id.next2, QuestionsActivityThree.class);
        // Index 0 of q4 is expected to carry Daily and index 2 of q5 No; FQ6 is the 3 left by the
        // rating check.
        assertEquals("Daily", feedback.getFQ4());
        assertEquals("No", feedback.getFQ5());
        assertEquals("3", feedback.getFQ6());
    }

    @Test
    public void questionsSevenAndEightLeadToTheEndScreen() {
        CitizenFeedback answers = new CitizenFeedback();
        answers.setRespondentName("Asha");
        // The name is set on the incoming record to show that the last screen passes on the record
        // it received.
        QuestionsActivityThree activity = open(QuestionsActivityThree.class, answers);
        assertQuestion(activity, R.id.q7, R.string.q7, R.string.q7_info, R.array.nt_q7_options, R.array.q7_options);
        assertQuestion(activity, R.id.q8, R.string.q8, R.string.q8_info, R.array.nt_q8_options, R.array.q8_options);
        answer(activity, R.id.q8, 0);
        // q8 is answered first so that q7 is the question that blocks Next.
        assertNextNeeds(activity, R.id.next3, R.id.q7);

        answer(activity, R.id.q7, 1);
        CitizenFeedback feedback = next(activity, R.id.next3, SuccessMessageActivity.class);
        // The name arrives unchanged, and q7 index 1 and q8 index 0 give No and Yes.
        assertEquals("Asha", feedback.getRespondentName());
        assertEquals("No", feedback.getFQ7());
        assertEquals("Yes", feedback.getFQ8());

        // The end screen is opened by itself, with no record, since it reads none.
        SuccessMessageActivity end = open(SuccessMessageActivity.class);
        ViewGroup content = end.findViewById(android.R.id.content);
        // The first child of the content view is expected to be the TextView showing the thank-you
        // text.
        assertEquals("Thank you for your feedback.", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void everySurveyScreenHasItsFacebookBannerAndBackFinishesIt() {
        Class<?>[] screens = {InitialQuestionsActivity.class, RespondentInfoActivity.class,
                QuestionsActivityOne.class, QuestionsActivityTwo.class, QuestionsActivityThree.class};
        for (Class<?> screen : screens) {
            // Each screen is built with no feedback extra, so each must start without one.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Activity activity = controller.get();
            ViewGroup banner = activity.findViewById(R.id.banner_container);
            // The screen's simple name is the assertion message, so a failure names the screen
            // whose banner container lacks a Facebook AdView as its first child.
            assertTrue(screen.getSimpleName(), banner.getChildAt(0) instanceof com.facebook.ads.AdView);
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            // Runs the rest of the lifecycle so that each screen is destroyed before the next one
            // is built.
            controller.pause().stop().destroy();
        }
    }
}
