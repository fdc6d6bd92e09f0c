/*
 * Works like the other app fragments: the same fragment_apps layout and applist grid, but it reads
 * the fourth category list from the Utils instance and titles the activity "New".
 */
package com.norvazo.feedback.ss2020voteforyourcity.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.norvazo.feedback.ss2020voteforyourcity.R;

public class NewApps extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle("New");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        GridView gridView = view.findViewById(R.id.applist);
        // An empty fourth category leaves the grid without an adapter, so nothing is drawn.
        if(Utils.getInstance().getCategoryFour().size() >0){
            gridView.setAdapter(new UserAdapter(getActivity(), Utils.getInstance().getCategoryFour()));
        }
        return view;
    }
}
