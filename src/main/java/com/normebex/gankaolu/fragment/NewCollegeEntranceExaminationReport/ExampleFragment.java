/*
 * Shows a fixed list in a RecyclerView through ExampleAdapter. onCreateView inflates the layout
 * and binds recyclerView. onActivityCreated builds the data list and then wires the layout manager
 * and adapter to it, and onDestroyView releases the binding. initData has to run before initWidget
 * because the adapter is built over the list that initData creates.
 */
package com.normebex.gankaolu.fragment.NewCollegeEntranceExaminationReport;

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
import com.normebex.gankaolu.adapter.SelectClassReporter.ExampleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 范文Fragment
 */
public class ExampleFragment extends Fragment {
    /**
     * Holds the ButterKnife binding made in onCreateView; it is unbound in onDestroyView, so the
     * bound view reference does not outlive the view.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing data for the adapter. It is created in initData, so it stays null until
     * onActivityCreated runs.
     */
    List<String> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_new_college_entrance_examination_example, container, false);
        // view绑定
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initWidget();
    }

    private void initData() {
        list = new ArrayList<>();
        // With one entry, the adapter renders exactly one row from item_xingaokao_exmple.
        list.add("");
    }

    private void initWidget() {
        // recyclerView is set only after ButterKnife binds it in onCreateView, which runs before
        // onActivityCreated.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ExampleAdapter(R.layout.item_xingaokao_exmple,list));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
