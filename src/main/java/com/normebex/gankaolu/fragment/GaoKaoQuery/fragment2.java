/*
 * Shows a paged list of one-score-band rows filtered by both year and subject. The subject comes
 * from AppData.subjectList. If that list is empty, getConstantInfo fetches the constants, stores
 * them in AppData and picks the first subject, falling back to "理科". The year request and the
 * constants request run side by side, and whichever finishes last starts the first page. The year
 * callback requests only when sub is set, and onSubjectReady requests only when year is set. The
 * first page then builds the widget through initWidget. Refresh, load-more and both pickers reuse
 * the shared year, sub, currentPage and list.
 */
package com.normebex.gankaolu.fragment.GaoKaoQuery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.GaoKaoQuery.Adapter2;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.ConstantInfo;
import com.normebex.gankaolu.bean.modle.FindOneParagraphList;
import com.normebex.gankaolu.bean.modle.FindTeacherList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class fragment2 extends BaseFragment {

    private static final String TAG = "InfoFragment";

    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    Adapter2 adapter;

    Unbinder unbinder;

    List<String> yearList;
    /**
     * A copy of AppData.subjectList offered by the subject picker. It is refilled when the
     * constants arrive.
     */
    List<String> subList;

    /**
     * The adapter wraps this instance, so appends followed by notifyDataSetChanged show on screen.
     * It is cleared whenever a new first page is about to load.
     */
    List<FindOneParagraphList.DataBean> list;

    String year;
    /**
     * Sent as the "subject" parameter. While it is null, the year callback does not request the
     * list.
     */
    String sub;
    Context context;

    /**
     * One-based pageNum. Load-more increments it, refresh and picker changes reset it, and a
     * failure steps it back.
     */
    int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gaokao_query2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData may start the constants request, but the loading dialog comes only from the
        // year request, which sets context first.
        initData();
        findOneParagraphYearList();
    }

    private void initData() {
        subList = new ArrayList<>();
        subList.addAll(AppData.subjectList);

        // If subjects are already cached, the first one is used and no constants request is made.
        // If the cache is empty, they are fetched.
        if (subList.size()>0){
            sub = subList.get(0);
        }else {
            getConstantInfo();
        }

        yearList = new ArrayList<>();
        list = new ArrayList<>();
        context = getActivity();
    }

    /**
     * type 0 shows the "no data" empty view, and any other value shows the error view. Each call
     * makes a new adapter over list, installs the pull listeners and closes the loading dialog.
     */
    public void initWidget(int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Adapter2(R.layout.item_gaokao_query_1, list);
        recyclerView.setAdapter(adapter);

        if (type == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }

        // A footer is added while rows remain on the server. For example, total 30 with 20 rows
        // loaded adds it.
        if (total > list.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page and requests with type 1, so the new rows are appended to the
                // existing adapter.
                currentPage++;
                findOneParagraphList(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // Clearing the rows and notifying before the request empties the screen while page
                // 1 loads.
                list.clear();
                adapter.notifyDataSetChanged();
                findOneParagraphList(1);
                refreshLayout.finishRefresh();
            }
        });

        closeDialog();
    }

    @Override
    public void getConstantInfo(){
        ((PostRequest.PostRequestF) RxNet.post(API.getConstantInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<ConstantInfo, ConstantInfo>() {
                    @Override
                    public ConstantInfo apply(@NonNull ConstantInfo constantInfo) throws Exception {
                        return constantInfo;
                    }

                    @Override
                    public void onSuccess(ConstantInfo data) {
                        if (data.getStatus().equals("SUCCESS")) {
                            // Each constant list is cached in AppData, and the getConstantInfo
                            // flag marks them as loaded.
                            AppData.languageList = data.getData().getLanguage();
                            AppData.educationalLevelList = data.getData().getEducationalLevel();
                            AppData.batchList = data.getData().getBatch();
                            AppData.subjectList = data.getData().getSubject();
                            AppData.collegeLabelList = data.getData().getCollegeLabel();
                            AppData.departmentList = data.getData().getDepartment();
                            AppData.collegeTypeList = data.getData().getCollegeType();
                            AppData.provinceList = data.getData().getProvince();
                            AppData.yearList = data.getData().getYear();
                            AppData.specialList = data.getData().getSpecial();
                            AppData.getConstantInfo = true;

                            // subList is refilled from the fetched subjects, so sub falls back to
                            // the fixed value only when none were sent.
                            subList.clear();
                            subList.addAll(AppData.subjectList);
                            if (subList.size()>0){
                                sub = subList.get(0);
                            }else {
                                sub = "理科";
                            }
                        } else {
                            // On a token error this screen closes its activity as well, unless
                            // AppData.Finish shows another request already did so.
                            if (data.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                if (!AppData.Finish){
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().finish();
                                }
                            }
                            // Any server message is shown as a toast.
                            if (data.getMsg() != null) {
                                Toast.makeText(getActivity(), data.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs after both branches, so a failed status still gets the fallback
                        // subject and may start the list.
                        onSubjectReady();
                    }

                    // On failure sub falls back to the fixed value if it is still unset.
                    @Override
                    public void onError(Throwable t) {
                        onSubjectReady();
                    }
                });
    }

    /**
     * Ends the wait for a subject. If the year has arrived and the views are still bound, the
     * first page is requested. For example, if the constants return after the years, year is set
     * and the list is requested here. If they return first, year is null and the year callback
     * requests it instead.
     */
    private void onSubjectReady() {
        if (sub == null) {
            sub = "理科";
        }
        // A null tvSub means the views were unbound, so nothing is shown or requested.
        if (year != null && tvSub != null) {
            tvSub.setText(sub);
            findOneParagraphList(0);
        }
    }

    public void findOneParagraphYearList() {
        createLoadingDialog(context, "加载中...");
        ((PostRequest.PostRequestF) RxNet.post(API.findOneParagraphYearList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindTeacherList, FindTeacherList>() {
                    @Override
                    public FindTeacherList apply(@NonNull FindTeacherList findTeacherList) throws Exception {
                        if (findTeacherList.getStatus().equals("SUCCESS")){
                            // When the year response carries a total, it is stored in total.
                            if (findTeacherList.getTotal()!=null){
                                total = Integer.valueOf(findTeacherList.getTotal().toString());
                            }
                            return findTeacherList;
                        }else {
                            if (findTeacherList.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                if (!AppData.Finish){
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindTeacherList data) {
                        // A null tvYear means the views were unbound, so the dialog is closed and
                        // nothing else happens.
                        if (tvYear == null) {
                            closeDialog();
                            return;
                        }
                        yearList.addAll(data.getData());
                        // The first year becomes the default selection.
                        year = yearList.get(0);
                        tvYear.setText(year);
                        tvLocal.setText(AppData.Province);
                        // sub may still be unset here if getConstantInfo has not returned yet;
                        // the list is then requested when it returns.
                        tvSub.setText(sub);

                        if (sub != null) {
                            findOneParagraphList(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Shows the error view and installs the pull listeners, so a pull can
                        // retry the list.
                        initWidget(1);
                    }

                });
    }

    /**
     * type 0 builds the widget on the first page, and type 1 appends and notifies the existing
     * adapter. Pages are 10 rows, filtered by the current year and sub.
     */
    public void findOneParagraphList(int type) {
        createLoadingDialog(context, "加载中...");

        Params params = new Params();
        params.addParam("pageNum", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("subject", sub);

        ((PostRequest.PostRequestF) RxNet.post(API.findOneParagraphList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindOneParagraphList, List<FindOneParagraphList.DataBean>>() {
                    @Override
                    public List<FindOneParagraphList.DataBean> apply(@NonNull FindOneParagraphList findOneParagraphList) throws Exception {
                        // Non-"SUCCESS" responses return null. On the token error code, the user
                        // data is cleared and LoginActivity opens only if AppData.Finish was
                        // false.
                        if (findOneParagraphList.getStatus().equals("SUCCESS")) {
                            return findOneParagraphList.getData();
                        } else {
                            if (findOneParagraphList.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                if (!AppData.Finish){
                                    closeDialog();
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindOneParagraphList.DataBean> data) {
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Rows are appended, and callers clear list first when a new first page is
                        // wanted.
                        list.addAll(data);
                        if (type == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Undoes the load-more increment so the same page is requested next time,
                        // never going below 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (recyclerView == null) {
                            closeDialog();
                            return;
                        }
                        // Rebuilds the widget with the error empty view, keeping rows already
                        // loaded.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; late callbacks check for the null views.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_year, R.id.ll_sub})
    public void onViewClicked(View view) {
        // Both rows share this handler, and the view id chooses the year picker (0) or the subject
        // picker (1).
        switch (view.getId()) {
            case R.id.ll_year:
                showPickerView(0);
                break;
            case R.id.ll_sub:
                showPickerView(1);
                break;
        }
    }


    //条件选择器
    private void showPickerView(int type) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes whichever list was given to setPicker below: yearList for type
                // 0 and subList for type 1.
                if (type == 0) {
                    year = yearList.get(options1);
                    tvYear.setText(year);
                } else if (type == 1) {
                    sub = subList.get(options1);
                    tvSub.setText(sub);
                }
                list.clear();
                // The adapter exists only after initWidget has run, so a pick made before the
                // first page loads skips the notify.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Either change restarts at page 1 with an empty list. Type 1 then notifies the
                // adapter once the rows arrive.
                currentPage = 1;
                findOneParagraphList(1);
            }
        }).setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        if (type == 0) {
            pvOptions.setPicker(yearList);
        } else {
            pvOptions.setPicker(subList);
        }
        pvOptions.show();
    }
}
