/*
 * Runs a university search screen. It pages university rows from the findUniversityList endpoint
 * ten at a time, filtered by area, type, label and affiliation chosen in pickers, and shows them
 * in a RecyclerView with pull-to-refresh and load-more. Every request goes through
 * getUniversityList, whose type argument decides whether rows replace or extend
 * academyItemBeanArrayList, and the first successful load builds the adapter in initWidget.
 * Schools picked for comparison live in the shared AppData.schoolList, and the local counter
 * school and each row's selected flag mirror that list. onResume and onActivityResult rebuild both
 * after the detail and comparison screens return.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.FindAcademy.FindAcademyAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.FindAcademyItemBean;
import com.normebex.gankaolu.bean.modle.ConstantInfo;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.bean.modle.UniversityInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class FindAcademyActivity extends BaseActivity {

    private static final String TAG = "FindAcademyActivity";
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.imgbtn_search)
    ImageButton imgbtnSearch;
    @BindView(R.id.ll_academy_area)
    LinearLayout llAcademyArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_academy_type)
    LinearLayout llAcademyType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_academy_of_the_label)
    LinearLayout llAcademyOfTheLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_academy_affiliated)
    LinearLayout llAcademyAffiliated;
    @BindView(R.id.tv_subjection)
    TextView tvSubjection;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.rl_university_compare)
    RelativeLayout rlUniversityCompare;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_img)
    ImageView noImg;
    @BindView(R.id.no_textView)
    TextView noTextView;
    @BindView(R.id.img_to_university_vs)
    ImageView imgToUniversityVs;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Created only in initWidget, which runs after the first successful page arrives, so it stays
     * null until then; onResume checks for that before notifying it.
     */
    FindAcademyAdapter mAdapter;
    /**
     * Backing list of the adapter. Rows are replaced in place with copies of FindAcademyItemBean
     * rather than edited, and notifyDataSetChanged makes the change visible because the adapter
     * holds this same list.
     */
    ArrayList<FindAcademyItemBean> academyItemBeanArrayList;
    private Thread thread;

    /**
     * One-based page index sent as currentPage. Refresh and filter changes reset it to 1, and
     * load-more increments it (a failed load-more steps it back), so with pageSize 10 the second
     * page covers rows 11 to 20.
     */
    int currentPage = 1;
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Set from the server's total on each successful response.
     */
    int total = 0;
    /**
     * Number of selected entries in AppData.schoolList, recounted in initWidget and onResume and
     * adjusted by the add and remove buttons; it gates the four-school limit and the two-school
     * minimum for comparing.
     */
    int school = 0;
    /**
     * University codes kept at the same index as their rows in academyItemBeanArrayList; both
     * lists are cleared and appended together in getUniversityList, and clicks use a row position
     * to read the code here.
     */
    ArrayList<String> idList = new ArrayList<>();
    /**
     * Picker choices for the four filters; initData puts one extra entry at index 0 so that
     * picking index 0 clears the filter.
     */
    ArrayList<String > provinceList = new ArrayList<>();
    ArrayList<String > collegeTypeList = new ArrayList<>();
    ArrayList<String > collegeLabelList = new ArrayList<>();
    ArrayList<String > departmentList = new ArrayList<>();

    /**
     * Filter values sent with every list request; an empty string is sent when the user picks
     * index 0 in the matching picker.
     */
    String collegeType = "";
    String collegeLabel = "";
    String department = "";
    String province = "";

    /**
     * False while a list request is in flight and true once rows have been applied or a request
     * after the first load has failed; the filter rows check it so a new filter request is not
     * started before the current one finishes.
     */
    boolean isAdd = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_academy);
        ButterKnife.bind(this);

        // initData must run first because it creates academyItemBeanArrayList, which the response
        // handler of the following request fills.
        initData();
        // Type 0 marks the first load, whose success path builds the list view through initWidget
        // instead of only notifying an adapter.
        getUniversityList(0);

        // The constant lists are fetched once per process; getConstantInfo sets the flag after a
        // successful response, so later screens skip the call.
        if (!AppData.getConstantInfo) {
            getConstantInfo();
        }
    }

    /**
     * Sets up the list once rows exist: it counts the compare selections, attaches the adapter to
     * the shared row list, wires row taps, compare buttons and refresh gestures, and closes the
     * loading dialog opened by getUniversityList. style 0 chooses the no-data empty view and any
     * other value chooses the error view.
     */
    public void initWidget(int style) {
        // Recount from scratch so the counter matches the shared list even if another screen
        // changed it.
        school = 0;
        for (int i = 0; i < AppData.schoolList.size(); i++){
            if (AppData.schoolList.get(i).isSelect()) {
                school++;
            }
        }
        if (school > 0) {
            rlUniversityCompare.setVisibility(View.VISIBLE);
            tvNumber.setText("" + school);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        // The adapter is given academyItemBeanArrayList itself, so later changes to that list
        // appear after notifyDataSetChanged without a new adapter.
        mAdapter = new FindAcademyAdapter(R.layout.item_find_academy,academyItemBeanArrayList);

        recyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen reads the selected university code from AppData.universityCode
                // rather than from the intent, so it is set before the launch.
                AppData.universityCode = idList.get(position);
                // Request code 666 is matched in onActivityResult, where result codes 777 and 7777
                // mark or unmark the row given by the returned position extra.
                startActivityForResult(new Intent(FindAcademyActivity.this, FindAcademyItemInfoActivity.class)
                    .putExtra("url", academyItemBeanArrayList.get(position).getImgUrl())
                    .putExtra("name", academyItemBeanArrayList.get(position).getName())
                    .putExtra("loc", academyItemBeanArrayList.get(position).getLocation())
                    .putExtra("type", academyItemBeanArrayList.get(position).getCollegeType())
                    .putExtra("level", academyItemBeanArrayList.get(position).getEducationalLevel())
                    .putExtra("ranking", academyItemBeanArrayList.get(position).getRank())
                    .putStringArrayListExtra("labels", (ArrayList<String>) academyItemBeanArrayList.get(position).getCollegeLabels())
                    .putExtra("isSelected", academyItemBeanArrayList.get(position).isSelected())
                    .putExtra("position", position)
                    .putExtra("selectedNum", school),
                        666);
            }
        });
        // Handles the add and remove compare buttons inside a row. Both replace the row with a
        // copy whose selected flag is changed, update AppData.schoolList and the counter, then
        // notify the adapter once at the end.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.imgbtn_schools_vs_visible:
                        // school greater than 3 means four schools are already chosen, so a fifth
                        // is refused with a toast and nothing changes.
                        if (school > 3) {
                            Toast.makeText(FindAcademyActivity.this,"最多选择4所高校噢~", Toast.LENGTH_SHORT).show();
                        } else {
                            rlUniversityCompare.setVisibility(View.VISIBLE);
                            // Copies every field of the current row and changes only the selected
                            // flag to true.
                            academyItemBeanArrayList.set(position,new FindAcademyItemBean(academyItemBeanArrayList.get(position).getImgUrl(),
                                    academyItemBeanArrayList.get(position).getName(),
                                    academyItemBeanArrayList.get(position).getScore(),
                                    academyItemBeanArrayList.get(position).getLocation(),
                                    academyItemBeanArrayList.get(position).getRank(),
                                    academyItemBeanArrayList.get(position).getCollegeType(),
                                    academyItemBeanArrayList.get(position).getEducationalLevel(),
                                    academyItemBeanArrayList.get(position).getCollegeLabels(),
                                    true,
                                    academyItemBeanArrayList.get(position).getUniversityLabelStr(),
                                    academyItemBeanArrayList.get(position).getPostgraduateStationNum(),
                                    academyItemBeanArrayList.get(position).getDoctorStationNum()));
                            //设置对比高校列表
                            if (school > 0) {
                                // Writes the code into the first slot whose isSelect is false. For
                                // example, if slot 0 holds school A as selected and slot 1 is
                                // free, choosing school B fills slot 1 and school goes from 1 to
                                // 2.
                                for (int i = 0; i < AppData.schoolList.size(); i++) {
                                    if (AppData.schoolList.get(i).isSelect()) {
                                        continue;
                                    } else {
                                        AppData.schoolList.set(i, new School(idList.get(position), true));
                                        break;
                                    }
                                }
                            } else {
                                // With no school chosen yet, slot 0 is overwritten directly
                                // without scanning.
                                AppData.schoolList.set(0, new School(idList.get(position), true));
                            }
                            school++;
                            tvNumber.setText("" + school);
                        }
                        break;
                    case R.id.imgbtn_schools_vs_gone:
                        //设置取消对比高校列表
                        for (int i = 0; i < AppData.schoolList.size(); i++) {
                            // Each slot whose name equals this row's code is removed and an
                            // unselected empty School is appended, so the list keeps its length
                            // and a free slot appears at the end for later additions.
                            if (idList.get(position).equals(AppData.schoolList.get(i).getName())) {
                                AppData.schoolList.remove(i);
                                AppData.schoolList.add(new School("", false));
                                school--;
                            }
                        }
                        // When the last selection is removed, the compare bar is hidden and the
                        // badge is reset to 0.
                        if (school > 0) {
                            tvNumber.setText("" + school);
                        } else {
                            rlUniversityCompare.setVisibility(View.GONE);
                            tvNumber.setText("0");
                        }

                        // Copies every field of the current row and changes only the selected flag
                        // to false.
                        academyItemBeanArrayList.set(position, new FindAcademyItemBean(academyItemBeanArrayList.get(position).getImgUrl(),
                                academyItemBeanArrayList.get(position).getName(),
                                academyItemBeanArrayList.get(position).getScore(),
                                academyItemBeanArrayList.get(position).getLocation(),
                                academyItemBeanArrayList.get(position).getRank(),
                                academyItemBeanArrayList.get(position).getCollegeType(),
                                academyItemBeanArrayList.get(position).getEducationalLevel(),
                                academyItemBeanArrayList.get(position).getCollegeLabels(),
                                false,
                                academyItemBeanArrayList.get(position).getUniversityLabelStr(),
                                academyItemBeanArrayList.get(position).getPostgraduateStationNum(),
                                academyItemBeanArrayList.get(position).getDoctorStationNum()));
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Pull-to-refresh reloads page 1 as type 1, which replaces all rows; load-more asks for
        // the next page as type 2, which appends. Both gestures are disabled until
        // getUniversityList turns them back on when the request succeeds or fails, so a second
        // page request cannot start while one is running.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows and codes are cleared at once; the success path clears them again before
                // adding the new page.
                academyItemBeanArrayList.clear();
                idList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                isAdd = false;
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
                getUniversityList(1);
                // The refresh indicator is finished at once rather than when the response arrives;
                // the loading dialog covers the wait.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page before the request, so page 2 returns the server's
                // rows 11 to 20 at pageSize 10.
                currentPage++;
                isAdd = false;
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
                getUniversityList(2);
                refreshLayout.finishLoadMore();
            }
        });

        // Sets the view shown by the adapter when the row list is empty.
        if (style == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }

        closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After comparison, selections may have been removed, so every row is first reset to
        // unselected and then set to selected if its code is found among the slot names.
        if (requestCode == 111) {
            for (int m = 0; m < AppData.schoolList.size(); m++) {
                Log.e(TAG, "schoolList.getName1: " + AppData.schoolList.get(m).getName());
            }

            for (int i = 0; i < idList.size(); i++) {
                academyItemBeanArrayList.set(i, new FindAcademyItemBean(academyItemBeanArrayList.get(i).getImgUrl(),
                        academyItemBeanArrayList.get(i).getName(),
                        academyItemBeanArrayList.get(i).getScore(),
                        academyItemBeanArrayList.get(i).getLocation(),
                        academyItemBeanArrayList.get(i).getRank(),
                        academyItemBeanArrayList.get(i).getCollegeType(),
                        academyItemBeanArrayList.get(i).getEducationalLevel(),
                        academyItemBeanArrayList.get(i).getCollegeLabels(),
                        false,
                        academyItemBeanArrayList.get(i).getUniversityLabelStr(),
                        academyItemBeanArrayList.get(i).getPostgraduateStationNum(),
                        academyItemBeanArrayList.get(i).getDoctorStationNum()));
                // Stops at the first slot whose name matches, so each row is rebuilt as selected
                // at most once.
                for (int j = 0; j < AppData.schoolList.size(); j++) {
                    if (AppData.schoolList.get(j).getName().equals(idList.get(i))) {
                        academyItemBeanArrayList.set(i, new FindAcademyItemBean(academyItemBeanArrayList.get(i).getImgUrl(),
                                academyItemBeanArrayList.get(i).getName(),
                                academyItemBeanArrayList.get(i).getScore(),
                                academyItemBeanArrayList.get(i).getLocation(),
                                academyItemBeanArrayList.get(i).getRank(),
                                academyItemBeanArrayList.get(i).getCollegeType(),
                                academyItemBeanArrayList.get(i).getEducationalLevel(),
                                academyItemBeanArrayList.get(i).getCollegeLabels(),
                                true,
                                academyItemBeanArrayList.get(i).getUniversityLabelStr(),
                                academyItemBeanArrayList.get(i).getPostgraduateStationNum(),
                                academyItemBeanArrayList.get(i).getDoctorStationNum()));
                        Log.e(TAG, "相同的位置: " + i);
                        break;
                    }
                }
            }
        } else if (requestCode == 666 && resultCode == 777) {
            int position = data.getIntExtra("position", 0);
            rlUniversityCompare.setVisibility(View.VISIBLE);
            academyItemBeanArrayList.set(position,new FindAcademyItemBean(academyItemBeanArrayList.get(position).getImgUrl(),
                    academyItemBeanArrayList.get(position).getName(),
                    academyItemBeanArrayList.get(position).getScore(),
                    academyItemBeanArrayList.get(position).getLocation(),
                    academyItemBeanArrayList.get(position).getRank(),
                    academyItemBeanArrayList.get(position).getCollegeType(),
                    academyItemBeanArrayList.get(position).getEducationalLevel(),
                    academyItemBeanArrayList.get(position).getCollegeLabels(),
                    true,
                    academyItemBeanArrayList.get(position).getUniversityLabelStr(),
                    academyItemBeanArrayList.get(position).getPostgraduateStationNum(),
                    academyItemBeanArrayList.get(position).getDoctorStationNum()));
        } else if (requestCode == 666 && resultCode == 7777) {
            // Result 7777: the school was removed for comparison. school still holds its value
            // from before the detail screen opened, so the bar is hidden here only if it was
            // already 0 or less; onResume then recounts and sets the bar again.
            int position = data.getIntExtra("position", 0);
            if (school <= 0) {
                rlUniversityCompare.setVisibility(View.GONE);
                tvNumber.setText("0");
            }
            academyItemBeanArrayList.set(position, new FindAcademyItemBean(academyItemBeanArrayList.get(position).getImgUrl(),
                    academyItemBeanArrayList.get(position).getName(),
                    academyItemBeanArrayList.get(position).getScore(),
                    academyItemBeanArrayList.get(position).getLocation(),
                    academyItemBeanArrayList.get(position).getRank(),
                    academyItemBeanArrayList.get(position).getCollegeType(),
                    academyItemBeanArrayList.get(position).getEducationalLevel(),
                    academyItemBeanArrayList.get(position).getCollegeLabels(),
                    false,
                    academyItemBeanArrayList.get(position).getUniversityLabelStr(),
                    academyItemBeanArrayList.get(position).getPostgraduateStationNum(),
                    academyItemBeanArrayList.get(position).getDoctorStationNum()));
        }
    }

    /**
     * Builds the picker lists as index 0 plus copies of the AppData lists at this moment; a list
     * copied empty is filled by a later successful getConstantInfo. It also creates the empty row
     * list that getUniversityList and initWidget use.
     */
    public void initData() {

        // Index 0 of every picker list is this extra entry, which showPickerView treats as
        // clearing the filter.
        provinceList.add("不限");
        provinceList.addAll(AppData.provinceList);
        collegeTypeList.add("不限");
        collegeTypeList.addAll(AppData.collegeTypeList);
        collegeLabelList.add("不限");
        collegeLabelList.addAll(AppData.collegeLabelList);
        departmentList.add("不限");
        departmentList.addAll(AppData.departmentList);
        academyItemBeanArrayList = new ArrayList<>();
    }

    /**
     * Fetches the shared constant lists (languages, levels, batches, subjects, labels,
     * departments, types, provinces and years) and stores them in AppData on success.
     */
    @Override
    public void getConstantInfo() {
        RxNet.post(API.getConstantInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ConstantInfo, ConstantInfo>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ConstantInfo response) {
                        // Any status other than "SUCCESS" leaves the AppData lists and the fetched
                        // flag unchanged, so the fetch will be tried again by a later caller of
                        // the flag.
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
                            AppData.getConstantInfo = true;
                            // A picker list copied while AppData was still empty holds only
                            // index 0, and gets the fetched entries now.
                            if (provinceList.size() == 1) {
                                provinceList.addAll(AppData.provinceList);
                            }
                            if (collegeTypeList.size() == 1) {
                                collegeTypeList.addAll(AppData.collegeTypeList);
                            }
                            if (collegeLabelList.size() == 1) {
                                collegeLabelList.addAll(AppData.collegeLabelList);
                            }
                            if (departmentList.size() == 1) {
                                departmentList.addAll(AppData.departmentList);
                            }
                        } else {
                            // A response code equal to AppData.ErrorCode clears the "user"
                            // preferences, sets AppData.TokenFals, opens the login screen and
                            // closes this one.
                            if (response.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(FindAcademyActivity.this, LoginActivity.class));
                                finish();
                            }
                            if (response.getMsg() != null) {
                                ToastUtils.showShort(response.getMsg().toString());
                            }
                        }
                    }

                    @Override
                    public ConstantInfo apply(@NonNull ConstantInfo response) throws Exception {
                        return response;
                    }
                });
    }

    /**
     * Requests one page of universities with the current page and filters. type 0 is the first
     * load and builds the list view, type 1 replaces the rows (refresh or a filter change) and
     * type 2 appends the next page. apply turns the raw response into its data list, and onSuccess
     * merges it into the rows and the code list.
     */
    public void getUniversityList(int type) {
        // The dialog is closed on error, in the success path, or by initWidget after the first
        // load.
        createLoadingDialog(FindAcademyActivity.this, "加载中...");

        Params params = new Params(API.API_BASE + API.findUniversityList);
        params.addParam("currentPage", currentPage + "");
        params.addParam("pageSize", "10");
        // Empty filter strings are sent as they are whenever the user picked index 0 or never
        // opened that picker.
        params.addParam("collegeLabel", collegeLabel);
        params.addParam("collegeType", collegeType);
        params.addParam("department", department);
        params.addParam("province", province);
        // The user's province is read from the "user" preferences and sent with every page.
        params.addParam("userProvince", SPUtils.getInstance("user").getString("province"));
        Log.e(TAG, "params: " + params);
        RxNet.post(API.API_BASE + API.findUniversityList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<UniversityInfo, List<UniversityInfo.DataBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        rlShow.setVisibility(View.GONE);
                        noImg.setVisibility(View.VISIBLE);
                        noTextView.setVisibility(View.VISIBLE);
                        noImg.setBackground(getResources().getDrawable(R.drawable.no_network));
                        noTextView.setText("无法访问网络，请稍后再试");
                        if (type != 0) {
                            if (type == 2) {
                                currentPage--;
                            }
                            smartRefreshLayout.setEnableRefresh(true);
                            smartRefreshLayout.setEnableLoadMore(true);
                            isAdd = true;
                        }
                    }

                    @Override
                    public void onSuccess(List<UniversityInfo.DataBean> response) {
                        // Refresh and filter loads start from an empty list; load-more (type 2)
                        // keeps the rows and codes already shown.
                        if (type != 2) {
                            academyItemBeanArrayList.clear();
                            idList.clear();
                        }
                        for (int i = 0; i < response.size(); i++) {

                            // A row is marked selected if its university code matches any slot
                            // name in AppData.schoolList, so selections survive paging and
                            // reloads.
                            boolean isSelected = false;
                            for (int j = 0; j < AppData.schoolList.size(); j++) {
                                if (AppData.schoolList.get(j).getName().equals(response.get(i).getUniversityCode())) {
                                    isSelected = true;
                                    break;
                                }
                            }
                            // Score and national ranking are turned into strings by concatenation
                            // with an empty string.
                            academyItemBeanArrayList.add(new FindAcademyItemBean(response.get(i).getSchoolBadge(),
                                    response.get(i).getUniversityName(),
                                    "" + response.get(i).getMinScore(),
                                    response.get(i).getCity(),
                                    "" + response.get(i).getNationalRanking(),
                                    response.get(i).getCollegeType(),
                                    response.get(i).getEducationalLevel(),
                                    response.get(i).getCollegeLabels(),
                                    isSelected,
                                    response.get(i).getUniversityLabelStr(),
                                    response.get(i).getPostgraduateStationNum(),
                                    response.get(i).getDoctorStationNum()));
                            // Added in the same iteration as its row, keeping idList index-aligned
                            // with academyItemBeanArrayList.
                            idList.add(response.get(i).getUniversityCode());
                        }
                        // On the first load the adapter does not exist yet, so initWidget(0)
                        // creates it over the filled list and closes the dialog; other loads only
                        // notify the existing adapter and turn the refresh and load-more gestures
                        // back on.
                        if (type == 0) {
                            isAdd = true;
                            for (int i = 0; i < response.size(); i++) {
                                Log.e(TAG, "response: " + response.get(i).getUniversityName());
                            }
                            for (int i = 0; i < academyItemBeanArrayList.size(); i++) {
                                Log.e(TAG, "academyItemBeanArrayList: " + academyItemBeanArrayList.get(i).getName());
                            }
                            initWidget(0);
                        } else {
                            closeDialog();
                            mAdapter.notifyDataSetChanged();
                            smartRefreshLayout.setEnableRefresh(true);
                            smartRefreshLayout.setEnableLoadMore(true);
                            isAdd = true;
                        }
                    }

                    @Override
                    public List<UniversityInfo.DataBean> apply(@NonNull UniversityInfo response) throws Exception {
                        // Only a "SUCCESS" status yields rows; it also records the server total
                        // for the current filters.
                        if (response.getStatus().equals("SUCCESS")) {
                            total = response.getTotal();
                            return response.getData();
                        } else {
                            // An expired-session code clears the "user" preferences, sets
                            // AppData.TokenFals, opens login and finishes this screen.
                            if (response.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(FindAcademyActivity.this, LoginActivity.class));
                                finish();
                            }
                            // Switches the screen to the no-data views when the status is not
                            // "SUCCESS".
                            rlShow.setVisibility(View.GONE);
                            noImg.setVisibility(View.VISIBLE);
                            noTextView.setVisibility(View.VISIBLE);
                            return null;
                        }
                    }
                });
    }

    /**
     * Handles the header buttons, the four filter rows and the compare bar.
     */
    @OnClick({R.id.imgbtn_back, R.id.imgbtn_search, R.id.ll_academy_area, R.id.ll_academy_type, R.id.ll_academy_of_the_label, R.id.ll_academy_affiliated, R.id.rl_university_compare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_search:
                startActivity(new Intent(FindAcademyActivity.this, SearchActivity.class));
                break;
            case R.id.ll_academy_area:
                // A filter picker opens only when no list request is running; otherwise the toast
                // shows that data is loading.
                if (isAdd) {
                    showPickerView(0, "所在区域");
                } else {
                    Toast.makeText(FindAcademyActivity.this, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_type:
                if (isAdd) {
                    showPickerView(1,"院校类型");
                } else {
                    Toast.makeText(FindAcademyActivity.this, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_of_the_label:
                if (isAdd) {
                    showPickerView(2, "院校标签");
                } else {
                    Toast.makeText(FindAcademyActivity.this, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_affiliated:
                if (isAdd) {
                    showPickerView(3,"院校隶属");
                } else {
                    Toast.makeText(FindAcademyActivity.this, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_university_compare:
                // Comparing needs at least two selected schools; request code 111 is handled in
                // onActivityResult, which rebuilds every row's selected flag.
                if (school > 1) {
                    startActivityForResult(new Intent(FindAcademyActivity.this, SchoolCompareActivity.class),111);
                } else {
                    ToastUtils.showShort("至少2个高校才可以对比哦");
                }
                break;
        }
    }

    /**
     * 显示筛选条件选择器
     */
    private void showPickerView(final int type, final String text) {// 弹出选择器
        //创建对象
        OptionsPickerView pvOptions = new OptionsPickerBuilder(FindAcademyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 0) {
                    // options1 indexes the same list that was given to the picker for this type,
                    // so index 0 is the extra first entry: it clears the filter to an empty string
                    // and restores the placeholder label. Any other index stores that entry and
                    // shows it in the header.
                    if (options1 == 0) {
                        province = "";
                        tvArea.setText("所在区域");
                    } else {
                        province = provinceList.get(options1);
                        tvArea.setText(province);
                    }
                } else if (type == 1) {
                    if (options1 == 0) {
                        collegeType = "";
                        tvType.setText("院校类型");
                    } else {
                        collegeType = collegeTypeList.get(options1);
                        tvType.setText(collegeType);
                    }
                } else if (type == 2) {
                    if (options1 == 0) {
                        collegeLabel = "";
                        tvLabel.setText("院校标签");
                    } else {
                        collegeLabel = collegeLabelList.get(options1);
                        tvLabel.setText(collegeLabel);
                    }
                } else if (type == 3) {
                    if (options1 == 0) {
                        department = "";
                        tvSubjection.setText("院校隶属");
                    } else {
                        department = departmentList.get(options1);
                        tvSubjection.setText(department);
                    }
                }
                // Any selection restarts paging at page 1 and replaces the rows through type 1,
                // with filters locked until the response is applied.
                currentPage = 1;
                isAdd = false;
                getUniversityList(1);
            }
        }).setTitleText(text)//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
        .build();
        // type picks the list shown: 0 provinces, 1 college types, 2 college labels, 3
        // departments; it must match the branch taken in onOptionsSelect.
        if (type == 0) {
            pvOptions.setPicker(provinceList);
        } else if (type == 1) {
            pvOptions.setPicker(collegeTypeList);
        } else if (type == 2) {
            pvOptions.setPicker(collegeLabelList);
        } else if (type == 3) {
            pvOptions.setPicker(departmentList);
        }
        pvOptions.show();
    }

    /**
     * Resets all four filter labels to their placeholder text in gray, then shows A in the given
     * label in green so only that one looks chosen.
     */
    public void initMenu(TextView textView, String A) {
        tvArea.setText("所在区域");
        tvArea.setTextColor(getResources().getColor(R.color.colorGray));
        tvType.setText("院校类型");
        tvType.setTextColor(getResources().getColor(R.color.colorGray));
        tvLabel.setText("院校标签");
        tvLabel.setTextColor(getResources().getColor(R.color.colorGray));
        tvSubjection.setText("院校隶属");
        tvSubjection.setTextColor(getResources().getColor(R.color.colorGray));
        textView.setText(A);//设置选中的某一个
        textView.setTextColor(getResources().getColor(R.color.colorGreen));
    }

    /**
     * Runs after every return to the screen, including after onActivityResult, and brings the
     * counter, the selected flags of all rows and the compare bar back in line with
     * AppData.schoolList.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Recounts selected slots; for example two selected slots give school 2 and the badge text
        // "2".
        school = 0;
        for (int i = 0; i < AppData.schoolList.size(); i++){
            if (AppData.schoolList.get(i).isSelect()) {
                school++;
            }
        }
        tvNumber.setText("" + school);

        // Each row is reset to unselected and then marked selected if its code matches a slot
        // name, the same rebuild as the request 111 path.
        for (int i = 0; i < idList.size(); i++) {
            academyItemBeanArrayList.set(i, new FindAcademyItemBean(academyItemBeanArrayList.get(i).getImgUrl(),
                    academyItemBeanArrayList.get(i).getName(),
                    academyItemBeanArrayList.get(i).getScore(),
                    academyItemBeanArrayList.get(i).getLocation(),
                    academyItemBeanArrayList.get(i).getRank(),
                    academyItemBeanArrayList.get(i).getCollegeType(),
                    academyItemBeanArrayList.get(i).getEducationalLevel(),
                    academyItemBeanArrayList.get(i).getCollegeLabels(),
                    false,
                    academyItemBeanArrayList.get(i).getUniversityLabelStr(),
                    academyItemBeanArrayList.get(i).getPostgraduateStationNum(),
                    academyItemBeanArrayList.get(i).getDoctorStationNum()));
            for (int j = 0; j < AppData.schoolList.size(); j++) {
                if (AppData.schoolList.get(j).getName().equals(idList.get(i))) {
                    academyItemBeanArrayList.set(i, new FindAcademyItemBean(academyItemBeanArrayList.get(i).getImgUrl(),
                            academyItemBeanArrayList.get(i).getName(),
                            academyItemBeanArrayList.get(i).getScore(),
                            academyItemBeanArrayList.get(i).getLocation(),
                            academyItemBeanArrayList.get(i).getRank(),
                            academyItemBeanArrayList.get(i).getCollegeType(),
                            academyItemBeanArrayList.get(i).getEducationalLevel(),
                            academyItemBeanArrayList.get(i).getCollegeLabels(),
                            true,
                            academyItemBeanArrayList.get(i).getUniversityLabelStr(),
                            academyItemBeanArrayList.get(i).getPostgraduateStationNum(),
                            academyItemBeanArrayList.get(i).getDoctorStationNum()));
                    break;
                }
            }
        }
        // On the first resume the first page has not arrived and initWidget has not yet created
        // the adapter, so the null check skips the notify.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The compare bar is shown only while at least one school is selected; the badge always
        // shows the count, including 0.
        if (school > 0) {
            rlUniversityCompare.setVisibility(View.VISIBLE);
            tvNumber.setText("" + school);
        } else {
            rlUniversityCompare.setVisibility(View.GONE);
            tvNumber.setText("" + school);
        }
    }
}
