/*
 * Shows a paged, pull-to-refresh list of colleges, filtered by year, subject, college province and
 * a searched name. Loading starts with a year request. On success it builds the filter lists,
 * shows the defaults and fetches page 1. On failure it builds the list empty with an error view.
 * Pickers and the search button rewrite the shared filter fields year, sub, local and name, then
 * clear list, reset currentPage to 1 and fetch again, while load-more only bumps currentPage.
 * Results are appended to list, which the adapter holds directly. The adapter is rebuilt by
 * initWidget on the first load or after a failure, and is only notified for later successful
 * loads.
 */
package com.normebex.gankaolu.fragment.GaoKaoQuery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.GaoKaoQuery.Adapter3;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindCollegeDropLineList;
import com.normebex.gankaolu.bean.modle.FindTeacherList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class fragment3 extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.ll_local)
    LinearLayout llLocal;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    Adapter3 adapter;
    /**
     * Shared with the adapter built in initWidget. Loads append to it and resets clear it in
     * place, so the adapter sees the change without being rebuilt.
     */
    List<FindCollegeDropLineList.DataBean> list;
    List<String> subList;
    List<String> localList;
    List<String> yearList;
    /**
     * Filters sent with every list request. An empty local means no province filter.
     */
    String year, sub, local;
    /**
     * Starts empty, so no name filter is sent until a search sets one. Pressing search with an
     * empty box sets this back to empty without fetching, and the next picker choice then queries
     * without a name.
     */
    String name = "";

    private static final String TAG = "InfoFragment";
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gaokao_query3, container, false);
        // The returned binder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the year request runs here; initData, and the list the other methods depend on, are
        // set up in its onSuccess or onError, so nothing touches list before that.
        findDropLineYearList();
    }

    /**
     * Runs once per year load, whether it succeeds or fails; it replaces list with a new empty one,
     * so it must happen before the adapter is built on it.
     */
    private void initData() {
        context = getActivity();
        list = new ArrayList<>();
        yearList = new ArrayList<>();
        localList = new ArrayList<>();
        subList = new ArrayList<>();
        subList.addAll(AppData.subjectList);
        // 不限 sits at index 0, which lets showPickerView treat option 0 as clearing the province
        // filter.
        localList.add("不限");//省份
        localList.addAll(AppData.provinceList);
        // sub stays unset while AppData.subjectList is empty, e.g. when the constants never loaded.
        if (subList.size() > 0) {
            sub = subList.get(0);
        }
        // Starts with no province filter, matching option 0 of the province picker.
        local = "";
    }

    /**
     * type 0 means the list request succeeded, so an empty result shows the no-data view. Any
     * other type means a request failed and shows the error view. The method also installs the
     * refresh and load-more handlers and closes the loading dialog.
     */
    public void initWidget(int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds list itself, which is why later pages only need notifyDataSetChanged.
        adapter = new Adapter3(R.layout.item_gaokao_query_3, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is told which college to show through AppData.universityCode;
                // the intent itself carries only the type extra.
                AppData.universityCode = list.get(position).getCollegeCode();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class).putExtra("type", "z"));
            }
        });
        if (type == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);//为空时展示
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);//请求异常时展示
        }
        // total comes from the last successful page response. For example, a total of 25 with 10
        // rows loaded adds the footer, and a total of 10 with 10 rows does not.
        if (total > list.size()) {
            adapter.setFooterView(getLayoutInflater().inflate(R.layout.footview, null));
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is bumped before the request; if the request fails onError steps it back.
                currentPage++;
                findCollegeDropLineList(1);
                // This runs as soon as the request is sent, not when it returns, so the spinner
                // stops before the new rows arrive.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // Cleared before the request because findCollegeDropLineList appends to list.
                list.clear();
                findCollegeDropLineList(1);
                refreshLayout.finishRefresh();
            }
        });
        closeDialog();//关闭弹窗
    }

    //查找掉线年限列表
    public void findDropLineYearList() {
        // Only the response status is checked. The year choices come from the fixed values in
        // onSuccess.
        createLoadingDialog(context, "加载中...");
        ((PostRequest.PostRequestF) RxNet.post(API.findDropLineYearList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindTeacherList, FindTeacherList>() {
                    @Override
                    public FindTeacherList apply(@NonNull FindTeacherList e) throws Exception {
                        // A status other than SUCCESS falls through to return null. When its code
                        // equals AppData.ErrorCode, the saved "user" preferences are wiped and the
                        // login screen may open.
                        boolean stus = e.getStatus().equals("SUCCESS");
                        if (stus) {
                            return e;
                        } else {
                            if (e.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                // AppData.Finish lets only the first of several failing requests
                                // open the login screen.
                                if (!AppData.Finish) {
                                    closeDialog();//关闭弹窗
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindTeacherList data) {
                        initData();
                        yearList.add("2018");
                        yearList.add("2017");
                        yearList.add("2016");
                        yearList.add("2015");
                        // The first entry, 2018, becomes the default year.
                        year = yearList.get(0);
                        tvYear.setText(year);
                        tvProvince.setText(AppData.Province);
                        tvSub.setText(sub);
                        // type 0 makes the success path build the adapter through initWidget(0).
                        findCollegeDropLineList(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the filter lists still get built, so the subject and province
                        // pickers work. However, yearList stays empty, year stays unset and no
                        // list request is sent.
                        initData();
                        initWidget(1);
                    }
                });
    }

    /**
     * 1-based page number sent as pageNum. It is reset to 1 whenever list is cleared and bumped by
     * load-more.
     */
    int currentPage = 1;

    //查找掉线院校列表
    public void findCollegeDropLineList(int type) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", currentPage + "");
        // Page size is fixed at 10, which initWidget compares against total via list.size() to
        // decide on the footer.
        params.addParam("pageSize", "10");
        params.addParam("year", year);
        params.addParam("subject", sub);
        params.addParam("collegeProvince", local);
        params.addParam("collegeName", name);//院校名称
        Log.e(TAG, "findCollegeDropLineList.collegeName: " + params);
        Log.e(TAG, "list.size: " + list.size());

        ((PostRequest.PostRequestF) RxNet.post(API.findCollegeDropLineList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindCollegeDropLineList, List<FindCollegeDropLineList.DataBean>>() {
                    @Override
                    public List<FindCollegeDropLineList.DataBean> apply(@NonNull FindCollegeDropLineList e) throws Exception {
                        boolean stus = e.getStatus().equals("SUCCESS");
                        if (stus) {
                            // total is refreshed on every successful page; initWidget reads it.
                            total = e.getTotal();
                            return e.getData();
                        } else {
                            if (e.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                if (!AppData.Finish) {
                                    closeDialog();//关闭弹窗
                                    AppData.Finish = true;
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindCollegeDropLineList.DataBean> data) {
                        // Appends rather than replaces, so callers that want a fresh result clear
                        // list first.
                        list.addAll(data);
                        closeDialog();//关闭弹窗
                        // type 0 comes only from the first load after the year request, and that
                        // load builds the adapter. type 1 relies on an adapter already existing.
                        if (type == 0) {
                            initWidget(0);
                        } else {
                            closeDialog();//关闭弹窗
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more bump so the next load-more asks for the same page
                        // again; page 1 stays at 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // Any failed page rebuilds the adapter with the error view on the same
                        // list, whatever it already holds.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners.
        unbinder.unbind();
    }

    /**
     * ButterKnife routes all five ids here; the et_name case does nothing.
     */
    @OnClick({R.id.ll_sub, R.id.ll_year, R.id.ll_local, R.id.et_name, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sub:
                showPickerView(subList, 1);
                break;
            case R.id.ll_year:
                Log.e(TAG, "yearList: " + yearList);
                showPickerView(yearList, 0);
                break;
            case R.id.ll_local:
                showPickerView(localList, 2);
                break;
            case R.id.et_name:
                break;
            case R.id.btn_search:
                // The name box is read only on this click, so typing alone changes no filter.
                name = etName.getText().toString();
                if (name.length() > 0) {
                    currentPage = 1;
                    list.clear();
                    findCollegeDropLineList(1);
                } else {
                    Toast.makeText(context, "请输入至少一个关键字", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * i picks the filter that the chosen entry sets: 0 for year, 1 for subject, 2 for province.
     * Any selection, even of the current value, clears list and reloads page 1.
     */
    private void showPickerView(List<String> list, int i) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {//条件选择器初始化
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (i == 0) {
                    year = list.get(options1);
                    tvYear.setText(year);
                } else if (i == 1) {
                    sub = list.get(options1);
                    tvSub.setText(sub);
                } else if (i == 2) {
                    // Option 0 is the 不限 entry added first in initData. Choosing it clears the
                    // province filter and restores the placeholder label.
                    if (options1 == 0) {//判断【不限】
                        local = "";
                        tvLocal.setText("院校所在地");
                    } else {
                        local = list.get(options1);
                        tvLocal.setText(local);
                    }
                }
                // The qualified name is needed because the parameter named list shadows the field.
                fragment3.this.list.clear();
                currentPage = 1;
                findCollegeDropLineList(1);//获取新数据
            }
        }).setTitleText("请选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).

                build();
        // A single-level picker, so only options1 in the select callback carries a choice.
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }
}
