/*
 * Shows a paged list of majors matching the subjects and province id passed in the launching
 * Intent, narrowed by four optional filters chosen from pickers. onCreate fills the filter option
 * lists and requests page 1. The first response, or any error, runs initWidget to set up the list
 * widgets, while the adapter is built on the first window focus change, once the header column
 * widths can be measured. Picking a filter clears the list and restarts at page 1, and scrolling
 * to the bottom appends the next page. All requests share the filter strings, currentPage and
 * list, and the selected flag blocks new picks until a response arrives.
 */
package com.normebex.gankaolu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SelectedMajorFromSuject.SelectedMajorFromSubjectAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindProfession;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SelectedMajorFromSubjectQueryMajorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_subjection)
    TextView tvSubjection;
    @BindView(R.id.ll_academy_area)
    LinearLayout llAcademyArea;
    @BindView(R.id.ll_academy_type)
    LinearLayout llAcademyType;
    @BindView(R.id.ll_academy_of_the_label)
    LinearLayout llAcademyOfTheLabel;
    @BindView(R.id.ll_academy_affiliated)
    LinearLayout llAcademyAffiliated;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.step3_ll)
    LinearLayout step3Ll;
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.tv_1_3)
    TextView tv13;
    @BindView(R.id.tv_1_4)
    TextView tv14;
    @BindView(R.id.tv_1_5)
    TextView tv15;
    @BindView(R.id.horizonScrollview)
    HorizontalScrollView horizonScrollview;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    /**
     * Set to this activity in initData; used for toasts, the loading dialog, intents and dp
     * conversions.
     */
    Context context;
    /**
     * Picker option lists; each starts with a "不限" entry at index 0, which the picker callback
     * treats as clearing that filter.
     */
    ArrayList<String> provinceList = new ArrayList<>();
    ArrayList<String> collegeTypeList = new ArrayList<>();
    ArrayList<String> collegeLabelList = new ArrayList<>();
    ArrayList<String> departmentList = new ArrayList<>();
    ArrayList<String> stringList = new ArrayList<>();
    /**
     * Filter values sent with every request; index 0 in a picker sets them back to the empty
     * string.
     */
    String collegeType = "";
    String collegeLabel = "";
    String department = "";
    String province = "";
    /**
     * True from a filter pick until the next response or error; while set, onViewClicked shows a
     * toast instead of opening another picker.
     */
    boolean selected = false;
    SelectedMajorFromSubjectAdapter adapter;
    /**
     * Measured widths of the header columns tv_1_1 to tv_1_5, passed to the adapter so item cells
     * line up with the header.
     */
    int w1 = 0, w2 = 0, w3 = 0, w4 = 0, w5 = 0, w6 = 0;
    /**
     * Backing list shared with the adapter; each page is appended to it, and it is cleared only
     * when a filter changes.
     */
    List<FindProfession.DataBean> list = new ArrayList<>();
    /**
     * 1-based page number sent as currentPage; incremented before each load-more request.
     */
    int currentPage = 1;
    LinearLayoutManager linearLayoutManager;
    /**
     * width is ll1's measured width and height is the container's height minus 17dp;
     * onConfigurationChanged applies width in portrait and height in landscape.
     */
    int width;
    int height;
    /**
     * Touch-down coordinates used by the scroll view's touch listener to classify a drag.
     */
    float mLastX = 0, mLastY = 0;
    /**
     * Counts window focus changes; at 0 onWindowFocusChanged measures widths and builds a new
     * adapter, and onConfigurationChanged sets it back to 0.
     */
    int focusCount = 0;
    /**
     * Scroll position restored when the adapter is rebuilt.
     */
    int lastPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_major_from_subject);
        ButterKnife.bind(this);
        initData();
        // Mode 0 tells the response handler to run initWidget instead of refreshing an adapter, so
        // initData must have filled the lists and context before this.
        newGaokaoFindProfession(0);
    }

    public void initData() {
        linearLayoutManager = new LinearLayoutManager(context);
        ll1.setVisibility(View.VISIBLE);
        context = this;
        // Because of the leading entry, picker index n maps to index n - 1 of the matching AppData
        // list.
        provinceList.add("不限");
        provinceList.addAll(AppData.provinceList);
        collegeTypeList.add("不限");
        collegeTypeList.addAll(AppData.collegeTypeList);
        collegeLabelList.add("不限");
        collegeLabelList.addAll(AppData.collegeLabelList);
        departmentList.add("不限");
        departmentList.addAll(AppData.departmentList);
        tvTitle.setText("查询专业");
    }


    //初始化控件
    @SuppressLint("ClickableViewAccessibility")
    public void initWidget(int mode) {

        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off; paging only moves forward through the load-more footer.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.closeHeaderOrFooter();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so it asks for the next page;
                // finishLoadMore is called at once, without waiting for the response, while the
                // loading dialog covers the wait.
                currentPage++;
                newGaokaoFindProfession(1);
                refreshLayout.finishLoadMore();
            }
        });

        horizonScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Decides per gesture whether the horizontal header or the vertical list and
                // refresh layout get the drag, measuring from the ACTION_DOWN point.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastX = event.getX();
                        mLastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // More than 100 px sideways lets the parents intercept again and disables
                        // the list and refresh layout; e.g. down at x=50 and a move to x=170 gives
                        // 120, a horizontal drag.
                        if (Math.abs(event.getX() - mLastX) > 100) {  // 水平滑动
                            horizonScrollview.requestDisallowInterceptTouchEvent(false);
                            recyclerView.setEnabled(false);
                            smartRefreshLayout.setEnabled(false);
                        } else {
                            // Smaller sideways moves keep the parents from intercepting; a
                            // vertical move over 20 px re-enables the list and refresh layout,
                            // otherwise interception is allowed again.
                            horizonScrollview.requestDisallowInterceptTouchEvent(true);
                            if (Math.abs(event.getY() - mLastY) > 20) {
                                recyclerView.setEnabled(true);
                                smartRefreshLayout.setEnabled(true);
                            } else {
                                horizonScrollview.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 交给父容器处理up事件。
                        horizonScrollview.requestDisallowInterceptTouchEvent(false);
                        recyclerView.setEnabled(true);
                        smartRefreshLayout.setEnabled(true);
                }
                // Returning false leaves the event to the scroll view's own handling, so it still
                // scrolls.
                return false;
            }
        });
        // Hides the loading dialog of the request that led here, including when reached from
        // onError.
        closeDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The first focus change after creation or rotation is where header widths are read; the
        // adapter is built with them over the shared list.
        if (focusCount == 0) {
            width = ll1.getWidth();
            // 17dp is taken off the full container height; the result becomes the width of ll1 and
            // the refresh layout in landscape.
            height = all.getHeight() - dp2px(context, 17);
            w1 = tv11.getWidth();
            w2 = tv12.getWidth();
            w3 = tv13.getWidth();
            w4 = tv14.getWidth();
            w5 = tv15.getWidth();
            adapter = new SelectedMajorFromSubjectAdapter(R.layout.item_selected_major_from_subject1, list);
            // The empty view shows while list has no items, e.g. when a filter returns nothing.
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
            adapter.setWidth(w1, w2, w3, w4, w5);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(lastPosition);
            closeDialog();
        }else{
            // Later focus changes keep the existing adapter and only redraw it.
            lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
            adapter.notifyDataSetChanged();
            closeDialog();
        }

        focusCount++;
    }

    @OnClick({R.id.imgbtn_back, R.id.ll_academy_area, R.id.ll_academy_type, R.id.ll_academy_of_the_label, R.id.ll_academy_affiliated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.ll_academy_area:
                // While selected is true a filtered request is still running, so the filters stay
                // as they are until it returns.
                if (!selected){
                    showPickerView(0, "所在区域");
                }else{
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_type:
                if (!selected){
                    showPickerView(1, "院校类型");
                }else{
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_of_the_label:
                if (!selected){
                    showPickerView(2, "院校标签");
                }else{
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_affiliated:
                if (!selected){
                    showPickerView(3, "隶属部门");
                }else{
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showPickerView(final int type, String title) {// 弹出选择器
        // options1 indexes the list given to setPicker for the same type; index 0 clears that
        // filter and restores the default label.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 0) {
                    if (options1==0){
                        province = "";
                        tvArea.setText("所在地区");
                    }else{
                        // e.g. options1 = 3 gives provinceList.get(3), the third AppData province,
                        // because of the leading entry.
                        province = provinceList.get(options1);
                        tvArea.setText(province);
                    }
                } else if (type == 1) {
                    if (options1==0){
                        collegeType = "";
                        tvType.setText("院校分类");
                    }else{
                        collegeType = collegeTypeList.get(options1);
                        tvType.setText(collegeType);
                    }
                } else if (type == 2) {
                    if (options1==0){
                        collegeLabel = "";
                        tvLabel.setText("院校标签");
                    }else{
                        collegeLabel = collegeLabelList.get(options1);
                        tvLabel.setText(collegeLabel);
                    }
                }else if (type == 3) {
                    if (options1==0){
                        department = "";
                        tvSubjection.setText("隶属部门");
                    }else{
                        department = departmentList.get(options1);
                        tvSubjection.setText(department);
                    }
                }
                // Every pick restarts paging: the list is cleared, the page reset to 1, and mode 1
                // refreshes the existing adapter instead of running initWidget again.
                selected = true;
                list.clear();
                currentPage = 1;
                newGaokaoFindProfession(1);

            }

        }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // type picks both the callback branch above and the option list shown here.
        if (type == 0)
            pickerView.setPicker(provinceList);
        else if (type == 1)
            pickerView.setPicker(collegeTypeList);
        else if (type == 2)
            pickerView.setPicker(collegeLabelList);
        else if (type == 3)
            pickerView.setPicker(departmentList);
        pickerView.show();
    }

    /**
     * Posts one page request with the current filters and page; mode 0 is the first load that sets
     * up the widgets, any other mode appends to the existing adapter.
     */
    public void newGaokaoFindProfession(final int mode) {
        AppData.isShowing = false;
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.newGaokaoFindProfession);
        // Province id and subjects come from the Intent extras "id" and "subjects"; unset filters
        // are sent as empty strings.
        params.addParam("privinceId", getIntent().getStringExtra("id"));
        params.addParam("currentPage", "" + currentPage);
        // Ten items per page, so currentPage 3 asks for the third block of ten.
        params.addParam("pageSize", "10");
        params.addParam("subject", getIntent().getStringExtra("subjects"));
        params.addParam("province", province);
        params.addParam("universityType", collegeType);
        params.addParam("universityLabel", collegeLabel);
        params.addParam("department", department);

        //接口请求
        Log.e(TAG, "newGaokaoFindProfession.privinceId: " + getIntent().getStringExtra("id"));
        Log.e(TAG, "newGaokaoFindProfession.currentPage: " + currentPage);
        Log.e(TAG, "newGaokaoFindProfession.subject: " + getIntent().getStringExtra("subjects"));
        Log.e(TAG, "newGaokaoFindProfession.province: " + province);
        Log.e(TAG, "newGaokaoFindProfession.universityType: " + collegeType);
        Log.e(TAG, "newGaokaoFindProfession.universityLabel: " + collegeLabel);
        Log.e(TAG, "newGaokaoFindProfession.department: " + department);
        RxNet.post(API.newGaokaoFindProfession, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindProfession, List<FindProfession.DataBean>>() {
                    @Override
                    public List<FindProfession.DataBean> apply(@NonNull FindProfession response) throws Exception {
                        // apply runs on the parsed response before onSuccess; only a "SUCCESS"
                        // status yields data.
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else {
                            // The ErrorCode response clears the "user" preferences, marks the
                            // token as invalid, opens LoginActivity and closes this screen.
                            if (response.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            } else if (response.getMsg() != null) {
                                Toast.makeText(context, response.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindProfession.DataBean> response) {
                        // Clearing selected re-enables the filter pickers; the new page is
                        // appended to list, which the adapter shares.
                        selected = false;
                        list.addAll(response);
                        Log.e(TAG, "onSuccess: " + response.size());
                        if (mode == 0) {
                            initWidget(0);
                        } else {
                            adapter.notifyDataSetChanged();
                            closeDialog();
                        }
                        // Screen rotation follows the sensor after each successful load.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("token", "onError: " + e.getMessage());
                        selected = false;
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // An error still runs initWidget, which closes the loading dialog and
                        // installs the load-more and touch listeners.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Resetting focusCount in both branches makes the next focus change remeasure widths and
        // rebuild the adapter for the new orientation.
        int orientation = getResources().getConfiguration().orientation;
        // 检查屏幕方向
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            focusCount = 0;
            //竖屏
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ll1.getLayoutParams();
            // In portrait ll1 and the refresh layout take the width measured on first focus, and
            // ll gets 16dp vertical padding.
            p.width = width;
            ll1.setLayoutParams(p);
            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            p2.width = width;
            smartRefreshLayout.setLayoutParams(p2);
            ll.setPadding(0, dp2px(context, 16), 0, dp2px(context, 16));
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            focusCount = 0;
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ll1.getLayoutParams();
            // In landscape they take height, the container height minus 17dp, and ll's vertical
            // padding shrinks to 9dp.
            p.width = height;
            ll1.setLayoutParams(p);
            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            p2.width = height;
            smartRefreshLayout.setLayoutParams(p2);
            ll.setPadding(0, dp2px(context, 9), 0, dp2px(context, 9));
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates; e.g. 17dp at density 1.5 is
     * 25.5 px, returned as 25.
     */
    public static int dp2px(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources()
                .getDisplayMetrics());
    }
}
