/*
 * Shows a career-planning product screen with two fragment pages under a tab strip and a bottom
 * bar that shows the product's price and the user's remaining uses. onCreate binds the views,
 * builds the pages and tabs, then asks the server for the product. The `test` flag, set from that
 * reply, decides whether the button opens the answer screen or creates an order. An order opens
 * PayActivity for a result, and its return re-enables the button and fetches the product again.
 * Both requests show a loading dialog that success and error close. A reply whose code equals
 * AppData.ErrorCode clears the "user" preferences and sends the user to LoginActivity.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.normebex.gankaolu.bean.modle.AddOrder;
import com.normebex.gankaolu.bean.modle.FindCareerPlanningGoodsBean;
import com.normebex.gankaolu.fragment.CareerPlanning.ExampleFragment;
import com.normebex.gankaolu.fragment.CareerPlanning.IntroduceFragment;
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

public class CareerPlanningActivity extends BaseActivity {
    /**
     * Tab titles. Their order must match the fragment order in initData, because the pager adapter
     * and the indicator both look items up by position.
     */
    private static final String[] CHANNELS = new String[]{"产品介绍", "报告样例"};
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Gives the indicator its title count and text; Arrays.asList returns a fixed-size list backed
     * by CHANNELS.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set only when a goods reply reports an existing product, and sent by addOrder; it stays null
     * until then.
     */
    String productId;
    /**
     * True only after a goods reply with a remaining count above zero; picks the button's action
     * and gates the refetch in onResume.
     */
    boolean test = false;

    /**
     * Assigned in initData and used for the loading dialog, the toast and the login intent inside
     * the callbacks.
     */
    Context context;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_planning);
        // Must run before initWidget, since the bound view fields are null until it does.
        ButterKnife.bind(this);
        // Fills fragmentList before initWidget hands that list to the pager adapter.
        initData();
        initWidget();
        // Started last so every view the callback touches is already bound.
        findNonCurricularGoods();
    }

    private void initData(){
        fragmentList.add(new IntroduceFragment());
        fragmentList.add(new ExampleFragment());
        context=this;
    }
    private void initWidget() {
        viewPager.setAdapter(new CareerPlanningTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width; with getTitleWeight returning 1 for
        // each, the two tabs get half each.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the second title moves the pager
                        // to page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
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
                return 1f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so two tabs get a single
        // divider.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Links pager scrolling to the indicator so the underline and title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on any return from a started activity; requestCode and resultCode are not checked,
        // so the button is re-enabled even if payment was dropped.
        btnTest.setEnabled(true);
        // Fetching again lets a completed payment show up as remaining uses and switch the button
        // to test mode.
        findNonCurricularGoods();
    }

    @OnClick({R.id.btn_test, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test:
                // With uses left, the button opens the answer screen. Otherwise it is disabled
                // before ordering so repeated taps cannot create several orders; addOrder's
                // onError or onActivityResult re-enables it.
                if (test) {
                    startActivity(new Intent(this, CareerPlanningAnswerActivity.class));
                } else {
                    btnTest.setEnabled(false);
                    addOrder();
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }


    public void findNonCurricularGoods() {
        // Closed by closeDialog in onSuccess and in onError.
        createLoadingDialog(context,"加载中...");
        RxNet.post(API.API_BASE + API.cFindNonCurricularGoods)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCareerPlanningGoodsBean, FindCareerPlanningGoodsBean.DataBean>() {
                    @Override
                    public FindCareerPlanningGoodsBean.DataBean apply(@NonNull FindCareerPlanningGoodsBean findNonCurricularGoodsBean) throws Exception {
                        // A "SUCCESS" status passes the data on to onSuccess. Only the token error
                        // code clears the user preferences, sets AppData.TokenFals, opens login
                        // and finishes this screen. Every other failed status returns null.
                        if (findNonCurricularGoodsBean.getStatus().equals("SUCCESS")) {
                            return findNonCurricularGoodsBean.getData();
                        } else if (findNonCurricularGoodsBean.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(CareerPlanningActivity.this, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindCareerPlanningGoodsBean.DataBean data) {
                        closeDialog();
                        // When no product exists, the whole bottom bar is hidden and productId and
                        // test keep their earlier values.
                        if (data.isExists()) {
                            rl.setVisibility(View.VISIBLE);
                            productId=data.getId();
                            // The price is shown in red, followed by a smaller "/count次" suffix;
                            // for price 99 and validNum 3 the text reads ¥99/3次.
                            tvCurrentPrice.setText(Html.fromHtml("<font color='#FF0000'>"+"¥"+data.getProductPrice()
                                    +"</font>"+"<font><small>"+"/"+data.getValidNum()+"次"+"</small></font>"));
                            tvOriginalPrice.setText("原价："+"¥" + data.getProductOriginalPrice() + "");
                            // setFlags adds strike-through to the paint's existing flags.
                            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                            // A remaining count of 2 shows 2 in red and turns on test mode. A
                            // count of 0 or less shows the payment amount instead and sets the
                            // button back to buying.
                            if (data.getResidueDegree() > 0) {
                                tvBuy.setText(Html.fromHtml("剩余次数：<font color='#FE0000'>" +
                                        data.getResidueDegree() + "</font>次"));
                                test = true;
                                btnTest.setText("立即测试");
                            } else {
                                test = false;
                                btnTest.setText("立即购买");
                                tvBuy.setText(Html.fromHtml("支付金额：<font color='#FE0000'>" + "¥" + data.getProductPrice() + "</font>"));
                            }
                        } else {
                            rl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        Log.e("token", "onError: " + e);
                        // On a failed request the bar is hidden, but test and productId keep their
                        // values.
                        rl.setVisibility(View.GONE);
                    }
                });

    }

    public void addOrder() {
        createLoadingDialog(context, "加载中...");
        // The body carries the productId saved by the last goods reply and the phone number held
        // in AppData.PHONENUM.
        Params params = new Params(API.API_BASE + API.addOrder);
        params.addParam("productId", productId);
        params.addParam("mobile", AppData.PHONENUM);
        RxNet.post(API.API_BASE + API.addOrder, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<AddOrder, AddOrder.DataBean>() {
                    @Override
                    public AddOrder.DataBean apply(@NonNull AddOrder addOrder) throws Exception {
                        if (addOrder.getStatus().equals("SUCCESS")) {
                            return addOrder.getData();
                        } else if (addOrder.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(AddOrder.DataBean data) {
                        closeDialog();
                        // Request code 0 makes onActivityResult run when PayActivity returns. The
                        // extras pass the order's name, both price strings, remaining time and
                        // order number.
                        startActivityForResult(new Intent(CareerPlanningActivity.this, PayActivity.class)
                                .putExtra("type", "careerPlanning")
                                .putExtra("name",data.getProductName())
                                .putExtra("originalPrice",data.getProductPriceBeforeStr())
                                .putExtra("price",data.getProductPriceBehandStr())
                                .putExtra("orderRemainingTime",data.getOrderRemainingTime())
                                .putExtra("orderNum",data.getOrderNum()), 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        // Re-enabled so the user can retry, since the click handler disabled the
                        // button before ordering.
                        btnTest.setEnabled(true);
                        Toast.makeText(context,"建立订单失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    }

                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but test is still false then, so only later
        // resumes in test mode refetch, for example after the answer screen.
        if (test) {
            findNonCurricularGoods();
        }
    }
}
