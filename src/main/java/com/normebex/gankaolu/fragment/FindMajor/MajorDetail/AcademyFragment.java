/*
 * Shows a paged list of the universities that offer the major given to the constructor, filtered
 * by province, educational level and college label picked from option wheels. When the fragment
 * becomes visible with its views bound, setUserVisibleHint refills the picker lists from AppData,
 * normalizes the level, resets to page 1 and calls findOpenUniversity(0), whose reply replaces the
 * list and builds the adapter through initWidget. Pull-to-refresh, load-more and picker choices
 * call findOpenUniversity(1), which appends to that same list without a loading dialog. The level
 * filter is kept in AppData.educationalLevel, while province and collegeLabel are fields of this
 * fragment.
 */
package com.normebex.gankaolu.fragment.FindMajor.MajorDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.FindMajor.MajorDetailAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.OpenUniversity;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AcademyFragment extends BaseFragment {
    private static final String TAG = "AcademyFragment";
    Unbinder unbinder;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * province and collegeLabel start as empty strings, which are sent as-is to mean no filter;
     * major is sent unchanged as threeLevelName on every request.
     */
    String major, province = "", collegeLabel = "";
    /**
     * Pages are 1-based; load-more increments this before requesting, and a failed append request
     * rolls it back.
     */
    int currentPage = 1;
    /**
     * The province and label lists get "不限" at index 0 so that picker index 0 clears the filter;
     * the level list gets no such entry.
     */
    List<String> provinceList = new ArrayList<>();
    List<String> educationalLevelList = new ArrayList<>();
    List<String> collegeLabelList = new ArrayList<>();
    /**
     * The adapter is built over this same list object, so the in-place clear and addAll calls
     * followed by a notify are what update the screen.
     */
    List<OpenUniversity.DataBean> list = new ArrayList<>();
    MajorDetailAdapter mAdapter;
    /**
     * Holds the total the server reported in the latest successful reply.
     */
    int total = 0;

    @SuppressLint("ValidFragment")
    public AcademyFragment(String major) {
        this.major = major;
    }

    /**
     * Loading starts when the fragment becomes visible to the user; if that happens before its
     * view is created, onActivityCreated starts it once tvEducation is bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && tvEducation != null) {
            // Clearing first keeps repeated visibility from stacking a second "不限" and a second
            // copy of the AppData entries.
            provinceList.clear();
            collegeLabelList.clear();
            educationalLevelList.clear();
            provinceList.add("不限");
            provinceList.addAll(AppData.provinceList);
            collegeLabelList.add("不限");
            collegeLabelList.addAll(AppData.collegeLabelList);
            educationalLevelList.addAll(AppData.educationalLevelList);
            // An empty level or the placeholder "学历层次" becomes "本科"; any other stored level, such
            // as one picked earlier, is kept.
            if (AppData.educationalLevel.length() > 0) {
                if (AppData.educationalLevel.equals("学历层次")) {
                    AppData.educationalLevel = "本科";
                }
            } else {
                AppData.educationalLevel = "本科";
            }
            tvEducation.setText(AppData.educationalLevel);
            // Each visit restarts at page 1 and uses status 0, so the list is replaced rather than
            // appended to.
            currentPage = 1;
            findOpenUniversity(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_major_detail_academy, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint still returns the hint set earlier, so the deferred load is replayed
        // here once views exist.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * status 0 picks the no-data empty view, any other value the error view; onError passes 1. A
     * reply that comes after the view is gone is dropped.
     */
    public void initWidget(int status) {
        if (recyclerView == null) {
            return;
        }
        // Each call builds a new layout manager and adapter over the same list, so an error reply
        // also replaces the adapter and its empty view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MajorDetailAdapter(R.layout.item_find_major_detail_academy, list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Extras are read from the tapped row; type is always "z", level is always empty,
                // and ranking is turned into a String by concatenation.
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class)
                        .putExtra("url", list.get(position).getSchoolBadge())
                        .putExtra("name", list.get(position).getUniversityName())
                        .putExtra("loc", list.get(position).getCity())
                        .putExtra("type", "z").putExtra("level", "")
                        .putExtra("ranking", "" + list.get(position).getNationalRanking()));
                // The university code is handed on through AppData rather than as an extra.
                AppData.universityCode = list.get(position).getUniversityCode();
            }
        });
        if (status == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        mAdapter.openLoadAnimation();
        // Setting the listener on each initWidget call replaces the previous one, so only one pair
        // of callbacks is active.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page 2 becomes 3 and its rows are appended; finishLoadMore runs at
                // once, not when the reply arrives.
                currentPage++;
                findOpenUniversity(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are removed before page 1 is asked for again, because status 1
                // appends instead of replacing.
                list.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                findOpenUniversity(1);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * status 0 shows a loading dialog and makes the reply replace the list and rebuild the
     * adapter; status 1 shows no dialog and appends to the list through the existing mAdapter.
     */
    public void findOpenUniversity(int status) {
        if (status == 0) {
            createLoadingDialog(getActivity(), "加载中...");
        }
        // The placeholder label is never sent as a filter; it is swapped for "本科" just as
        // setUserVisibleHint does.
        if (AppData.educationalLevel.equals("学历层次")) {
            AppData.educationalLevel = "本科";
        }
        Params params = new Params(API.API_BASE + API.findOpenUniversity);
        params.addParam("currentPage", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("province", province);
        params.addParam("threeLevelName", major);
        params.addParam("collegeLabel", collegeLabel);
        params.addParam("educationalLevel", AppData.educationalLevel);
        Log.e(TAG, "findOpenUniversity.params: " + params);
        // Token headers come from AppData.paramsToken; the body carries the page, size 10 and the
        // three filters.
        RxNet.post(API.API_BASE + API.findOpenUniversity, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<OpenUniversity, List<OpenUniversity.DataBean>>() {
                    @Override
                    public List<OpenUniversity.DataBean> apply(@io.reactivex.annotations.NonNull OpenUniversity openUniversity) throws Exception {
                        // On SUCCESS the total is stored and the rows are returned; when the code
                        // equals AppData.ErrorCode the saved "user" preferences are cleared,
                        // TokenFals is set, login is opened and the host activity is finished;
                        // every other reply returns null.
                        if (openUniversity.getStatus().equals("SUCCESS")) {
                            total = openUniversity.getTotal();
                            return openUniversity.getData();
                        } else if (openUniversity.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<OpenUniversity.DataBean> dataBeans) {
                        closeDialog();
                        // The first load replaces the list and creates the adapter; later calls
                        // append and notify it.
                        if (status == 0) {
                            list.clear();
                            list.addAll(dataBeans);
                            initWidget(0);
                        } else {
                            list.addAll(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        // Only an append request past page 1 rolls back, so the next load-more
                        // retries the same page: a failed page 3 sets currentPage back to 2, and
                        // the next load-more asks for 3 again.
                        if (status == 1 && currentPage > 1) {
                            currentPage--;
                        }
                        initWidget(1);
                    }
                });
    }

    /**
     * type 0 is province, 1 is level and 2 is label, as onViewClicked passes them. A choice
     * updates that filter and its header, then resets to page 1, empties the list and requests
     * with status 1, so the new results fill the emptied list without a dialog.
     */
    private void showPickerView(final TextView textView, final Integer type) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 0) {
                    // Index 0 is "不限": the filter is cleared and the header shows its placeholder
                    // title again.
                    if (options1 == 0) {
                        province = "";
                        textView.setText("院校省份");
                    } else {
                        province = provinceList.get(options1);
                        textView.setText(province);
                    }
                } else if (type == 1) {
                    // The level list has no "不限" entry, so every index is a real level, written to
                    // AppData where requests read it.
                    AppData.educationalLevel = educationalLevelList.get(options1);
                    textView.setText(AppData.educationalLevel);
                } else {
                    if (options1 == 0) {
                        collegeLabel = "";
                        textView.setText("院校标签");
                    } else {
                        collegeLabel = collegeLabelList.get(options1);
                        // This sets tvTag directly; onViewClicked passes tvTag for type 2, so it
                        // is the same view as textView.
                        tvTag.setText(collegeLabel);
                    }
                }
                currentPage = 1;
                list.clear();
                // mAdapter stays null until a first load has either succeeded or failed, so a pick
                // made before that only clears the list.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                findOpenUniversity(1);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker shows the same list that onOptionsSelect indexes, which keeps the chosen
        // index aligned with the value read.
        if (type == 0) {
            pickerView.setPicker(provinceList);
        } else if (type == 1) {
            pickerView.setPicker(educationalLevelList);
        } else {
            pickerView.setPicker(collegeLabelList);
        }
        pickerView.show();
    }

    /**
     * Each header row opens the picker for its own filter, paired with the TextView that shows
     * that filter.
     */
    @OnClick({R.id.ll_location, R.id.ll_education, R.id.ll_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                showPickerView(tvLocation, 0);
                break;
            case R.id.ll_education:
                showPickerView(tvEducation, 1);
                break;
            case R.id.ll_tag:
                showPickerView(tvTag, 2);
                break;
        }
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
        // Unbinding nulls the bound views, and that is what the null checks on recyclerView in
        // initWidget and tvEducation in setUserVisibleHint detect.
        unbinder.unbind();
    }
}
