/*
 * Keeps one shared instance whose four lists are the app categories the grid fragments read.
 * loadApps parses assets/apps.json and refills each list in place, so callers that already hold a
 * list see the new contents. gotoPlayStore opens a store page for a package name.
 */
package com.norvazo.feedback.ss2020voteforyourcity.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Holds the maker's apps in four categories, read from assets/apps.json, and opens an app's
 * store page.
 */
public class Utils {
    /**
     * Created on first use by getInstance and kept for the life of the process, so the lists
     * outlive any single screen.
     */
    private static Utils instance;

    private final List<AppData> categoryOne = new ArrayList<>();
    private final List<AppData> categoryTwo = new ArrayList<>();
    private final List<AppData> categoryThree = new ArrayList<>();
    private final List<AppData> categoryFour = new ArrayList<>();

    public static Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes reach every reader.
     */
    public List<AppData> getCategoryOne() {
        return categoryOne;
    }

    public List<AppData> getCategoryTwo() {
        return categoryTwo;
    }

    public List<AppData> getCategoryThree() {
        return categoryThree;
    }

    public List<AppData> getCategoryFour() {
        return categoryFour;
    }

    /**
     * Replaces the four categories with those of assets/apps.json; on a read error they stay
     * as they were.
     */
    public void loadApps(Context context) {
        try (InputStream in = context.getAssets().open("apps.json")) {
            // The \A delimiter makes next() return the whole stream as a single token, so the
            // entire file is parsed as one JSON object.
            JSONObject apps = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // The categories are filled in order, so a JSON error part-way through leaves the ones
            // before it refilled and the rest unchanged.
            fill(categoryOne, apps.getJSONArray("categoryOne"));
            fill(categoryTwo, apps.getJSONArray("categoryTwo"));
            fill(categoryThree, apps.getJSONArray("categoryThree"));
            fill(categoryFour, apps.getJSONArray("categoryFour"));
        } catch (IOException | JSONException e) {
            Log.e("Apps", "apps.json unreadable", e);
        }
    }

    private static void fill(List<AppData> category, JSONArray apps) throws JSONException {
        // Clearing first means a reload replaces entries instead of adding to them; an entry
        // missing name, logo or package throws after the clear.
        category.clear();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            // The JSON key package is stored in the field pakage.
            category.add(new AppData(app.getString("name"), app.getString("logo"), app.getString("package")));
        }
    }

    public void gotoPlayStore(Activity activity, String pakage) {
        // The package name is appended to the store URL as the id parameter; for package x.y the
        // URL ends in details?id=x.y.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + pakage)));
    }
}
