/*
 * Holds app-wide constants: preference key names, user-facing alert and error messages, integer
 * task status codes, an image request code with its JPEG MIME type and file-URI prefix, and
 * language display names. Nothing here is computed; other classes read these values directly.
 */
package com.norvazo.feedback.ss2020voteforyourcity.global;

public class Constants {
    public static final String NO = "No";
    public static final String YES = "Yes";

    /**
     * These are key strings. AUDIT_PREFERENCES is the preference file name that GlobalDataManager
     * opens in private mode.
     */
    public static final String IS_ENUMERATOR_BLOCKED = "enumerator_blocked";
    public static final String USER_NAME = "username";
    public static final String VILLAGE_ID = "VillageId";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String BLOCKED_ENUMERATOR_ID = "blocked_enumerator_id";
    public static final String LANGUAGE = "language";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String IS_FEEDBACK_GIVEN = "is_feedback_given";
    public static final String USER_DETAILS = "user_details";
    public static final String AUDIT_PREFERENCES = "audit_prefs";
    public static final String ALERT = "Alert";
    public static final String REQUIRED = "Required";
    /**
     * This is message text only. The 18 to 99 range it names is not checked anywhere in this
     * class.
     */
    public static final String AGE_ERROR = "Age must be between 18-99 years";
    public static final String ENABLE_GPS_MESSAGE = "Please Enable GPS/Location services";
    public static final String LOCATION_CAPTURING_FAILED_MESSAGE = "Failed to get your location";
    public static final String UNKNOWN_ERROR = "Unknown error occurred";

    /**
     * Task Status
     */
    public static final int TO_START = 0;
    /**
     * The statuses are consecutive ints from 0 to 4, so a stored status outside that range matches
     * none of them.
     */
    public static final int IN_PROGRESS = 1;
    public static final int COMPLETED = 2;
    public static final int SUBMITTED = 3;
    public static final int FLAGGED = 4;

    public static final int CAPTURE_IMAGE = 111;
    public static final String JPEG_MIME_TYPE = "image/jpeg";
    /**
     * This prefix is declared without final, unlike its neighbours, so code can reassign it at run
     * time and every reader will then see the new value.
     */
    public static String FILE_PATH_STARTING_STRING = "file://";

    public static final String NO_NETWORK = "Network Not Available";

    /**
     * Language
     */
    public static final String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";
    /**
     * These are language display names. ORIYA holds "Odiya", so compare against the constant
     * rather than a spelling derived from its name.
     */
    public static final String HINDI = "Hindi";
    public static final String TAMIL = "Tamil";
    public static final String TELUGU = "Telugu";
    public static final String ENGLISH = "English";
    public static final String KANNADA = "Kannada";
    public static final String BENGALI = "Bengali";
    public static final String MALAYALAM = "Malayalam";
    public static final String GUJARATI = "Gujarati";
    public  static final String MARATHI = "Marathi";
    public static final String ORIYA = "Odiya";
    public static final String PUNJABI = "Punjabi";
    public static final String ASSAMESE = "Assamese";

    public static final String SELECTED_ULB = "SELECTED_ULB";

}
