/*
 * Shows three recommendation tabs, each one a fragment, in a ViewPager with a MagicIndicator tab
 * strip above it. onCreate binds the views and fills fragmentList. initWidget then gives the
 * adapter that list and the CHANNELS titles, builds the indicator and selects the page named by
 * the "index" extra. ViewPagerHelper.bind and the title click listeners keep the strip and the
 * pager in step. Of the clicks sent to onViewClicked, only the back button acts.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.TabAdapter.RecommendAcademyTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.fragment.Recommend.GuaranteeFragment;
import com.normebex.gankaolu.fragment.Recommend.ReliableFragment;
import com.normebex.gankaolu.fragment.Recommend.SprintFragment;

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

public class RiskAssessmentDetailActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles share indexes with fragmentList, so both must stay in the same order: index 0 sprint,
     * 1 reliable, 2 guarantee.
     */
    private final static String[] CHANNELS = new String[]{"冲刺推荐", "稳妥推荐", "保底推荐"};
    /**
     * A fixed-size list view over CHANNELS; it supplies the title count and the text for each tab
     * title.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_recommend_academy layout, which must contain every id bound in this
        // class.
        setContentView(R.layout.activity_recommend_academy);
        ButterKnife.bind(this);
        // initData must run before initWidget, since the adapter is built from fragmentList.
        initData();
        initWidget();
    }


    public void initWidget() {

        viewPager.setAdapter(new RecommendAcademyTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
        // A missing "index" extra falls back to 0, the first tab; an index of 2 opens the third
        // page.
        viewPager.setCurrentItem(getIntent().getIntExtra("index",0));

    }

    public void initData() {

        // The order of these adds must match CHANNELS, because the adapter pairs fragments and
        // titles by position.
        fragmentList.add(new SprintFragment());
        fragmentList.add(new ReliableFragment());
        fragmentList.add(new GuaranteeFragment());
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width; with getTitleWeight returning 1,
        // each of the three titles gets an equal third.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check returns 0 titles if the list is missing, so the strip would then
                // be empty.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal grey to the selected blue
                // as the pages are swiped.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index makes a tap on a title select the matching page, and
                        // the indicator follows through the helper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws an underline 1dp high and 5dp wide, converted to pixels for the current
                // screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#1159A3"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The title container is read after setNavigator has attached the navigator to the
        // indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws a divider only between titles, so three titles get two
        // dividers.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.imgbtn_back, R.id.ll_area, R.id.ll_subject, R.id.btn_start})
    public void onViewClicked(View view) {
        // Clicks on the area, subject and start views also arrive here, but no case matches them,
        // so they do nothing.
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
