/*
 * Shows a paged list of VIP teachers that can be filtered by area, and opens a detail screen for
 * the teacher tapped. onCreate binds the views and calls initData, which builds the area choices
 * and fires two independent POST requests: one for the user's VIP status and one for the first
 * page of teachers. The first page's success or failure calls initWidget, which creates the
 * adapter and the refresh listeners that every later fetch relies on. Later fetches (load more,
 * pull to refresh and area change) share currentPage, province and FindVipTeacherListList, which
 * the adapter displays directly.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.normebex.gankaolu.adapter.VolunteerVip.VolunteerVipAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindVipStatus;
import com.normebex.gankaolu.bean.modle.FindVipTeacherList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class OneToOneActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.arae_rl)
    RelativeLayout araeRl;
    VolunteerVipAdapter volunteerVipAdapter;
    Context context;
    /**
     * The backing list is handed to the adapter by reference. Fetches append to it and resets
     * clear it, and the adapter is then notified or rebuilt.
     */
    List<FindVipTeacherList.DataBean> FindVipTeacherListList = new ArrayList<>();
    /**
     * Picker choices. Index 0 is the extra leading entry that means no area filter, and indexes 1
     * and up are AppData.provinceList shifted by one.
     */
    private List<String> provinceList;
    /**
     * An empty string means no area filter. This value is sent as serviceArea on every list
     * request.
     */
    String province = "";
    /**
     * The page number sent as currentPage. It starts at 1, and each page asks for 10 items.
     */
    int currentPage = 1;
    /**
     * Set by the status request. It stays 0 until that request succeeds, and it decides which
     * detail screen a tap opens.
     */
    int userDataStatus = 0;
    List<String> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_to_one);
        ButterKnife.bind(this);
        initData();
    }


    /**
     * The two requests start together with no ordering between them. The first page can therefore
     * be shown and tapped before userDataStatus is known, and such a tap opens
     * VolunteerVipActivity.
     */
    public void initData() {
        context = this;
        provinceList = new ArrayList<>();
        provinceList.add("不限");
        provinceList.addAll(AppData.provinceList);
        findVipStatus();
        FindVipTeacherList(0);
    }


    /**
     * Called from the first page's callbacks. Tag 0 (success) shows the no-data layout when the
     * list is empty, and any other tag shows the error layout. Tag-1 fetches depend on this having
     * run, because volunteerVipAdapter is only created here.
     */
    public void initWidget(int tag) {
        tvArea.setText("请选择地区");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        volunteerVipAdapter = new VolunteerVipAdapter(R.layout.item_one_to_one, FindVipTeacherListList);
        recyclerView.setAdapter(volunteerVipAdapter);
        // Both branches pass the same six extras taken from the tapped position. Only the
        // destination depends on userDataStatus.
        volunteerVipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userDataStatus == 0) {
                    startActivity(new Intent(context, VolunteerVipActivity.class)
                            .putExtra("img", FindVipTeacherListList.get(position).getImg())
                            .putExtra("name", FindVipTeacherListList.get(position).getTeacherName())
                            .putExtra("describe", FindVipTeacherListList.get(position).getDescribe())
                            .putExtra("area", FindVipTeacherListList.get(position).getArea())
                            .putExtra("introduction", FindVipTeacherListList.get(position).getIntroduction())
                            .putExtra("id", FindVipTeacherListList.get(position).getTeacherId())
                    );
                } else {
                    startActivity(new Intent(context, VolunteerVipTeacherActivity.class)
                            .putExtra("img", FindVipTeacherListList.get(position).getImg())
                            .putExtra("name", FindVipTeacherListList.get(position).getTeacherName())
                            .putExtra("describe", FindVipTeacherListList.get(position).getDescribe())
                            .putExtra("area", FindVipTeacherListList.get(position).getArea())
                            .putExtra("introduction", FindVipTeacherListList.get(position).getIntroduction())
                            .putExtra("id", FindVipTeacherListList.get(position).getTeacherId())
                    );
                }

            }
        });
        if (tag == 0) {
            volunteerVipAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            volunteerVipAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent. For example, the first load-more
                // after the initial page sends currentPage 2, and its rows are appended.
                currentPage++;
                FindVipTeacherList(1);
                // The spinner stops as soon as the request is sent, not when data arrives. The new
                // rows appear later through notifyDataSetChanged.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request, so it stays empty until the response
                // arrives. Tag 1 makes the callback append and notify instead of rebuilding the
                // widget.
                FindVipTeacherListList.clear();
                volunteerVipAdapter.notifyDataSetChanged();
                currentPage = 1;
                FindVipTeacherList(1);
                refreshLayout.finishRefresh();

            }
        });
        closeDialog();
    }


    /**
     * Only onError closes the dialog opened here. On success, the dialog is left for the list
     * request's path to close.
     */
    public void findVipStatus() {
        createLoadingDialog(context, "加载中...");
        ((PostRequest.PostRequestF) RxNet.post(API.findVipStatus)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindVipStatus, FindVipStatus.DataBean>() {
                    @Override
                    public FindVipStatus.DataBean apply(@NonNull FindVipStatus Status) throws Exception {
                        // Data is returned only when status is SUCCESS. When code equals
                        // AppData.ErrorCode, the stored "user" preferences are cleared, TokenFals
                        // is set and the login screen replaces this one. Otherwise a non-empty msg
                        // is shown as a toast. Both non-success branches return null.
                        if (Status.getStatus().equals("SUCCESS")) {
                            return Status.getData();
                        } else if (Status.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            OneToOneActivity.this.finish();
                        } else {
                            if (Status.getMsg().toString() != null) {
                                if (Status.getMsg().toString().length() > 0) {
                                    Toast.makeText(context, Status.getMsg().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindVipStatus.DataBean data) {
                        // Stored for the tap handler installed in initWidget.
                        userDataStatus = data.getUserDataStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                    }
                });
    }


    /**
     * Tag 0 marks the first load, which builds the widget, and tag 1 marks later loads, which
     * append and notify. Each call opens its own loading dialog.
     */
    public void FindVipTeacherList(int tag) {
        createLoadingDialog(context, "加载中....");

        Params params = new Params();
        params.addParam("currentPage", "" + currentPage);
        params.addParam("pageSize", "10");
        // serviceArea is the chosen province name, or empty for no filter.
        params.addParam("serviceArea", "" + province);
        Log.e(TAG, "params: " + params);
        ((PostRequest.PostRequestF) RxNet.post(API.findVipTeacherVoList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindVipTeacherList, List<FindVipTeacherList.DataBean>>() {
                    @Override
                    public List<FindVipTeacherList.DataBean> apply(@NonNull FindVipTeacherList Status) throws Exception {
                        if (Status.getStatus().equals("SUCCESS")) {
                            return Status.getData();
                        } else if (Status.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            OneToOneActivity.this.finish();
                        } else {
                            if (Status.getMsg().toString() != null) {
                                if (Status.getMsg().toString().length() > 0) {
                                    Toast.makeText(context, Status.getMsg().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindVipTeacherList.DataBean> data) {
                        // Results are appended, never replaced. A caller that wants a fresh list
                        // must first clear it and reset currentPage, as refresh and the area
                        // picker do.
                        FindVipTeacherListList.addAll(data);
                        if (tag == 0) {
                            initWidget(0);
                        } else {
                            volunteerVipAdapter.notifyDataSetChanged();
                            closeDialog();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Any failure, on the first load or a later one, rebuilds the widget with
                        // the error empty view. That creates a new adapter over the same list.
                        // A failed load-more steps the page back so the same page is asked again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        initWidget(1);
                    }
                });
    }

    @OnClick({R.id.imgbtn_back, R.id.arae_rl})
    public void onViewClicked(View view) {
        // Only the back button and the area row are handled. @OnClick routes both ids here.
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.arae_rl:
                showPickerView();
                break;
        }
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes provinceList. Index 0 resets to no filter and the placeholder
                // text. For example, options1 = 3 picks provinceList.get(3), which is
                // AppData.provinceList.get(2) because of the prepended entry.
                if (options1 == 0) {
                    province = "";
                    tvArea.setText("请选择地区");
                } else {
                    province = provinceList.get(options1);
                    tvArea.setText(province);
                }
                // Any pick, even the area already chosen, restarts from page 1 with an empty list.
                FindVipTeacherListList.clear();
                if (volunteerVipAdapter != null) {
                    volunteerVipAdapter.notifyDataSetChanged();
                }
                currentPage = 1;
                FindVipTeacherList(1);
            }
        })
                .setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // A one-level picker over the same list that the selection index reads from.
        pvOptions.setPicker(provinceList);
        pvOptions.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes the key event to the base class unchanged.
        return super.onKeyDown(keyCode, event);
    }
}
