/*
 * Loads a university's campus photo URLs with one POST request keyed by AppData.universityCode and
 * shows them in a two-column grid. The response's image URLs are copied into drawableList, and
 * only then does initView set the layout manager, a new adapter and an empty-view layout. A
 * session-error code clears the "user" preferences and opens LoginActivity under the shared
 * AppData.Finish guard.
 */
package com.normebex.gankaolu.fragment.FindAcademyDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.FindAcademy.Detaile.AcademySceneryAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.CampusScenery;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SceneryFragment extends BaseFragment {
    Unbinder unbinder;
    AcademySceneryAdapter academySceneryAdapter;
    /**
     * Image URL strings from the latest response, in response order; the adapter built in initView
     * reads this list.
     */
    ArrayList<String> drawableList = new ArrayList<>();
    @BindView(R.id.recyclerView_scenery)
    RecyclerView recyclerViewScenery;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_find_academy_item_detail_scenery, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid is not set up here. initView runs only once a successful response arrives, so
        // until then the RecyclerView has no layout manager or adapter.
        findCampusScenery();
    }

    public void findCampusScenery() {
        Params p = new Params(API.API_BASE + API.findCampusScenery);
        p.addParam("universityCode", AppData.universityCode);
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findCampusScenery, p)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<CampusScenery, List<CampusScenery.DataBean>>() {
                    @Override
                    public List<CampusScenery.DataBean> apply(@NonNull CampusScenery scenery) throws Exception {
                        if (scenery.getStatus().equals("SUCCESS"))
                            return scenery.getData();
                        else if (scenery.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<CampusScenery.DataBean> dataBeans) {
                        // A response that arrives after onDestroyView finds the bound field null
                        // and is dropped.
                        if (recyclerViewScenery == null) {
                            return;
                        }
                        drawableList.clear();
                        for (CampusScenery.DataBean s : dataBeans) {
                            drawableList.add(s.getImgUrl());
                        }
                        initView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here only shows the toast; closeDialog is not called on this
                        // path.
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    public void initView() {
        recyclerViewScenery.setNestedScrollingEnabled(true);
        // Two columns, so for example five URLs fill three rows, the last one half full.
        recyclerViewScenery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewScenery.setAdapter(academySceneryAdapter = new AcademySceneryAdapter(R.layout.item_find_academy_item_detail_academy_scenery, drawableList));
        // BaseQuickAdapter shows the item_no_data1 layout while drawableList is empty, so a
        // university with no photos gets a placeholder instead of a blank grid.
        academySceneryAdapter.setEmptyView(R.layout.item_no_data1, recyclerViewScenery);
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
        // Nulls recyclerViewScenery, which the success callback checks before using it.
        unbinder.unbind();
    }
}
