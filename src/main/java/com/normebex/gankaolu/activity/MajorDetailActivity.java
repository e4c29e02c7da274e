/*
 * Shows a major's detail screen with two swipeable pages, an introduction and a list of
 * institutions, under a tab strip. The major's code always comes from the launching Intent and
 * goes into the shared AppData.MAJORID. When the Intent also carries the major's name, the pages
 * are built at once from the Intent; otherwise a POST request fetches the names first. initWidget
 * must run only after major and subject hold their final values, because the institutions page is
 * given major when it is created and the header labels are set from both. initWidget ends by
 * calling initMagicIndicator, which ties the tab strip to the ViewPager.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.CareerPlanning.CareerPlanningTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.ProfessionDetailed;
import com.normebex.gankaolu.fragment.FindMajor.MajorDetail.AcademyFragment;
import com.normebex.gankaolu.fragment.FindMajor.MajorDetail.DetailFragment;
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
 * 描述：专业详情页面
 */

public class MajorDetailActivity extends BaseActivity {

    @BindView(R.id.imgBtn_back)
    ImageButton imgBtnBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles in page order. They are matched by position with fragmentList, so index 0 must
     * stay the detail page and index 1 the institutions page, and both lists must keep the same
     * length.
     */
    private final static String[] CHANNELS = new String[]{"专业介绍","开设院校"};
    /**
     * Wraps CHANNELS for the navigator adapter, whose getCount and getTitleView read titles by
     * index.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Filled from the Intent extras or from the detail response before initWidget runs;
     * getStringExtra can replace the empty default with null.
     */
    String major = "";
    String subject = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_detail);
        // Views must be bound before initData, because initData can reach initWidget at once, and
        // initWidget writes to tvName, tvType and viewPager.
        ButterKnife.bind(this);
        initData();
    }

    public void initWidget() {
        fragmentList.add(new DetailFragment());
        // The institutions page is handed the major name as it stands at this moment.
        fragmentList.add(new AcademyFragment(major));
        tvType.setText(subject);
        tvName.setText(major);
        viewPager.setAdapter(new CareerPlanningTabAdapter(getSupportFragmentManager(), fragmentList,CHANNELS));
        initMagicIndicator();
    }

    public void initData() {
        // The code extra is kept in shared static state, and findProfessionDetailed later sends it
        // as threeLevelCode.
        AppData.MAJORID = getIntent().getStringExtra("code");
        major = getIntent().getStringExtra("major");
        subject = getIntent().getStringExtra("subject");
        // A missing or empty major name means the Intent carried only the code, so the names are
        // fetched before the pages are built. For example, an Intent with code set and no major
        // extra takes the network path.
        if (major==null || major.length()==0){
            findProfessionDetailed();
        }else {
            initWidget();
        }
    }

    public void findProfessionDetailed () {
        Params params = new Params(API.API_BASE + API.findProfessionDetailed);
        params.addParam("threeLevelCode",AppData.MAJORID);
        RxNet.post(API.API_BASE + API.findProfessionDetailed, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ProfessionDetailed, ProfessionDetailed.DataBean>() {
                    // Runs on the raw response. A SUCCESS status yields the data bean for
                    // onSuccess; any other status yields null. When the code equals
                    // AppData.ErrorCode, it also clears the stored user preferences, raises
                    // TokenFals, sends the user to LoginActivity and closes this screen.
                    @Override
                    public ProfessionDetailed.DataBean apply(@NonNull ProfessionDetailed report) throws Exception {
                        if (report.getStatus().equals("SUCCESS")) {
                            return  report.getData();
                        } else {
                            if (report.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(MajorDetailActivity.this,LoginActivity.class));
                                finish();
                            }
                            return null;
                        }
                    }
                    @Override
                    public void onSuccess(ProfessionDetailed.DataBean dataBean) {
                        // Pages are built only when the description is non-empty; otherwise the
                        // labels stay as they were and the ViewPager has no adapter.
                        if (dataBean.getDescribetion()!=null && dataBean.getDescribetion().length()>0){
                            major = dataBean.getThreeLevelName();
                            subject = dataBean.getOneLevelName();
                            tvType.setText(subject);
                            tvName.setText(major);
                            // initWidget sets the labels again from the same fields and creates
                            // the fragments with the fetched major name.
                            initWidget();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the pages are still built, using whatever major and
                        // subject came from the Intent.
                        initWidget();
                    }
                });

    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode, together with a title weight of 1.0 per tab, spreads the two titles evenly
        // across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own page position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A short line, 2 dp tall and 5 dp wide, is drawn under the selected title in the
                // same blue as the title text.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#1159A3"));
                return indicator;

            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return  1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the ViewPager's scroll and page changes to the indicator, so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.imgBtn_back)
    public void onViewClicked() {
        finish();
    }

}
