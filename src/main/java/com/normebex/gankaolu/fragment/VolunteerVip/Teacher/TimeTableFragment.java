/*
 * Shows a teacher's morning and afternoon time slots in two RecyclerViews, hiding an empty section
 * and showing a no-data label when both are empty. The lifecycle callbacks only inflate, bind the
 * views and capture the Activity as context. The lists arrive later through the public initWidget,
 * which relies on onCreateView and onActivityCreated having run so the bound views and context
 * exist. initWidget also picks each adapter's empty layout from a status code and ends by calling
 * closeDialog from BaseFragment.
 */
package com.normebex.gankaolu.fragment.VolunteerVip.Teacher;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.VolunteerVip.TeacherTimeTableAmAdapter;
import com.normebex.gankaolu.adapter.VolunteerVip.TeacherTimeTablePmAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindConsultationInfo;

import java.util.List;

public class TimeTableFragment extends BaseFragment {

    private static final String TAG = "TimeTableFragment";

    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.recyclerView_am)
    RecyclerView recyclerViewAm;
    @BindView(R.id.recyclerView_pm)
    RecyclerView recyclerViewPm;
    @BindView(R.id.am_ll)
    LinearLayout amLl;
    @BindView(R.id.pm_ll)
    LinearLayout pmLl;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.pm_line)
    View pmLine;
    Unbinder unbinder;

    Context context;
    TeacherTimeTableAmAdapter amAdapter;
    TeacherTimeTablePmAdapter pmAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer_vip_timetable, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only context is prepared here; no adapter exists until a caller passes data to
        // initWidget.
        initData();
    }

    public void initData() {
        context = getActivity();
    }

    /**
     * Both lists must be non-null because size() is read at once. Each call builds new adapters,
     * replacing any set by an earlier call.
     */
    public void initWidget(int status, List<FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean.AmTimeListBean> amTimeListBeans, List<FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean.PmTimeListBean> pmTimeListBeans) {
        // These branches only hide sections or show pmLine and tvNoData; nothing here sets amLl or
        // pmLl back to visible. For example, 2 morning and 0 afternoon slots leave amLl as laid
        // out, show pmLine and hide pmLl, while 0 and 0 hide both sections and show tvNoData.
        if (amTimeListBeans.size() == 0) {
            amLl.setVisibility(View.GONE);
        }
        if (pmTimeListBeans.size() == 0) {
            pmLine.setVisibility(View.VISIBLE);
            pmLl.setVisibility(View.GONE);
        }

        // When both lists are empty the two checks above have already hidden amLl and pmLl, so
        // what this branch adds is showing tvNoData.
        if (amTimeListBeans.size() == 0 && pmTimeListBeans.size() == 0) {
            amLl.setVisibility(View.GONE);
            pmLl.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }


        // Each RecyclerView gets its own LinearLayoutManager because one layout manager instance
        // cannot be attached to two RecyclerViews.
        recyclerViewAm.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPm.setLayoutManager(new LinearLayoutManager(context));

        amAdapter = new TeacherTimeTableAmAdapter(R.layout.item_volunteer_vip_time_table, amTimeListBeans);
        pmAdapter = new TeacherTimeTablePmAdapter(R.layout.item_volunteer_vip_time_table, pmTimeListBeans);

        recyclerViewAm.setAdapter(amAdapter);
        recyclerViewPm.setAdapter(pmAdapter);

        // status 0: no data; otherwise the request failed
        if (status == 0) {
            // The same status choice applies to both lists, so an empty morning list and an empty
            // afternoon list show the same placeholder layout.
            amAdapter.setEmptyView(R.layout.item_no_data1, recyclerViewAm);
            pmAdapter.setEmptyView(R.layout.item_no_data1, recyclerViewPm);
        } else {
            amAdapter.setEmptyView(R.layout.item_error, recyclerViewAm);
            pmAdapter.setEmptyView(R.layout.item_error, recyclerViewPm);
        }
        // Runs only after both adapters are set; an exception earlier in this method, such as from
        // a null list, skips it.
        closeDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; the binding class for this fragment throws
        // IllegalStateException if unbind runs a second time.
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
