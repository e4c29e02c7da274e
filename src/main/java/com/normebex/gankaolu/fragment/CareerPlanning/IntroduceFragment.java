/*
 * Inflates a fixed layout and holds no state, fields or listeners.
 */
package com.normebex.gankaolu.fragment.CareerPlanning;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normebex.gankaolu.R;

/**
 * The product introduction page (产品介绍) of the career planning screen.
 */
public class IntroduceFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is passed only so the layout parameters resolve.
        return inflater.inflate(R.layout.fragment_career_planning_introduce, container, false);
    }
}
