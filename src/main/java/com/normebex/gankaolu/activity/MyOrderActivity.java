/*
 * Shows the user's orders as three swipeable pages with a tab strip above them. onCreate first
 * builds the three fragments, then hands them and the CHANNELS titles to the pager adapter. It
 * then builds the MagicIndicator strip and links it to the pager, so taps on titles and swipes
 * move both together. Titles and fragments are matched by position only.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.CareerPlanning.CareerPlanningTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.fragment.MyOrder.AllFragment;
import com.normebex.gankaolu.fragment.MyOrder.FinishedFragment;
import com.normebex.gankaolu.fragment.MyOrder.UnfinishedFragment;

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
 * 我的订单: the user's orders in three tabs, all of them, the unfinished (unpaid) and the finished
 * ones; each page loads its own list and opens an order's detail.
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * This order must match the order of fragments in initData: title i labels page i.
     */
    private static final String[] CHANNELS = new String[]{"全部", "未完成", "已完成"};
    /**
     * A fixed-size list over CHANNELS that supplies the tab count and the tab text to the
     * navigator.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // initData must run before initWidget because the pager adapter is built from
        // fragmentList.
        initData();
        initWidget();
    }

    private void initData() {
        fragmentList.add(new AllFragment());
        fragmentList.add(new UnfinishedFragment());
        fragmentList.add(new FinishedFragment());
    }

    private void initWidget() {
        viewPager.setAdapter(new CareerPlanningTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting the strip
        // scroll. Because getTitleWeight returns 1 for every title, the three tabs get equal
        // widths.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Color-transition titles blend from the normal color to the selected color as the
                // pager scrolls toward their page.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final because the listener captures it; tapping a title moves
                        // the pager to the page at the same position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line's height and width are given in dp and converted to pixels for the
                // screen density.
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
        // The title container is only created when setNavigator attaches the navigator, so the
        // dividers are set after that call.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws simple_splitter only between titles, not before the first
        // title or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and page-selection events to the indicator so that it
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
