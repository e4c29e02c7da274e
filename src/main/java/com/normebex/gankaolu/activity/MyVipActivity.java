/*
 * Shows the user's VIP records in two lists: bought cards in list1 through BoughtAdapter, and card
 * detail entries in list2 through TimesListAdapter. onCreate binds views, creates both lists and
 * starts the first load with status 0, which builds both adapters. After that first load succeeds,
 * every onResume reloads with status 1, which refills the lists and notifies both adapters.
 * The details section, made of img1, ll1, its list and the divider view, is shown or hidden as one
 * group depending on whether details came back.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.MyVip.BoughtAdapter;
import com.normebex.gankaolu.adapter.MyVip.TimesListAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.GetUserVipRecordList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class MyVipActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.recyclerView_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Both lists are created once in initData and cleared and refilled on each successful load, so
     * adapters built over them see new contents without being recreated.
     */
    List<GetUserVipRecordList.DataBean.VipCardListBean> list1;
    List<GetUserVipRecordList.DataBean.VipCardDetailsListBean> list2;

    BoughtAdapter adapter1;
    TimesListAdapter adapter2;

    Context context;

    /**
     * Set only after the first successful load. onResume also runs right after onCreate, and
     * without this flag it would start a second request while the first is still pending.
     */
    boolean vipLoaded = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        initData();
        getUserVipRecordList(0);
    }

    public void initData() {
        context = this;
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
    }

    /**
     * status 0 gives the item_no_data1 empty view, any other value gives item_error. Each call
     * replaces both adapters and closes the loading dialog.
     */
    public void initWidget(int status) {
        adapter1 = new BoughtAdapter(R.layout.item_my_vip_1, list1);
        recyclerViewVip.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewVip.setAdapter(adapter1);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter2 = new TimesListAdapter(R.layout.item_my_vip, list2);
        recyclerView.setAdapter(adapter2);

        if (status == 0) {
            adapter1.setEmptyView(R.layout.item_no_data1, recyclerViewVip);
            adapter2.setEmptyView(R.layout.item_no_data1, recyclerViewVip);
        } else {
            adapter1.setEmptyView(R.layout.item_error, recyclerViewVip);
            adapter2.setEmptyView(R.layout.item_error, recyclerViewVip);
        }


        closeDialog();
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * status 0 is the first load, which builds the widgets; 1 is a refresh from onResume.
     */
    public void getUserVipRecordList(int status) {
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.getUserVipRecordList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<GetUserVipRecordList, GetUserVipRecordList.DataBean>() {
                    @Override
                    public GetUserVipRecordList.DataBean apply(@NonNull GetUserVipRecordList bean) throws Exception {
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        } else if (bean.getCode().equals(AppData.ErrorCode)) {//判断token失效
                            // On the token error code, this screen opens LoginActivity and
                            // finishes without touching stored user data.
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(GetUserVipRecordList.DataBean data) {
                        list1.clear();
                        list2.clear();
                        // A null or empty card list leaves list1 empty after the clear above.
                        if (data.getVipCardList() != null && data.getVipCardList().size() > 0) {
                            list1.addAll(data.getVipCardList());
                        }
                        if (data.getVipCardDetailsList() != null && data.getVipCardDetailsList().size() > 0) {
                            img1.setVisibility(View.VISIBLE);
                            ll1.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            list2.addAll(data.getVipCardDetailsList());
                            view.setVisibility(View.VISIBLE);
                        } else {
                            img1.setVisibility(View.GONE);
                            ll1.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                        }

                        // On a refresh the adapters already exist, so both are notified
                        // and the dialog closed; the first load builds both adapters instead.
                        if (status == 0) {
                            vipLoaded = true;
                            initWidget(0);
                        } else {
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure, including a refresh, both adapters are rebuilt with
                        // error empty views.
                        Log.e(TAG, "onError: " + e);
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vipLoaded) {
            getUserVipRecordList(1);
        }
    }
}
