/*
 * Shows one teacher's profile above a two-tab pager: consultation times and examples of advised
 * students. onCreate runs a fixed order. initData reads the teacher id and builds the two
 * fragments. initWidget fills the header from the intent and attaches the pager and tab strip.
 * findConsultationInfo then posts the id and pushes the returned timetable into the first
 * fragment. The fragment list and CHANNELS must stay index-aligned, because
 * CareerPlanningTabAdapter takes the page count from the titles and each page from the list at the
 * same index.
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
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.CareerPlanning.CareerPlanningTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindConsultationInfo;
import com.normebex.gankaolu.fragment.VolunteerVip.Teacher.ExampleFragment;
import com.normebex.gankaolu.fragment.VolunteerVip.Teacher.TimeTableFragment;
import com.normebex.gankaolu.http.API;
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
 * 学长志愿-老师: one teacher of the volunteer service, for a user who has filled in the personal
 * information. The header comes from the extras img, name, describe, area, introduction and id
 * (the teacher id) that OneToOneActivity and VolunteerVipFillInInfoActivity pass; the pages are
 * the teacher's consultation timetable, loaded by findConsultationInfo and handed to
 * TimeTableFragment, and the examples of students advised.
 */
public class VolunteerVipTeacherActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles in page order: consultation time first, success cases second. Their number is
     * also the page count the pager adapter reports.
     */
    private static final String[] CHANNELS = new String[]{"咨询时间", "成功案例"};
    /**
     * The same titles as a list for the tab strip's adapter. Arrays.asList gives a fixed-size view
     * over CHANNELS, so adding to it throws.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Filled by initData. Index 0 must be the timetable page to match the first title.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept apart from the list so the request callbacks can reach the timetable page directly.
     */
    TimeTableFragment timeTableFragment;
    Context context;
    /**
     * The teacher id from the "id" extra, sent as teacherId. It is null if the extra is absent.
     */
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_vip_teacher);
        ButterKnife.bind(this);
        // initData must run before initWidget, because the pager adapter receives fragmentList and
        // Glide uses context, and both are set there.
        initData();
        initWidget();
        // Called after the pager is set up, so the timetable fragment is already in the adapter's
        // list when a reply arrives.
        findConsultationInfo();
    }

    private void initData() {
        context = this;
        id = getIntent().getStringExtra("id");
        timeTableFragment = new TimeTableFragment();
        fragmentList.add(timeTableFragment);
        fragmentList.add(new ExampleFragment());
    }

    private void initWidget() {
        // The school badge shows both while the photo loads and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)
                .error(R.drawable.school_badge);
        Glide.with(context).load(getIntent().getStringExtra("img")).apply(options).into(img);
        nameTv.setText(getIntent().getStringExtra("name"));
        tagTv.setText(getIntent().getStringExtra("describe"));
        areaTv.setText(getIntent().getStringExtra("area"));
        introduceTv.setText(getIntent().getStringExtra("introduction"));
        viewPager.setAdapter(new CareerPlanningTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width instead of scrolling. With
        // getTitleWeight returning 1, each of the two tabs gets half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, although the field is always assigned at
                // construction.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Colour-transition titles fade between the dark grey normal colour and the blue
                // selected colour as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The other direction, pager to
                        // indicator, comes from ViewPagerHelper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 5));
                linePagerIndicator.setColors(Color.parseColor("#1159A3"));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws the splitter drawable between the titles only, not before the first or after the
        // last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Must follow setNavigator: it forwards the pager's scroll and selection events to the
        // indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Loads the teacher's timetable; a failed request shows the timetable's error view.
     */
    public void findConsultationInfo() {
        createLoadingDialog(context, "加载中...");
        // Params is built with the full URL, but the post uses the relative path plus baseUrl.
        // Only teacherId is sent in the body.
        Params params = new Params(API.API_BASE + API.findConsultationInfo);
        params.addParam("teacherId", id);
        RxNet.post(API.findConsultationInfo, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindConsultationInfo, FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean>() {
                    @Override
                    public FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean apply(@NonNull FindConsultationInfo info) throws Exception {
                        // On SUCCESS the timetable DTO is returned. On the token-error code the
                        // stored "user" preferences are cleared, the global token flag is set, the
                        // sign-in screen opens and this screen finishes. Any other failure returns
                        // null.
                        if (info.getStatus().equals("SUCCESS")) {
                            return info.getData().getVolunteerVipContactProfessorDto();
                        } else if (info.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean dto) {
                        closeDialog();
                        // The date goes straight into the fragment's view. The morning and
                        // afternoon slot lists go to initWidget with state 0.
                        timeTableFragment.tvDate.setText(dto.getDate());
                        timeTableFragment.initWidget(0, dto.getAmTimeList(), dto.getPmTimeList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        // State 1 is passed with two empty lists rather than null, so the fragment
                        // always receives list objects.
                        timeTableFragment.initWidget(1, new ArrayList<FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean.AmTimeListBean>(),
                                new ArrayList<FindConsultationInfo.DataBean.VolunteerVipContactProfessorDtoBean.PmTimeListBean>());
                    }
                });
    }

    /**
     * The back button only closes the screen and sends no request.
     */
    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
