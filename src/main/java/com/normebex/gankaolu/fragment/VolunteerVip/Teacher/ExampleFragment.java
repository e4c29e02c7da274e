/*
 * Shows a fixed list of eleven sample example entries in a vertical RecyclerView through
 * TeacherExampleAdapter. onCreateView inflates the layout and binds recyclerView with ButterKnife.
 * onActivityCreated then builds the list and attaches the adapter, and onDestroyView releases the
 * binding. The list is built locally with no network call, so every entry is identical.
 */
package com.normebex.gankaolu.fragment.VolunteerVip.Teacher;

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
import com.normebex.gankaolu.adapter.VolunteerVip.TeacherExampleAdapter;
import com.normebex.gankaolu.bean.modle.VipExampleListBean;

import java.util.ArrayList;
import java.util.List;

public class ExampleFragment extends Fragment {
    private static final String TAG = "ExampleFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    Context context;
    List<VipExampleListBean> vipExampleListBeanList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer_vip_example, container, false);
        // The Unbinder kept here is the one onDestroyView releases, and binding before returning
        // means recyclerView is set by the time onActivityCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first because it sets context and creates the list that initWidget
        // hands to the adapter; swapping the two calls would pass a null list and a null context.
        initData();
        initWidget();
    }




    public void initData() {
        context = getActivity();
        vipExampleListBeanList = new ArrayList<VipExampleListBean>();
        // Bounds 0 through 10 give eleven copies of the same sample bean.
        for (int i = 0; i < 11; i++) {
            VipExampleListBean vipExampleListBean = new VipExampleListBean("车车同学", "文科", "445", "海南政法职业学院", "法律事务");
            vipExampleListBeanList.add(vipExampleListBean);
        }
    }

    public void initWidget() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new TeacherExampleAdapter(R.layout.item_volunteer_vip_teacher_example, vipExampleListBeanList));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, so each view creation is paired with one
        // unbind.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
