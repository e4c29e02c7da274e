/*
 * Shows three recommendation tabs in a pager: sprint, reliable and guarantee picks, each backed by
 * a fragment. initData builds the fragment list. initWidget then hands that list and the CHANNELS
 * titles to the pager adapter, builds the tab strip and selects the starting page. initData must
 * therefore run first, or the adapter receives an empty list. The tab strip and pager are bound
 * together, so swiping and tapping titles stay in sync.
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

/**
 * Description:选校服务
 */
public class ChooseAcademyDetailActivity extends BaseActivity {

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
    String[] colors;

    ReliableFragment reliableFragment;
    SprintFragment sprintFragment;
    GuaranteeFragment guaranteeFragment;

    /**
     * Tab titles. Their order must match the order in which initData adds fragments, since index i
     * in both describes the same page.
     */
    private final static String[] CHANNELS = new String[]{"冲刺推荐", "稳妥推荐", "保底推荐"};
    /**
     * Fixed-size list over CHANNELS; the navigator adapter reads its count and titles from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Filled once in initData; a fragment's position in this list is its pager page index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_academy);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }


    public void initWidget() {
        viewPager.setAdapter(new RecommendAcademyTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
        // The "index" extra picks the opening tab, so 2 opens the guarantee page; without the
        // extra, the first tab is shown.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    public void initData() {
        colors = new String[]{};

        sprintFragment = new SprintFragment();
        reliableFragment = new ReliableFragment();
        guaranteeFragment = new GuaranteeFragment();

        // Added in CHANNELS order: sprint at 0, reliable at 1, guarantee at 2.
        fragmentList.add(sprintFragment);
        fragmentList.add(reliableFragment);
        fragmentList.add(guaranteeFragment);

    }


    private void initMagicIndicator() {


        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode stretches the titles across the strip instead of letting it scroll, and each
        // title's share comes from getTitleWeight.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Always 3 here, since mDataList is a fixed list over CHANNELS and is never
                // reassigned.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                // Each title shifts between the grey normal colour and the blue selected colour as
                // its page becomes current.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the indicator follows through the
                        // binding made at the end of initMagicIndicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // dip2px converts density-independent units to pixels, giving an underline 1dp
                // high and 5dp wide.
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#1159A3"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every title gets weight 1.0, so in adjust mode each takes a third of the strip.
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, so three tabs get two separators.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and selection events to the indicator; without this, the
        // strip would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.imgbtn_back, R.id.ll_area, R.id.ll_subject, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
}
