/*
 * Shows three query pages in a ViewPager under a MagicIndicator tab strip, with the tab titles
 * taken from CHANNELS and the pages built in the same order in fragmentList. onCreate binds the
 * views first, then initData copies the saved province into AppData and creates the fragments,
 * then initWidget attaches them to the pager. The launching Intent's "i" extra picks the first
 * page shown. dispatchTouchEvent also hides the soft keyboard when a press lands outside the
 * focused EditText.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.FindMajor.FindMajorDetailTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.fragment.GaoKaoQuery.fragment1;
import com.normebex.gankaolu.fragment.GaoKaoQuery.fragment2;
import com.normebex.gankaolu.fragment.GaoKaoQuery.fragment3;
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

public class GaoKaoQueryActivity extends BaseActivity {
    private static final String TAG = "GaoKaoQueryActivity";
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles by index. Entry i labels fragmentList.get(i), so the two lists must stay the same
     * length and order: index 0 titles fragment1, index 2 titles fragment3.
     */
    private static final String[] CHANNELS = new String[]{"省控线查询", "一分一段查询", "院校投档线"};
    /**
     * Fixed-size list view over CHANNELS. The navigator adapter reads both its tab count and its
     * titles from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<>();

    public List<String> yearList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaokao_qurey);
        // Must run before initWidget, which uses viewPager and magicIndicator. Those fields stay
        // null until binding.
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    public void initData() {
        // Copies the "province" value from the "user" preferences into the global AppData before
        // the fragments are created, so the pages can read it from there.
        AppData.Province = SPUtils.getInstance("user").getString("province");

        fragmentList.add(new fragment1());
        fragmentList.add(new fragment2());
        fragmentList.add(new fragment3());
    }

    public void initWidget() {
        // The adapter gets the fragments and the titles. Page i shows fragmentList.get(i).
        viewPager.setAdapter(new FindMajorDetailTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        // The tab strip is built after the pager has its adapter, so ViewPagerHelper binds to a
        // pager that already has its three pages.
        initMagicIndicator();
        // The start page comes from the "i" extra and defaults to 0. For example, passing 2 opens
        // the third tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("i", 0));
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on and every title weight at 1.0 (getTitleWeight), the three titles
        // split the strip width equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count must match the pager's page count, or titles and pages fall out of
                // step.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends from the normal color to the selected color as the pager
                // scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                // Tapping a title moves the pager to that page. The index is captured as final for
                // this listener.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is 2dp high and 5dp wide, in the same color as a selected title.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#1159A3"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between titles, not at the ends, so three tabs get two dividers.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Page scrolls and selections now drive the indicator. Together with the title click
        // listeners, this keeps tabs and pages in sync in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture is tested once. The event is always passed
        // on to super below, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // v is not null here, because isShouldHideKeyboard returns false for a null view.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the press falls outside its
     * window rectangle. The comparisons are strict, so a press exactly on an edge counts as
     * outside. Example: an EditText at (100,200) sized 300x50 spans x 100..400 and y 200..250. A
     * press at (150,220) gives false; a press at (50,220) gives true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means the view is not attached to a window, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with a forced request.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
