/*
 * Inflates a fixed layout and holds no bindings, state or callbacks beyond onCreateView.
 */
package com.normebex.gankaolu.fragment.SameRanking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normebex.gankaolu.R;

/**
 * The product introduction page of the same position and same score screens.
 */
public class IntroduceFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager itself adds the returned view to
        // container.
        return inflater.inflate(R.layout.fragment_same_ranking_introduce, container, false);
    }
}
