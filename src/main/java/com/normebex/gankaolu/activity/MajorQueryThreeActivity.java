/*
 * Shows a paged list of third-level entries under a first- and second-level name taken from the
 * launching intent, and opens a detail screen for a tapped entry. onCreate binds views, reads the
 * extras in initData and then requests page one. Each response is appended to the shared list. A
 * first-page or refresh response rebuilds the adapter through initWidget, while a load-more
 * response only notifies the existing adapter. currentPage and list are shared between the
 * refresh/load-more listener and the request callback, and initData must run before any request
 * because it sets context.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.MajorQueryThreeAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.GetThreeLevelList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class MajorQueryThreeActivity extends BaseActivity {

    private static final String TAG = "MajorQueryActivity";
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_level1)
    TextView tvLevel1;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    MajorQueryThreeAdapter adapter;
    List<GetThreeLevelList.DataBean> list;
    /**
     * 1-based page sent as pageNum: load-more increments it and refresh resets it to 1, so the
     * third load-more after a refresh asks for pageNum 4.
     */
    int currentPage = 1;
    /**
     * str1 holds the "1" extra and is sent as oneLevelName; strTitle holds the "title" extra and
     * is both the heading and the twoLevelName filter.
     */
    String str1, strTitle;
    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_query_three);
        ButterKnife.bind(this);
        initData();
        // loadType 0 makes the response build the adapter, since none exists yet.
        occupationGetThreeLevelList(0);
    }

    public void initData() {
        list = new ArrayList<>();
        strTitle = getIntent().getStringExtra("title");
        str1 = getIntent().getStringExtra("1");
        tvLevel1.setText(strTitle);
        title.setText(strTitle);
        context=this;
    }

    /**
     * Creates a fresh adapter over the shared list on every call, so a refresh or an error
     * replaces the previous adapter and its click listener. Type 0 picks the no-data view and any
     * other value the error view; either shows only while the list is empty. Also closes the
     * loading dialog.
     */
    public void initWidget(int type) {
        adapter = new MajorQueryThreeAdapter(R.layout.item_find_major_level2, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter displays, so it matches the
                // tapped row.
                startActivity(new Intent(context,HtmlTextActivity.class).putExtra("str",list.get(position).getThreeLevelCode())
                        .putExtra("title",list.get(position).getThreeLevelName()).putExtra("n",1));
            }
        });

        if (type == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore runs as soon as the request is started, so the footer closes
                // before the response arrives while the loading dialog covers the wait.
                currentPage = currentPage + 1;
                occupationGetThreeLevelList(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                currentPage = 1;
                occupationGetThreeLevelList(0);
                refreshLayout.finishRefresh();
            }
        });
        closeDialog();
    }


    /**
     * Opens the loading dialog, then posts the current page with a fixed page size of 10. The
     * dialog is closed by initWidget on a first load or an error, and directly in onSuccess for
     * load-more.
     */
    public void occupationGetThreeLevelList(int loadType) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("pageNum", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("oneLevelName", str1);
        params.addParam("twoLevelName", strTitle);
        RxNet.post(API.occupationGetThreeLevelList, params).
                headers(AppData.paramsToken).baseUrl(API.API_BASE) .request(new AsyncCallBack<GetThreeLevelList, List<GetThreeLevelList.DataBean>>() {
            @Override
            public List<GetThreeLevelList.DataBean> apply(@NonNull GetThreeLevelList getThreeLevelList) throws Exception {
                // Any status other than SUCCESS yields null. When the code also equals
                // AppData.ErrorCode, the "user" preferences are cleared, TokenFals is set and the
                // login screen replaces this one.
                if (getThreeLevelList.getStatus().equals("SUCCESS")) {
                    return getThreeLevelList.getData();
                } else {
                    if (getThreeLevelList.getCode().equals(AppData.ErrorCode))
                    {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals=true;
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(List<GetThreeLevelList.DataBean> data) {
                list.addAll(data);
                // 0 (first load or refresh) rebuilds the widgets; 1 (load more) keeps the adapter
                // and only redraws it with the appended rows.
                if (loadType == 0) {
                    initWidget(0);
                } else {
                    adapter.notifyDataSetChanged();
                    closeDialog();
                }

            }

            @Override
            public void onError(Throwable t) {
                // Rebuilds with the error view whatever loadType was; a failed load-more steps
                // currentPage back so the same page is requested again.
                if (loadType == 1) {
                    currentPage = currentPage - 1;
                }
                initWidget(1);
            }
        });

    }

    @OnClick({R.id.img, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                startActivity(new Intent(context, CareerPlanningActivity.class));
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }


}
