/*
 * Adapts a list of AppData entries to a grid. Each cell inflates app_row, shows the entry's name,
 * loads its logo into the ImageView with Glide, and sends a tap on the card to Utils.gotoPlayStore
 * with the entry's package. The list reference is stored as given, so its current size is what
 * getCount reports.
 */
package com.norvazo.feedback.ss2020voteforyourcity.apps;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.norvazo.feedback.ss2020voteforyourcity.R;

import java.util.List;

public class UserAdapter extends BaseAdapter {
    private Activity activity;
    private List<AppData> appLists;

    /**
     * The constructor is package-private, so only classes in this package, such as the four app
     * fragments, can create the adapter.
     */
    UserAdapter(Activity activity, List<AppData> appLists) {
        this.activity = activity;
        this.appLists = appLists;
    }

    @Override
    public int getCount() {
        return appLists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call rather than reusing convertView. Passing false
        // leaves attaching the row to the parent up to the GridView.
        convertView = LayoutInflater.from(activity).inflate(R.layout.app_row, parent, false);
        final AppData appData = appLists.get(position);

        TextView appname = convertView.findViewById(R.id.appname);
        CardView cardView = convertView.findViewById(R.id.cardView);
        ImageView logo = convertView.findViewById(R.id.logo);

        appname.setText(appData.getName());

        // Glide loads the logo asynchronously into the ImageView, tied to the activity's
        // lifecycle.
        Glide.with(activity).load(appData.getLogo()).into(logo);

        // appData is final, so the anonymous listener captures the entry for this position and
        // opens that entry's package even after the grid scrolls.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.getInstance().gotoPlayStore(activity, appData.getPakage());
            }
        });

        return convertView;
    }
}
