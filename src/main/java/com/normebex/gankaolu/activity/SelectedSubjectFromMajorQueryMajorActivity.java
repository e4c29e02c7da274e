/*
 * Shows a paged, filterable list of majors fetched from the server for the id in the launching
 * intent, lets the user check rows, and passes the checked rows' subject ranges on to
 * SelectSubjectFromMajorExamineActivity. onCreate fills the picker lists and requests page 1. Each
 * successful response appends to list and booleanList together; on the first load it also wires
 * listeners through initWidget. The adapter is built in onWindowFocusChanged only after the header
 * cells have real widths. An orientation change resets focusCount and resizes the table
 * containers, so the adapter is rebuilt at the next focus change. A picker choice clears all
 * loaded rows and reloads from page 1, and pulling up loads the next page.
 */
package com.normebex.gankaolu.activity;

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
import com.normebex.gankaolu.adapter.SelectSubjectFromMajor.SelectedSubjectFromMajorAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindProfession;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SelectedSubjectFromMajorQueryMajorActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_academy_area)
    LinearLayout llAcademyArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_academy_type)
    LinearLayout llAcademyType;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_academy_of_the_label)
    LinearLayout llAcademyOfTheLabel;
    @BindView(R.id.tv_subjection)
    TextView tvSubjection;
    @BindView(R.id.ll_academy_affiliated)
    LinearLayout llAcademyAffiliated;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.horizonScrollview)
    HorizontalScrollView horizonScrollview;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_2_3)
    TextView tv23;
    @BindView(R.id.tv_2_4)
    TextView tv24;
    @BindView(R.id.tv_2_5)
    TextView tv25;
    @BindView(R.id.tv_2_6)
    TextView tv26;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.step3_ll)
    LinearLayout step3Ll;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.all)
    LinearLayout all;
    Context context;
    /**
     * Picker option lists. initData puts "不限" at index 0 of each, so picker index n maps to the
     * AppData entry at n - 1, and index 0 means no filter.
     */
    ArrayList<String> provinceList = new ArrayList<>();
    ArrayList<String> collegeTypeList = new ArrayList<>();
    ArrayList<String> collegeLabelList = new ArrayList<>();
    ArrayList<String> departmentList = new ArrayList<>();
    ArrayList<String> stringList = new ArrayList<String>();   // 可能会用得上的数组
    /**
     * Current filter values, sent with every request. An empty string stands for the "不限" choice.
     */
    String collegeType = "";
    String collegeLabel = "";
    String department = "";
    String province = ""; //所在省份
    /**
     * Set when a picker choice starts a reload and cleared in onSuccess and onError. While it is
     * set, tapping a filter row only shows a loading toast instead of opening another picker.
     */
    boolean selected = false;
    SelectedSubjectFromMajorAdapter adapter;
    /**
     * Checked flag per row, kept index-aligned with list. Both grow together in onSuccess and are
     * cleared together on a filter change, so row i reads booleanList.get(i).
     */
    List<Boolean> booleanList = new ArrayList<>();
    int num = 0;
    List<FindProfession.DataBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request. Load-more increments it before requesting, and
     * a filter change resets it to 1.
     */
    int currentPage = 1;
    LinearLayoutManager linearLayoutManager;
    /**
     * Touch-down coordinates that the header touch listener measures each move against.
     */
    float mLastX = 0;
    float mLastY = 0;
    /**
     * Measured widths of the header cells, handed to the adapter so the row columns can be sized
     * to match the header.
     */
    int tv21Width = 0, tv22Width = 0, tv23Width = 0, tv24Width = 0, tv25Width = 0, tv26Width = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_major_from_subject);
        // Views must be bound before initData touches ll2.
        ButterKnife.bind(this);
        initData();
        // from = 0 marks the first load. Its success path calls initWidget instead of refreshing
        // an existing adapter.
        findUnreadInfoSystemAndNoSystem(0);
    }

    public void initData() {
        linearLayoutManager = new LinearLayoutManager(context);
        ll2.setVisibility(View.VISIBLE);
        context = this;
        // The "不限" entry at index 0 is what the picker callback treats as clearing that filter.
        provinceList.add("不限");
        provinceList.addAll(AppData.provinceList);
        collegeTypeList.add("不限");
        collegeTypeList.addAll(AppData.collegeTypeList);
        collegeLabelList.add("不限");
        collegeLabelList.addAll(AppData.collegeLabelList);
        departmentList.add("不限");
        departmentList.addAll(AppData.departmentList);
    }

    public void initWidget(int state) {
        tvTitle.setText("选择专业");
        button.setVisibility(View.VISIBLE);
        // Only pull-up is used here: refresh is off, and load-more appends the next page.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the next page is fetched and
                // appended rather than replacing the rows.
                currentPage++;
                findUnreadInfoSystemAndNoSystem(1);
                // The load-more indicator is closed at once, not when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        horizonScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Decides on each move who owns the gesture. A horizontal drift over 100 px from
                // touch-down lets parents intercept and disables the list and refresh layout. A
                // smaller horizontal drift with a vertical drift over 20 px re-enables them so
                // vertical scrolling works.
                int action = ev.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(ev.getX() - mLastX) > 100) {
                        horizonScrollview.requestDisallowInterceptTouchEvent(false);
                        recyclerView.setEnabled(false);
                        smartRefreshLayout.setEnabled(false);
                    } else {
                        horizonScrollview.requestDisallowInterceptTouchEvent(true);
                        //如果纵向滑动就将事件交给子view处理
                        if (Math.abs(ev.getY() - mLastY) > 20) {
                            recyclerView.setEnabled(true);
                            smartRefreshLayout.setEnabled(true);
                        } else {
                            horizonScrollview.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Lifting the finger always restores interception and re-enables both views, so
                // the next gesture starts from a neutral state.
                if (action == MotionEvent.ACTION_UP) {
                    horizonScrollview.requestDisallowInterceptTouchEvent(false);
                    recyclerView.setEnabled(true);
                    smartRefreshLayout.setEnabled(true);
                }
                // Returning false leaves the event to the scroll view's own handling, so it still
                // scrolls horizontally.
                return false;
            }
        });

        closeDialog();
    }

    /**
     * Current and per-orientation sizes of the table area. Each orientation's pair is captured
     * once, the first time it is measured while still 0. The landscape layout uses the portrait
     * height as its width.
     */
    int width, height;
    int portraitWidth = 0, landscapeWidth = 0, portraitHeight = 0, landscapeHeight = 0;
    boolean isPortrait = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // focusCount is 0 on the first focus since creation or since the last orientation change.
        // Only then are views measured and the adapter rebuilt, because widths are nonzero only
        // after layout.
        if (focusCount == 0) {
            width = ll2.getWidth();
            // The height is all's height minus 17dp. For example, 1600 px at density 3.0 gives
            // 1600 - 51 = 1549.
            height = all.getHeight() - dp2px(context, 17);
            if (isPortrait) {
                if (portraitWidth == 0) {
                    portraitWidth = ll2.getWidth();
                    portraitHeight = all.getHeight() - dp2px(context, 17);
                }
            } else {
                if (landscapeWidth == 0) {
                    landscapeWidth = ll2.getWidth();
                    landscapeHeight = all.getHeight() - dp2px(context, 17);
                }
            }
            Log.e(TAG, "onWindowFocusChanged.width: " + width);
            Log.e(TAG, "onWindowFocusChanged.width1: " + portraitWidth);
            Log.e(TAG, "onWindowFocusChanged.width2: " + landscapeWidth);
            Log.e(TAG, "onWindowFocusChanged.height: " + height);
            Log.e(TAG, "onWindowFocusChanged.height1: " + portraitHeight);
            Log.e(TAG, "onWindowFocusChanged.height2: " + landscapeHeight);
            // Header widths are read here because getWidth returns 0 before the first layout pass.
            tv21Width = tv21.getWidth();
            tv22Width = tv22.getWidth();
            tv23Width = tv23.getWidth();
            tv24Width = tv24.getWidth();
            tv25Width = tv25.getWidth();
            tv26Width = tv26.getWidth();

            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter holds the same list and booleanList objects. Appending to them and
            // calling notifyDataSetChanged is enough to show new rows and check marks.
            adapter = new SelectedSubjectFromMajorAdapter(R.layout.item_selected_subject_from_major, list, booleanList);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a row child flips that row's checked flag, then the whole list is
                    // redrawn.
                    if (booleanList.get(position)) {
                        booleanList.set(position, false);
                    } else {
                        booleanList.set(position, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setWidth(tv21Width, tv22Width, tv23Width, tv24Width, tv25Width, tv26Width);
            recyclerView.setAdapter(adapter);
            Log.e(TAG, "onWindowFocusChanged11111: pp" + scrollPosition);
            // Returns to the first visible row saved at an earlier focus change, so a rebuild
            // after rotation keeps the reading position.
            recyclerView.scrollToPosition(scrollPosition);
            closeDialog();
        } else {
            Log.e(TAG, "onWindowFocusChanged2222: pp" + scrollPosition);
            // On later focus changes the first visible row is saved for the next rebuild to scroll
            // back to.
            scrollPosition = linearLayoutManager.findFirstVisibleItemPosition();
            adapter.notifyDataSetChanged();
            closeDialog();
        }
        focusCount++;
    }

    /**
     * Saved scroll row, and the count of focus changes since the last adapter build.
     */
    int scrollPosition;
    int focusCount = 0;

    @OnClick({R.id.ll_academy_area, R.id.ll_academy_type, R.id.ll_academy_of_the_label, R.id.ll_academy_affiliated, R.id.button, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_academy_area:
                // selected is true while a filter reload is still in flight.
                if (!selected) {
                    showPickerView(0, "所在区域");
                } else {
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_type:
                if (!selected) {
                    showPickerView(1, "院校类型");
                } else {
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_of_the_label:
                if (!selected) {
                    showPickerView(2, "院校标签");
                } else {
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_academy_affiliated:
                if (!selected) {
                    showPickerView(3, "隶属部门");
                } else {
                    Toast.makeText(context, "数据加载中...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.button:
                // Joins the subject ranges of checked rows. A comma is added before every
                // checked row after the first.
                String subjectsRange = "";
                num = 0;
                for (int i = 0; i < booleanList.size(); i++) {
                    if (booleanList.get(i)) {
                        num++;
                        if (num > 1) {
                            subjectsRange = subjectsRange + "," + list.get(i).getSelectSubjectRange();
                        } else {
                            subjectsRange = subjectsRange + list.get(i).getSelectSubjectRange();
                        }
                    }
                }
                // Opens the next screen only when at least one row is checked. It forwards the
                // incoming id and professionTotalNum (0 if absent) with the joined ranges and the
                // count.
                if (num > 0) {
                    startActivity(new Intent(context, SelectSubjectFromMajorExamineActivity.class)
                            .putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("selectSubjectRange", subjectsRange)
                            .putExtra("num", num)
                            .putExtra("professionTotalNum", getIntent().getIntExtra("professionTotalNum", 0))
                    );
                    Log.e(TAG, "id: " + getIntent().getStringExtra("id"));
                } else {
                    Toast.makeText(context, "至少添加一个专业哦~", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void showPickerView(final int type, String where) { // 弹出选择器
        OptionsPickerView view = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // type chooses which list and filter the picked index writes. Index 0 clears the
                // filter and restores the placeholder label. For example, type 0 with options1 = 2
                // sets province to provinceList.get(2), which is AppData.provinceList.get(1).
                if (type == 0) {
                    if (options1 == 0) {
                        province = "";
                        tvArea.setText("所在地区");
                    } else {
                        province = provinceList.get(options1);
                        tvArea.setText(province);
                    }
                } else if (type == 1) {
                    if (options1 == 0) {
                        collegeType = "";
                        tvType.setText("院校分类");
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
                        tvSubjection.setText("隶属部门");
                    } else {
                        department = departmentList.get(options1);
                        tvSubjection.setText(department);
                    }
                }
                // Any choice, even re-picking the same value, discards the loaded rows and flags
                // and reloads page 1. It passes from = 1, so success only notifies the adapter and
                // does not call initWidget again.
                selected = true;
                booleanList.clear();
                list.clear();
                currentPage = 1;
                findUnreadInfoSystemAndNoSystem(1);
            }
        }).setTitleText(where).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The list shown must match type, so the callback's index lookup reads the same list the
        // user picked from.
        if (type == 0) {
            view.setPicker(provinceList);
        } else if (type == 1) {
            view.setPicker(collegeTypeList);
        } else if (type == 2) {
            view.setPicker(collegeLabelList);
        } else if (type == 3) {
            view.setPicker(departmentList);
        }
        view.show();
    }

    public void findUnreadInfoSystemAndNoSystem(final int from) {

        AppData.isShowing = false;
        createLoadingDialog(context, "加载中...");

        Params params = new Params(API.API_BASE + API.newGaokaoFindProfession);
        // The intent id is sent as privinceId, and unset filters go as empty strings. pageSize is
        // fixed at 10, so each load-more adds at most ten rows.
        params.addParam("privinceId", getIntent().getStringExtra("id"));
        params.addParam("currentPage", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("province", province);
        params.addParam("universityType", collegeType);
        params.addParam("universityLabel", collegeLabel);
        params.addParam("department", department);

        ((PostRequest.PostRequestF) RxNet.post(API.newGaokaoFindProfession, params)
                .headers(AppData.paramsToken).baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindProfession, List<FindProfession.DataBean>>() {
                    // Maps the raw response. Data is returned only when status is "SUCCESS". A
                    // code equal to AppData.ErrorCode clears the stored "user" preferences, sets
                    // AppData.TokenFals and replaces this screen with LoginActivity. Any other
                    // failure toasts the message if there is one. Every non-success path returns
                    // null.
                    @Override
                    public List<FindProfession.DataBean> apply(@NonNull FindProfession findProfession) throws Exception {
                        if (findProfession.getStatus().equals("SUCCESS")) {
                            return findProfession.getData();
                        } else if (findProfession.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        } else if (findProfession.getMsg() != null) {
                            Toast.makeText(context, findProfession.getMsg().toString(), Toast.LENGTH_SHORT).show();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindProfession.DataBean> findProfession) {
                        // Clears the in-flight flag so the filter pickers open again.
                        selected = false;
                        if (findProfession.size() > 0) {
                            // Sensor-driven rotation is enabled only once at least one page of
                            // rows has arrived.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            list.addAll(findProfession);
                            for (FindProfession.DataBean bean : findProfession) {
                                booleanList.add(false);
                            }
                            // On the first load, initWidget sets the title, button and listeners,
                            // and the adapter is built later at focus time. On later loads the
                            // adapter already exists and just refreshes.
                            if (from == 0) {
                                initWidget(0);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            Log.e(TAG, "onSuccess: " + findProfession.size());
                        } else {
                            if (from == 0) {
                                initWidget(0);
                            }
                            // An empty page shows the item_error empty view. The null check covers
                            // a response arriving before the adapter is built at first focus.
                            if (adapter != null) {
                                adapter.setEmptyView(R.layout.item_error, recyclerView);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        selected = false;
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (adapter != null) {
                            adapter.setEmptyView(R.layout.item_error, recyclerView);
                            adapter.notifyDataSetChanged();
                        }
                        Log.e("token", "onError: " + throwable);
                        // initWidget also runs on error, so the title, button and listeners are
                        // set up even when the first load fails.
                        initWidget(1);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the current resources. Resetting focusCount makes the next
        // onWindowFocusChanged re-measure and rebuild the adapter.
        int mConfiguration = this.getResources().getConfiguration().orientation; //获取屏幕方向
        if (mConfiguration == Configuration.ORIENTATION_PORTRAIT) {
            focusCount = 0;
            Log.e(TAG, "ORIENTATION_PORTRAIT.width1: " + portraitWidth);
            Log.e(TAG, "ORIENTATION_PORTRAIT.width: " + width);
            Log.e(TAG, "ORIENTATION_PORTRAIT.width1: " + portraitWidth);
            Log.e(TAG, "ORIENTATION_PORTRAIT.width2: " + landscapeWidth);
            Log.e(TAG, "ORIENTATION_PORTRAIT.height: " + height);
            Log.e(TAG, "ORIENTATION_PORTRAIT.height1: " + portraitHeight);
            Log.e(TAG, "ORIENTATION_PORTRAIT.height2: " + landscapeHeight);
            isPortrait = true;
            // Portrait restores ll2 and the refresh layout to the width captured in portrait and
            // uses 16dp vertical padding.
            LinearLayout.LayoutParams ll_param2 = (LinearLayout.LayoutParams) ll2.getLayoutParams();
            ll_param2.width = portraitWidth;
            ll2.setLayoutParams(ll_param2);

            LinearLayout.LayoutParams smartRefreshLayout_param = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            smartRefreshLayout_param.width = portraitWidth;
            smartRefreshLayout.setLayoutParams(smartRefreshLayout_param);

            ll.setPadding(0,dp2px(context,16),0,dp2px(context,16));

        } else if (mConfiguration == Configuration.ORIENTATION_LANDSCAPE) {
            focusCount = 0;
            isPortrait = false;
            Log.e(TAG, "ORIENTATION_LANDSCAPE.width: " + width);
            Log.e(TAG, "ORIENTATION_LANDSCAPE.width1: " + portraitWidth);
            Log.e(TAG, "ORIENTATION_LANDSCAPE.width2: " + landscapeWidth);
            Log.e(TAG, "ORIENTATION_LANDSCAPE.height: " + height);
            Log.e(TAG, "ORIENTATION_LANDSCAPE.height1: " + portraitHeight);
            Log.e(TAG, "ORIENTATION_LANDSCAPE.height2: " + landscapeHeight);
            // Landscape sets both widths to portraitHeight, the portrait height of all minus 17dp,
            // and shrinks the vertical padding to 9dp.
            LinearLayout.LayoutParams ll2_param = (LinearLayout.LayoutParams) ll2.getLayoutParams();
            ll2_param.width = portraitHeight;
            ll2.setLayoutParams(ll2_param);

            LinearLayout.LayoutParams smartRefreshLayout_param = (LinearLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            smartRefreshLayout_param.width = portraitHeight;
            smartRefreshLayout.setLayoutParams(smartRefreshLayout_param);
            ll.setPadding(0,dp2px(context,9),0,dp2px(context,9));
        }
    }
    /**
     * Converts dp to pixels with the display density, truncated by the int cast. For example, 17dp
     * at density 2.75 gives 46.75, which becomes 46.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }
}
