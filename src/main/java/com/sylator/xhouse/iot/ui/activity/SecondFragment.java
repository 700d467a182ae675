/*
 * Shows one fragment page inflated from fragment_second and, once its view exists, attaches
 * SecondFragmentClickListener to the page's button.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sylator.xhouse.iot.R;

/**
 * The second page of a two-page sample; its button does nothing (SecondFragmentClickListener).
 */
public class SecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set here because the inflated view is only available once onCreateView
        // has returned it.
        view.findViewById(R.id.button_second).setOnClickListener(new SecondFragmentClickListener(this));
    }
}
