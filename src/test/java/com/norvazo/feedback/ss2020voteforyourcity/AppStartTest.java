/*
 * Checks app startup under Robolectric, using the manifest as a launcher would. One test checks
 * that the application object is GlobalDataManager and that a notification channel exists under
 * its CHANNEL_ID. The other resolves the launcher activity from the package's MAIN/LAUNCHER
 * intent, starts it, and clicks its two buttons to check which screens they open.
 */
package com.norvazo.feedback.ss2020voteforyourcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.norvazo.feedback.ss2020voteforyourcity.activities.InitialQuestionsActivity;
import com.norvazo.feedback.ss2020voteforyourcity.activities.UlbSelectionActivity;
import com.norvazo.feedback.ss2020voteforyourcity.apps.AppsActivity;
import com.norvazo.feedback.ss2020voteforyourcity.global.GlobalDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does: the manifest's application class, then its launcher
 * activity, whose buttons lead to the survey and the apps grid.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationCreatesTheDefaultChannel() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest, so this fails if the
        // manifest names a different class.
        assertTrue(app instanceof GlobalDataManager);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is expected to exist right after startup, with no screen opened first.
        assertNotNull(manager.getNotificationChannel(GlobalDataManager.CHANNEL_ID));
    }

    @Test
    public void launcherStartsTheSurveyAndOpensTheAppsGrid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match for the launcher intent, so exactly one launcher activity is
        // assumed.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(UlbSelectionActivity.class.getName(), launcher.activityInfo.name);

        // The activity is built from the resolved class name rather than a literal, so the test
        // starts whatever the manifest declares.
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
        start.findViewById(R.id.start_survey).performClick();
        assertEquals(InitialQuestionsActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so this second call sees the apps
        // intent and not the survey intent again.
        start.findViewById(R.id.more_apps).performClick();
        assertEquals(AppsActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
