/*
 * Shows where examinees with the same rank or the same score went, with one pager page and one tab
 * per year label that the server returns. onCreate only binds the views and sends the year
 * request. onSuccess fills mDataList and calls initWidget, which reads the intent extras, builds
 * one fragment per label and sets the pager adapter. It then calls initMagicIndicator, which
 * builds the tab strip from the same mDataList and links it to the pager. Pages and tabs are both
 * sized by mDataList, so both must be built after it is filled, and it must not change afterwards.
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
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.Classroom.DetailTabAdapter;
import com.normebex.gankaolu.adapter.ZAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindCommonPositionSortList;
import com.normebex.gankaolu.bean.modle.FindTeacherList;
import com.normebex.gankaolu.fragment.SameResult.Result1Fragment;
import com.normebex.gankaolu.fragment.SameResult.Result2Fragment;
import com.normebex.gankaolu.fragment.SameResult.Result3Fragment;
import com.normebex.gankaolu.fragment.SameResult.Result4Fragment;
import com.normebex.gankaolu.fragment.SameResult.Result5Fragment;
import com.normebex.gankaolu.fragment.SameResult.Result6Fragment;
import com.normebex.gankaolu.fragment.SameResult.Result7Fragment;
import com.normebex.gankaolu.fragment.SameResult.Result8Fragment;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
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

//同位次/同分考生去向，按年份分页展示
public class SameResultActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    /**
     * Year labels, filled only in onSuccess; their order sets the order of both the pages and the
     * tabs.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Pages built in initWidget; entry i belongs to the label mDataList.get(i).
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from the intent in initWidget; of these, only id is passed on to the page fragments.
     */
    String province,subject,ranking,id;
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;
    ZAdapter adapter;
    Context context;
    /**
     * Holds 0 when the intent carries no "type" extra, which selects the same-rank title.
     */
    int type;
    String extraStr;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_result);
        ButterKnife.bind(this);
        // initWidget is not called here, because the pages and tabs can only be built once the
        // year list has arrived.
        getSearchYearList();
    }

    private void initWidget() {
        extraStr = getIntent().getStringExtra("str");
        type=getIntent().getIntExtra("type",0);
        province = getIntent().getStringExtra("province");
        subject = getIntent().getStringExtra("subject");
        ranking = getIntent().getStringExtra("ranking");
        id = getIntent().getStringExtra("id");
        list=new ArrayList<>();
        // Any value other than 0 gives the same-score title.
        if (type==0){
            title.setText("同位次考生去向");
        }else {
            title.setText("同分考生去向");
        }

        // Each label index picks its page class, and every page gets its label and the intent id.
        // Indices above 8 match no case and add no page.
        for (int i=0;i<mDataList.size();i++){
            switch (i){
                case 0:
                    Log.e(TAG, "initWidget00: " );
                    fragmentList.add(new Result1Fragment(mDataList.get(i),id));
                    Log.e(TAG, "initWidget001: " );
                    break;
                case 1:
                    Log.e(TAG, "initWidget01: " );
                    fragmentList.add(new Result2Fragment(mDataList.get(i),id));
                    Log.e(TAG, "initWidget011: " );
                    break;
                case 2:
                    Log.e(TAG, "initWidget02: " );
                    fragmentList.add(new Result3Fragment(mDataList.get(i),id));
                    Log.e(TAG, "initWidget022: " );
                    break;
                case 3:
                    Log.e(TAG, "initWidget03: " );
                    fragmentList.add(new Result4Fragment(mDataList.get(i),id));
                    Log.e(TAG, "initWidget033: " );
                    break;
                case 4:
                    Log.e(TAG, "initWidget04: " );
                    fragmentList.add(new Result5Fragment(mDataList.get(i),id));
                    Log.e(TAG, "initWidget044: " );
                    break;
                case 5:
                    Log.e(TAG, "initWidget05: " );
                    fragmentList.add(new Result5Fragment(mDataList.get(i),id));
                    Log.e(TAG, "initWidget055: " );
                    break;
                case 6:
                    Log.e(TAG, "initWidget06: " );
                    fragmentList.add(new Result6Fragment(mDataList.get(i),id));
                    Log.e(TAG, "initWidget066: " );
                    break;
                case 7:
                    fragmentList.add(new Result7Fragment(mDataList.get(i),id));
                    break;
                case 8:
                    fragmentList.add(new Result8Fragment(mDataList.get(i),id));
                    break;
            }
        }
        // Labels that got no page are dropped, so the tabs match the pages.
        mDataList = new ArrayList<>(mDataList.subList(0, fragmentList.size()));
        // initMagicIndicator builds its navigator from this field, so this assignment must stay
        // ahead of that call.
        context=this;
        // The labels are copied into an array in the same order as fragmentList, so page titles
        // line up with their pages.
        String[] mStringList = new String[mDataList.size()];
        mDataList.toArray(mStringList);
        viewPager.setAdapter(new DetailTabAdapter(getSupportFragmentManager(), fragmentList ,mStringList)); //给ViewPager设置适配器
        initMagicIndicator();
    }

    private void initMagicIndicator() {


        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode on and every title weight set to 1.0, the tabs split the strip's width
        // equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, which keeps the tabs in step with the pager's
                // pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The selection line is 2dp high and 5dp wide, converted to pixels for the current
                // screen density.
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
        // SHOW_DIVIDER_MIDDLE draws the splitter drawable between tabs only, not before the first
        // tab or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // After binding, the indicator follows the pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator,viewPager);
    }

    // 查询搜索年份
    public void getSearchYearList() {
        // The loading dialog is shown before the request is sent.
        createLoadingDialog(context, "加载中...");
        // The request carries the token header from AppData.paramsToken.
        RxNet.post(API.getSearchYearList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindTeacherList, FindTeacherList>() {
                    @Override
                    public FindTeacherList apply(@NonNull FindTeacherList orderListBean) throws Exception {
                        if (orderListBean.getStatus().equals("SUCCESS")) {
                            return orderListBean;
                        } else if (orderListBean.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(SameResultActivity.this, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindTeacherList response) {
                        Log.e(TAG, "1response.getData: " + response.getData().size());
                        // Keeps only non-null labels longer than three characters. For example, a
                        // four-character label is added and a three-character one is dropped.
                        for (int i = 0; i < response.getData().size(); i++) {
                            //将数据放入数据里
                            if (response.getData().get(i) != null && response.getData().get(i).length()>3) {
                                mDataList.add(response.getData().get(i));
                            }
                        }
                        Log.e(TAG, "2response.getData: " + mDataList.size());
                        // initWidget runs only after filtering, so the pages and tabs come from
                        // the filtered list.
                        initWidget();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged; initWidget is never reached, so no pages or
                        // tabs are created.
                        Log.e(TAG, "3getSearchYearList.onError: " + e);
                    }

                });
    }


    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
