/*
 * Shows the special-plan entries held in the shared AppData.specialList as a clickable
 * RecyclerView list. If that list is empty when the activity is created, getConstantInfo fetches
 * the constant tables from the server, stores all ten of them into AppData, and only then builds
 * the list. initWidget is the one place the adapter is created, and it needs the bound
 * recyclerView. Each network callback checks recyclerView for null, so a response that arrives
 * after onDestroyView leaves the UI alone. Tapping a row opens MajorSpecialPlanActivity with that
 * row's item.
 */
package com.normebex.gankaolu.fragment.FindMajor;

import android.content.Intent;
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MajorSpecialPlanActivity;
import com.normebex.gankaolu.adapter.FindMajor.FindMajorSpecialPlanAdapter;
import com.normebex.gankaolu.bean.modle.ConstantInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

/**
 * function :  慕名而来   专项计划
 */
public class SpecialPlanFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FindMajorSpecialPlanAdapter mAdapter;
    Unbinder unbinder;
    int currentPage = 1;//指定加载的页数

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_major_special_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A list that already has entries in AppData skips the request. With size 0,
        // getConstantInfo runs, and it calls initWidget itself once the data has arrived or the
        // request has failed.
        if (AppData.specialList.size() > 0){
            initWidget(0);
        }else {
            getConstantInfo();
        }

    }
    // emptyType 0: empty view shows "no data", otherwise the error layout
    public void initWidget(int emptyType){
        // The adapter is handed AppData.specialList itself. getConstantInfo assigns a new list to
        // that field, so initWidget is called again after the assignment to build an adapter over
        // the new list.
        mAdapter = new FindMajorSpecialPlanAdapter(R.layout.item_find_major_special_plan, AppData.specialList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes AppData.specialList directly. This matches the adapter's
                // rows only while that field still refers to the list the adapter was built with.
                startActivity(new Intent(getActivity(), MajorSpecialPlanActivity.class).putExtra("specialType", AppData.specialList.get(position)));
            }
        });
        // Example: the success path passes 0 and gets the no-data layout. onError passes 1 and
        // gets the error layout. Either one appears only while the list has no rows.
        if(emptyType == 0){
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
    }
    /**
     * Posts to the constant-info endpoint with the token headers. apply passes the response
     * through unchanged, so onSuccess receives the whole ConstantInfo and checks its status there.
     */
    public void getConstantInfo() {
        ((PostRequest.PostRequestF) RxNet.post(API.getConstantInfo).headers(AppData.paramsToken).baseUrl(API.API_BASE))
                .request(new AsyncCallBack<ConstantInfo, ConstantInfo>() {
            @Override
            public ConstantInfo apply(@NonNull ConstantInfo response) throws Exception {
                return response;
            }

            @Override
            public void onSuccess(ConstantInfo response) {
                if (response.getStatus().equals("SUCCESS")) {
                    AppData.languageList = response.getData().getLanguage();
                    AppData.educationalLevelList = response.getData().getEducationalLevel();
                    AppData.batchList = response.getData().getBatch();
                    AppData.subjectList = response.getData().getSubject();
                    AppData.collegeLabelList = response.getData().getCollegeLabel();
                    AppData.departmentList = response.getData().getDepartment();
                    AppData.collegeTypeList = response.getData().getCollegeType();
                    AppData.provinceList = response.getData().getProvince();
                    AppData.yearList = response.getData().getYear();
                    AppData.specialList = response.getData().getSpecial();
                    // The tables are stored and the flag is set before the view check. The cached
                    // data is therefore kept even when the fragment's view is already gone.
                    AppData.getConstantInfo = true;
                    if (recyclerView == null) {
                        return;
                    }
                    initWidget(0);
                } else {
                    // A code equal to AppData.ErrorCode clears the "user" preferences, sets
                    // TokenFals, opens login and finishes the host activity. The server message is
                    // toasted whenever one is present, whatever the code. initWidget is not called
                    // on this branch, so no adapter is attached.
                    if (response.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                    if (response.getMsg() != null) {
                        ToastUtils.showShort(response.getMsg().toString());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (recyclerView == null) {
                    return;
                }
                // Transport or parsing failures end up here, not in onSuccess, and they show the
                // error layout.
                initWidget(1);
            }

        });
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
        // Runs after the view is gone; a callback arriving later finds recyclerView null and
        // skips initWidget.
        unbinder.unbind();
    }
}
