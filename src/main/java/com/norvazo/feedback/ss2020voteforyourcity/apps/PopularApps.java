/*
 * Fills the shared applist grid with the third category list from the Utils instance, using
 * UserAdapter, and sets the host activity's title to "Popular" when the fragment is created.
 */
package com.norvazo.feedback.ss2020voteforyourcity.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.norvazo.feedback.ss2020voteforyourcity.R;

public class PopularApps extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle("Popular");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);

        GridView gridView = view.findViewById(R.id.applist);
        // No adapter is set for an empty list, so the grid shows nothing rather than an empty
        // adapter.
        if(Utils.getInstance().getCategoryThree().size() >0){
            gridView.setAdapter(new UserAdapter(getActivity(), Utils.getInstance().getCategoryThree()));
        }

        return view;
    }
}
