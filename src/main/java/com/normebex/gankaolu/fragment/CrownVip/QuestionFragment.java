/*
 * Follows the same pattern for the Crown VIP question screen. It binds the RecyclerView when the
 * view is created. Once the activity exists, it builds a one-entry list and shows it through a
 * ZAdapter with item_crown_vip_question rows. The adapter is a local and is reached only through
 * recyclerView afterwards.
 */
package com.normebex.gankaolu.fragment.CrownVip;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.ZAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends Fragment {
    Unbinder unbinder;
    List<String> list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crown_vip_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initWidget passes list to the adapter, so list must already exist.
        initData();
        initWidget();
    }

    private void initData() {
        list = new ArrayList<>();
        // A single entry, so exactly one row is bound.
        list.add("");
    }

    private void initWidget() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Auto-measure lets the layout manager size the RecyclerView from its rows, so the view
        // can wrap its content.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        ZAdapter zAdapter = new ZAdapter(R.layout.item_crown_vip_question, list);
        recyclerView.setAdapter(zAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
