/*
 * Loads the teaching staff of the university whose code is in AppData.universityCode and lists
 * them by faculty. onActivityCreated creates an empty list and posts the request. The callback's
 * apply checks the status and stores the total in num; onSuccess appends the rows, while onError
 * continues without them. Both then build the adapter through initView, which picks the empty view
 * to show. universityName and num are shared by setUniversityName, initView and the callback, and
 * tapping a row opens FacultyDetailActivity for that row's institute code.
 */
package com.normebex.gankaolu.fragment.FindAcademyDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FacultyDetailActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.FindAcademy.Detaile.FacultyPlanAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindTeacherForceList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class FacultyFragment extends BaseFragment {

    private static final String TAG = "FacultyFragment";


    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    public String universityName;
    FacultyPlanAdapter mAdapter;
    Context context;
    List<FindTeacherForceList.DataBean> list;

    /**
     * The staff total reported by the server, shown in the heading; it stays 0 until a successful
     * response is processed.
     */
    public int num = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_find_academy_item_detail_faculty, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        findTeacherForceList();
    }

    public void initData() {
        context = getActivity();
        list = new ArrayList<>();
    }

    /**
     * Rewrites the heading with the name and the current num highlighted in #FF8B00. It writes to
     * textView directly, so the view must already be bound.
     */
    public void setUniversityName(String universityName) {
        this.universityName = universityName;
        textView.setText(Html.fromHtml(" 按院系收录<font color='#FF8B00'>" + universityName + "</font>老师共<font color='#FF8B00'>" + num + "</font>名"));
    }

    /**
     * Called only after the request finishes, so the heading already shows the server total. a
     * picks the empty view: 0 gives the no-data layout after success, and any other value gives
     * the error layout after failure. The empty view shows only while list is empty.
     */
    public void initView(int a) {
        if (textView == null || recyclerView == null) {
            return;
        }
        textView.setText(Html.fromHtml(" 按院系收录<font color='#FF8B00'>" + universityName + "</font>老师共<font color='#FF8B00'>" + num + "</font>名"));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FacultyPlanAdapter(R.layout.item_find_academy_item_detail_intro2, list);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, since list holds the same rows the adapter was
                // given.
                startActivity(new Intent(getActivity(), FacultyDetailActivity.class)
                        .putExtra("instituteCode", list.get(position).getInstituteCode())
                        .putExtra("universityName", universityName)
                );
            }
        });

        if (a == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
    }

    public void findTeacherForceList() {
        Params params = new Params(API.API_BASE + API.findTeacherForceList);
        // The university comes from the shared AppData value, not from universityName.
        params.addParam("universityCode", AppData.universityCode);
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findTeacherForceList, params)
                .headers(AppData.paramsToken).baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindTeacherForceList, List<FindTeacherForceList.DataBean>>() {
                    @Override
                    public List<FindTeacherForceList.DataBean> apply(@NonNull FindTeacherForceList result) throws Exception {
                        // Only a "SUCCESS" status yields rows; any other status returns null.
                        if (result.getStatus().equals("SUCCESS")) {
                            num = result.getTotal();
                            Log.e(TAG, "apply: " + num);
                            return result.getData();
                        } else {
                            // A code equal to AppData.ErrorCode clears the "user" preferences. The
                            // shared AppData.Finish flag lets only the first handler close the
                            // dialog and open LoginActivity, so several failing requests do not
                            // stack login screens.
                            if (result.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                if (!AppData.Finish) {
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(List<FindTeacherForceList.DataBean> result) {
                        // Rows are appended, so a repeated request adds to the earlier rows.
                        list.addAll(result);
                        initView(0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Shows the error empty view and leaves list as it was.
                        initView(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
