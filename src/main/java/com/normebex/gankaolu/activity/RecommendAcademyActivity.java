/*
 * Lets the user pick a score, subject, year and admission batch, then fetches school
 * recommendations from the server and shows them in three tabs. onCreate binds the views, initData
 * loads defaults from AppData and the "user" preferences, initWidget picks one of two fragment
 * trios by the "i" intent extra and slides the filter panel open, and getBatchByProvinceList fills
 * the batch picker. The start button checks the inputs and clears the three result lists before
 * useRecommendUniversity runs. That call returns an id, which then drives three
 * getRecommendUniversity calls, one per tab index 0 to 2. The public string fields, the three bean
 * lists and scenario are shared by all of these steps.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.TabAdapter.RecommendAcademyTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.BatchByProvinceListBean;
import com.normebex.gankaolu.bean.modle.RecommendUniversity;
import com.normebex.gankaolu.fragment.Recommend.GuaranteeFragment;
import com.normebex.gankaolu.fragment.Recommend.ReliableFragment;
import com.normebex.gankaolu.fragment.Recommend.SprintFragment;
import com.normebex.gankaolu.fragment.RiskAssessment.GuaranteeFragment1;
import com.normebex.gankaolu.fragment.RiskAssessment.ReliableFragment1;
import com.normebex.gankaolu.fragment.RiskAssessment.SprintFragment1;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AnimationUtil;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 高考推荐院校
 */

public class RecommendAcademyActivity extends BaseActivity {

