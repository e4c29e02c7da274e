/*
 * Shows a one-row list on the Crown VIP introduction screen. onCreateView inflates the layout and
 * binds the RecyclerView through ButterKnife. onActivityCreated then fills the list and attaches
 * an IntroduceAdapter. This has to come after binding, because initWidget uses the bound
 * recyclerView. onDestroyView releases the bindings.
 */
package com.normebex.gankaolu.fragment.CrownVip;

import android.content.Context;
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
import com.normebex.gankaolu.adapter.CrownVip.IntroduceAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends Fragment {
    Unbinder unbinder;
    Context context;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<String> list;
    IntroduceAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crown_vip_introduce, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view when the view hierarchy
        // is torn down.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first: initWidget passes list and context to the adapter and layout
        // manager, which would otherwise get null.
        initData();
        initWidget();
    }

    private void initData() {
        context = getActivity();
        list = new ArrayList<>();
        // A single entry gives the adapter exactly one row to bind.
        list.add("");
    }

    private void initWidget() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new IntroduceAdapter(R.layout.item_crown_vip_introduce, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
