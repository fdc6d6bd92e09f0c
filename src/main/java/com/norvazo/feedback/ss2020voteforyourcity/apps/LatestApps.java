/*
 * Fills a grid of app cards from the first category list held by the shared Utils instance, and
 * sets the host activity's title to "Latest". UserAdapter builds each card.
 */
package com.norvazo.feedback.ss2020voteforyourcity.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.norvazo.feedback.ss2020voteforyourcity.R;

public class LatestApps extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set when the fragment is created, so whichever of these fragments was
        // created last decides the activity title.
        getActivity().setTitle("Latest");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);

        GridView gridView = view.findViewById(R.id.applist);
        // If the list is empty, no adapter is attached, so the inflated grid stays blank.
        if(Utils.getInstance().getCategoryOne().size() >0){
            gridView.setAdapter(new UserAdapter(getActivity(), Utils.getInstance().getCategoryOne()));
        }

        return view;
    }
}