    /**
     * Tab titles used by both the pager adapter and, through mDataList, the indicator; index 0, 1,
     * 2 matches the fragment order in fragmentList and the i argument of getRecommendUniversity.
     */
    private final static String[] CHANNELS = new String[]{"冲刺推荐", "稳妥推荐", "保底推荐"};//标题
    /**
     * Selected-title colors read as colors[index] in getTitleView, so this array must be at least
     * as long as CHANNELS or the indicator throws an index error.
     */
    String[] colors = {"#ff3000", "#ff8400", "#1159A3"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Endpoint path set just before each request in getRecommendUniversity and
     * useRecommendUniversity, and read right away by RxNet.post.
     */
    public String url;
    /**
     * This default survives only when AppData.yearList is empty; otherwise initData replaces it
     * with the list's first entry.
     */
    public String year = "2018";
    public String province = "";
    public String subject = "";
    public String score = "";
    /**
     * batch1 holds the shown batch name and batch2 the query value taken from the same picker
     * index; picking a new year resets batch1 so a batch must be chosen again.
     */
    public String batch1 = "";
    public String batch2 = "";

    @BindView(R.id.et_score)
    EditText etScore;


    /**
     * True while the filter panel llShow is slid into view; every open or close flips it together
     * with the animation and the viewBg overlay.
     */
    boolean show = false;
    boolean pending = false;
    boolean queryStarted = false;//查询

    @BindView(R.id.ll_tv_show)
    RelativeLayout llTvShow;
    @BindView(R.id.show_ll)
    LinearLayout llShow;
    @BindView(R.id.view_bg)
    View viewBg;

    @BindView(R.id.view_year)
    View viewYear;
    @BindView(R.id.view_batch)
    View viewBatch;

    @BindView(R.id.time_tv)
    TextView timeTv;

    /**
     * Read from the "i" intent extra, default 0; it picks both the fragment trio and the pair of
     * endpoints used for a query.
     */
    int scenario;//0:风险评估，1:智能选学校
    int position;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.ll_year)
    LinearLayout llYear;

    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.ll_batch)
    LinearLayout llBatch;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_start)
    Button btnStart;

    /**
     * Picker sources; batchList1 and batchList2 are filled in step so that index k in one matches
     * index k in the other.
     */
    private List<String> subjectList;//科目
    private List<String> batchList1;//批次
    private List<String> batchList2;//批次
    private List<String> yearList;//年份

    /**
     * Filled in initWidget with exactly one trio of fragments, in tab order.
     */
    private List<Fragment> fragmentList;//fragment集合
    SprintFragment sprintFragment;//冲刺
    ReliableFragment reliableFragment;//可靠
    GuaranteeFragment guaranteeFragment;//保证
    SprintFragment1 sprintFragment1;//冲刺
    ReliableFragment1 reliableFragment1;//可靠
    GuaranteeFragment1 guaranteeFragment1;//保证


    /**
     * Set to this in initData and used by the network callbacks for dialogs, toasts and intents.
     */
    Context context;
    /**
     * Remaining query count from the "time" intent extra; it drops by one each time a sprint-tab
     * result arrives.
     */
    int time;

    /**
     * Result lists per tab. onSuccess appends with addAll, so the start button clears them first,
     * or a second query would append to the first.
     */
    ArrayList<RecommendUniversity.DataBean.RecommendUniversityVoListBean> sprintBeanList = new ArrayList<>();//冲刺
    ArrayList<RecommendUniversity.DataBean.RecommendUniversityVoListBean> guaranteeBeanList = new ArrayList<>();//保证
    ArrayList<RecommendUniversity.DataBean.RecommendUniversityVoListBean> safeBeanList = new ArrayList<>();//可靠

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before initWidget, because initWidget adds the fragment instances
        // created there, and before getBatchByProvinceList, which needs context, year and
        // province.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_academy);
        ButterKnife.bind(this);
        initData();
        initWidget();
        getBatchByProvinceList();
    }

    public void initData() {
        context = this;
        fragmentList = new ArrayList<>();
        yearList = new ArrayList<>();
        subjectList = new ArrayList<>();
        batchList1 = new ArrayList<>();
        batchList2 = new ArrayList<>();
        yearList.addAll(AppData.yearList);
        subjectList.addAll(AppData.subjectList);
        province = AppData.Province;
        score = String.valueOf(SPUtils.getInstance("user").getInt("score"));
        // Subject starts fixed rather than read from preferences; the subject picker can change
        // it.
        subject = "理科";
        // Guards an empty AppData.yearList, in which case year keeps its field default.
        if (AppData.yearList.size() > 0) {
            year = AppData.yearList.get(0);
        }
        sprintFragment = new SprintFragment();
        reliableFragment = new ReliableFragment();
        guaranteeFragment = new GuaranteeFragment();
        sprintFragment1 = new SprintFragment1();
        reliableFragment1 = new ReliableFragment1();
        guaranteeFragment1 = new GuaranteeFragment1();
        time = getIntent().getIntExtra("time", 0);//剩余次数
    }

    public void initWidget() {
        scenario = getIntent().getIntExtra("i", 0);
        // Scenario 0 uses the "1" fragment trio; any other value uses the plain trio and also
        // shows the year row.
        if (scenario == 0) {
            llTvShow.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            title.setText("风险评估");
            fragmentList.add(sprintFragment1);
            fragmentList.add(reliableFragment1);
            fragmentList.add(guaranteeFragment1);
        } else {
            title.setText("智能选学校");
            fragmentList.add(sprintFragment);
            fragmentList.add(reliableFragment);
            fragmentList.add(guaranteeFragment);
            llTvShow.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            llYear.setVisibility(View.VISIBLE);
            viewYear.setVisibility(View.VISIBLE);
        }

        tvArea.setText(province);
        tvSubject.setText(subject);
        tvYear.setText(year);
        etScore.setText(score);
        // With three pages, an off-screen limit of 3 keeps every page retained instead of
        // destroyed when scrolled away, so results can be pushed to all three tabs.
        viewPager.setAdapter(new RecommendAcademyTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        viewPager.setOffscreenPageLimit(3);
        initMagicIndicator();

        // The filter panel opens on entry, so show starts true to match.
        show = true;
        AnimationUtil.with().topMoveToViewLocation(llShow, 500);
        viewBg.setVisibility(View.VISIBLE);
        timeTv.setText("剩余次数：" + time);
    }

    /**
     * Loads the batch options for the current year and province; the loading dialog opened here is
     * closed in both onSuccess and onError.
     */
    public void getBatchByProvinceList() {
        createLoadingDialog(context, "正在加载...");
        Params params = new Params(API.API_BASE + API.getBatchByProvinceList);//请求类封装
        params.addParam("year", year);//年份
        params.addParam("province", province);//省份
        PostRequest.PostRequestF call = RxNet.post(API.API_BASE + API.getBatchByProvinceList, params).headers(AppData.paramsToken).baseUrl(API.API_BASE);
        call.request(new AsyncCallBack<BatchByProvinceListBean, List<BatchByProvinceListBean.DataBean>>() {
            @Override
            public List<BatchByProvinceListBean.DataBean> apply(@NonNull BatchByProvinceListBean batchByProvinceListBean) throws Exception {
                // A SUCCESS status passes the data on. A code equal to AppData.ErrorCode clears
                // the "user" preferences, sets the token flag, opens LoginActivity and finishes.
                // Every other case returns null.
                if (batchByProvinceListBean.getStatus().equals("SUCCESS")) {
                    return batchByProvinceListBean.getData();
                } else if (batchByProvinceListBean.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(List<BatchByProvinceListBean.DataBean> dataBeans) {
                // Both lists are cleared and refilled from the same DataBean each round, which
                // keeps their indexes paired for the batch picker.
                batchList1.clear();
                batchList2.clear();
                // An empty reply shows a toast and leaves both lists empty, so the batch picker
                // then offers nothing.
                if (dataBeans.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        batchList1.add(dataBeans.get(i).getShowName());

                        batchList2.add(dataBeans.get(i).getQueryValue());
                        Log.e(TAG, "onSuccess: " + i + ":" + dataBeans.get(i).getShowName());
                    }
                } else {
                    toastLong("该省份暂无批次数据");
                }
                closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "访问失败，请退出重试", Toast.LENGTH_SHORT).show();
                closeDialog();
            }
        });
    }

    @OnClick({R.id.ll_year, R.id.ll_area, R.id.ll_batch, R.id.ll_subject, R.id.btn_start, R.id.ll_tv_show, R.id.view_bg, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_year:
                // Picker type codes: 0 is year, 2 is subject and 3 is batch; type 1 is never sent
                // from here.
                showPickerView(0);
                break;
            case R.id.ll_subject:
                showPickerView(2);
                break;
            case R.id.ll_batch:
                showPickerView(3);
                break;
            case R.id.ll_tv_show:
                // Tapping the header toggles the panel between open and closed.
                if (show) {
                    show = false;
                    AnimationUtil.with().moveToViewTop(llShow, 500);
                    viewBg.setVisibility(View.GONE);
                } else {
                    show = true;
                    AnimationUtil.with().topMoveToViewLocation(llShow, 500);
                    viewBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_bg:
                // Tapping the dim background only closes the panel and never opens it.
                if (show) {
                    show = false;
                    AnimationUtil.with().moveToViewTop(llShow, 500);
                    viewBg.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_start:
                // A query is allowed only while the remaining count is above zero.
                if (time > 0) {
                    score = etScore.getText().toString();
                    subject = tvSubject.getText().toString();
                    // Score and batch1 must each be at least two characters, so a score of "9" is
                    // rejected and "95" passes; the "请选择批次" placeholder that a year change leaves
                    // behind is cleared from batch1 too.
                    if (score != null && score.length() > 1) {
                        if (batch1 != null && batch1.length() > 1) {
                            if (show) {
                                show = false;
                                AnimationUtil.with().moveToViewTop(llShow, 500);
                                viewBg.setVisibility(View.GONE);
                            }
                            // Clear the previous results before the three new tab requests start
                            // to append.
                            guaranteeBeanList.clear();
                            safeBeanList.clear();
                            sprintBeanList.clear();
                            queryStarted = true;
                            useRecommendUniversity();
                        } else {
                            Toast.makeText(this, "批次不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "分数不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no count left, close the panel, show a toast, return result code 7 to
                    // the caller and finish.
                    if (show) {
                        show = false;
                        AnimationUtil.with().moveToViewTop(llShow, 500);
                        viewBg.setVisibility(View.GONE);
                    }
                    Toast.makeText(RecommendAcademyActivity.this, "剩余测试次数不足，重新购买后才可继续测试", Toast.LENGTH_SHORT).show();
                    setResult(7);
                    finish();
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    /**
     * Builds a new picker on each call. The listener maps options1, the chosen index, back into
     * the same list that was passed to setPicker for that type.
     */
    private void showPickerView(int type) {
        OptionsPickerView pvOptions =
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (type == 0) {
                            // A new year reloads batches for that year, resets the batch label and
                            // clears batch1 so the old batch can't be reused; batch2 keeps its old
                            // value until a batch is picked.
                            year = yearList.get(options1);
                            tvYear.setText(year);
                            getBatchByProvinceList();
                            tvBatch.setText("请选择批次");
                            batch1="";
                        } else if (type == 1) {

                        } else if (type == 2) {
                            subject = subjectList.get(options1);
                            tvSubject.setText(subject);
                        } else if (type == 3 && options1 < batchList1.size()) {
                            // The same index reads the display name and the query value, relying
                            // on the paired order built in getBatchByProvinceList.
                            batch1 = batchList1.get(options1);
                            batch2 = batchList2.get(options1);
                            tvBatch.setText(batch1);
                        }
                    }
                })
                        .setTitleText("请选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();
        // Type 1 gets no option list, and the listener does nothing for it.
        if (type == 0) {
            pvOptions.setPicker(yearList);//级别
        } else if (type == 2) {
            pvOptions.setPicker(subjectList);//级别
        } else if (type == 3) {
            pvOptions.setPicker(batchList1);//级别
        }

        pvOptions.show();
    }

    /**
     * Builds the tab strip above the pager and links the two, so a swipe moves the indicator and a
     * title tap moves the pager.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width; getTitleWeight gives each an equal
        // share of 1.0.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor(colors[index]));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that title's index.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                // One line color per page, the same three colors as the titles.
                indicator.setColors(Color.parseColor("#ff3000"), Color.parseColor("#ff8400"), Color.parseColor("#1159A3"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Draws a divider between titles but not at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(this.getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Fetches one tab's list. i is the tab index sent as type i + 1, so i = 2 sends type "3" and
     * fills guaranteeBeanList. str is the id returned by useRecommendUniversity.
     */
    public void getRecommendUniversity(final int i, final String str) {
        // Re-reads the fields from the labels, so batch1 becomes whatever tvBatch shows at this
        // moment.
        province = tvArea.getText().toString();
        year = tvYear.getText().toString();
        batch1 = tvBatch.getText().toString();
        Params params = new Params();
        if (scenario == 0) {//0:风险评估，1:智能选学校
            url = API.findUniversityRiskAssessment;//风险评估推荐
            params.addParam("type", String.valueOf(i + 1));
            params.addParam("id", str);//返回参数
        } else {
            url = API.findUniversityIntelligentSelect;//智能选学校推荐
            params.addParam("type", String.valueOf(i + 1));
            params.addParam("id", str);//返回参数
            // Intelligent select also sends empty college province and type filters.
            params.addParam("collegeProvince", "");
            params.addParam("collegeType", "");
        }
        Log.e(TAG, "getRecommendUniversity.params: " + params);
        PostRequest.PostRequestF call = RxNet.post(url, params).headers(AppData.paramsToken).baseUrl(API.API_BASE);
        call.request(new AsyncCallBack<RecommendUniversity, RecommendUniversity.DataBean>() {
            @Override
            public RecommendUniversity.DataBean apply(@NonNull RecommendUniversity recommendUniversity) throws Exception {
                // Besides the SUCCESS and login-expiry handling used elsewhere, any failure here
                // also shows the server message before returning null.
                if (recommendUniversity.getStatus().equals("SUCCESS")) {
                    return recommendUniversity.getData();
                } else if (recommendUniversity.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                ToastUtils.showShort(recommendUniversity.getMsg().toString());
                return null;
            }

            @Override
            public void onSuccess(RecommendUniversity.DataBean dataBean) {
                Log.e(TAG, "getYear: " + dataBean.getYear());
                Log.e(TAG, "getBatch: " + dataBean.getBatch());
                // Each scenario writes to its own fragment trio. Only i == 0 lowers time, so one
                // query of three calls costs one use: 3 becomes 2 when the sprint result arrives.
                if (scenario == 1) {//智能选学校
                    if (i == 0) {
                        // Appends to the cleared list, then pushes the whole list to the tab with
                        // mode 0.
                        sprintBeanList.addAll(dataBean.getRecommendUniversityVoList());
                        sprintFragment.refresh(0, sprintBeanList);
                        time--;
                        timeTv.setText("剩余次数：" + time);
                    } else if (i == 1) {
                        safeBeanList.addAll(dataBean.getRecommendUniversityVoList());
                        reliableFragment.refresh(0, safeBeanList);
                    } else {
                        guaranteeBeanList.addAll(dataBean.getRecommendUniversityVoList());
                        guaranteeFragment.refresh(0, guaranteeBeanList);
                    }
                } else {//风险评估
                    if (i == 0) {
                        sprintBeanList.addAll(dataBean.getRecommendUniversityVoList());
                        sprintFragment1.refresh(0, sprintBeanList);
                        time--;
                        timeTv.setText("剩余次数：" + time);
                    } else if (i == 1) {
                        safeBeanList.addAll(dataBean.getRecommendUniversityVoList());
                        reliableFragment1.refresh(0, safeBeanList);
                    } else {
                        guaranteeBeanList.addAll(dataBean.getRecommendUniversityVoList());
                        guaranteeFragment1.refresh(0, guaranteeBeanList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e);
                // On failure the matching tab gets mode 1 with its current list; the sprint tab
                // goes through initWidget, the others through refresh.
                if (scenario == 0) {//风险评估
                    if (i == 0) {
                        sprintFragment1.initWidget(1, sprintBeanList);
                    } else if (i == 1) {
                        reliableFragment1.refresh(1, safeBeanList);
                    } else {
                        guaranteeFragment1.refresh(1, guaranteeBeanList);
                    }
                } else {
                    if (i == 0) {
                        sprintFragment.initWidget(1, sprintBeanList);
                    } else if (i == 1) {
                        reliableFragment.refresh(1, safeBeanList);
                    } else {
                        guaranteeFragment.refresh(1, guaranteeBeanList);
                    }
                }
            }
        });
    }

    /**
     * First step of a query: sends the user's inputs, and the reply's data becomes the id that the
     * three tab requests use.
     */
    public void useRecommendUniversity() {
        province = tvArea.getText().toString();
        year = tvYear.getText().toString();
        batch1 = tvBatch.getText().toString();
        Params params = new Params();
        // Risk assessment sends batch2 as batch and batch1 as showBatch, with no year; intelligent
        // select sends the year and uses batch1 as batch.
        if (scenario == 0) {//0:风险评估，1:智能选学校
            url = API.useUniversityRiskAssessment;//风险评估
            params.addParam("userScore", score);
            params.addParam("userSubject", subject);
            params.addParam("userProvince", province);
            params.addParam("batch", batch2);
            params.addParam("showBatch", batch1);
        } else {
            url = API.useUniversityIntelligentSelect;//智能选学校
            params.addParam("userScore", score);
            params.addParam("userSubject", subject);
            params.addParam("userProvince", province);
            params.addParam("year", year);
            params.addParam("batch", batch1);
        }
        Log.e(TAG, "useRecommendUniversity.params: " + params);
        PostRequest.PostRequestF call = RxNet.post(url, params).headers(AppData.paramsToken).baseUrl(API.API_BASE);
        call.request(new AsyncCallBack<Base, Base>() {
            @Override
            public Base apply(@NonNull Base base) throws Exception {
                if (base.getStatus().equals("SUCCESS")) {
                    return base;
                } else if (base.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                ToastUtils.showShort(base.getMsg().toString());
                return null;
            }

            @Override
            public void onSuccess(final Base base) {
                // 依次查询冲刺、稳妥、保底三类推荐
                for (int i = 0; i < 3; i++) {
                    // The three requests are issued back to back and their replies may arrive in
                    // any order; each writes only to its own list and fragment, so order doesn't
                    // matter.
                    getRecommendUniversity(i, base.getData().toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // If the first step fails, all three tabs of the active trio are put into mode 1.
                if (scenario == 0) {
                    sprintFragment1.initWidget(1, sprintBeanList);
                    reliableFragment1.refresh(1, safeBeanList);
                    guaranteeFragment1.refresh(1, guaranteeBeanList);
                } else {
                    sprintFragment.initWidget(1, sprintBeanList);
                    reliableFragment.refresh(1, safeBeanList);
                    guaranteeFragment.refresh(1, guaranteeBeanList);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
