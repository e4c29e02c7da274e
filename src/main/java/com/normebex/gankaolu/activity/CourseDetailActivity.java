/*
 * Shows one course's detail screen. initData copies the name, lesson and online counts, two prices
 * and the cover URL from the launching Intent into the header views. initWidget puts two fragments
 * into a ViewPager and keeps it in step with a tab strip. The buy button posts an order with the
 * product id and phone number held in AppData, and a success opens PayActivity for a result. When
 * that activity returns result code 7, the product is fetched again to decide whether the bottom
 * bar rl stays visible. In either request, a failure code equal to AppData.ErrorCode clears the
 * "user" preferences and sends the user to LoginActivity.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.normebex.gankaolu.adapter.Classroom.DetailTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.AddOrder;
import com.normebex.gankaolu.bean.modle.ClassroomProductBean;
import com.normebex.gankaolu.fragment.Classroom.Detail.IndexFragment;
import com.normebex.gankaolu.fragment.Classroom.Detail.InfoFragment;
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

public class CourseDetailActivity extends BaseActivity {

    /**
     * Set to this activity in initData; the network callbacks use it to build Intents, toasts and
     * the loading dialog.
     */
    Context context;
    private static final String TAG = "CourseDetailActivity";
    @BindView(R.id.imgBtn_back)
    ImageButton imgBtnBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.tv_pop_num)
    TextView tvPopNum;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Header values read from Intent extras in initData; classNum and popNum already hold their
     * label prefix joined to the number.
     */
    String name;
    String classNum;
    String popNum;
    String originalPrice;
    String productPrice;
    String productCover;

    /**
     * Tab titles for the indicator and the adapter; their order must match fragmentList, info page
     * first and index page second.
     */
    private static final String[] CHANNELS = new String[]{"课程详情", "课程目录"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    public void initData() {
        context = this;
        name = getIntent().getStringExtra("name");
        // A missing int extra falls back to 0, so the label then reads its prefix followed by 0.
        classNum = "课节数：" + getIntent().getIntExtra("classNum", 0);
        popNum = "在线人数：" + getIntent().getIntExtra("popNum", 0);
        originalPrice = getIntent().getStringExtra("originalPrice");
        productPrice = getIntent().getStringExtra("productPrice");
        productCover = getIntent().getStringExtra("productCover");
        tvTitle.setText(name);
        tvClassNum.setText(classNum);
        tvPopNum.setText(popNum);
        tvOriginalPrice.setText(originalPrice);
        // Draws a line through the original price so it sits crossed out beside the current price.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvCurrentPrice.setText(productPrice);
        // The badge drawable shows while the cover loads and stays in place if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.school_badge).error(R.drawable.school_badge);

        Glide.with(this)
                .load(productCover)
                .apply(options).into(img);

        // The add order fixes the page order: page 0 is InfoFragment and page 1 is IndexFragment,
        // matching CHANNELS.
        fragmentList.add(new InfoFragment());
        fragmentList.add(new IndexFragment());
    }

    public void initWidget() {
        viewPager.setAdapter(new DetailTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }

    @OnClick({R.id.imgBtn_back, R.id.btn_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back:
                setResult(7);
                finish();
                break;
            case R.id.btn_test:
                btnTest.setEnabled(false);
                addOrder();
                break;
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width, and because getTitleWeight returns
        // 1 for every index, each of the two tabs gets an equal share.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Gives 2 here, one title per entry in CHANNELS.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                // Tapping a title moves the pager to that page; the reverse direction, swipes
                // moving the indicator, comes from ViewPagerHelper.bind below.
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
                // The line under the selected tab is 2dp tall and 5dp wide, in the same colour as
                // the selected title text.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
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
        // The title container is read after setNavigator attaches the navigator. The divider
        // drawable then appears only between the two titles, not at the edges.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Shows a loading dialog and posts productId and mobile from AppData with the token headers.
     * apply turns status "SUCCESS" into the response data and any other status into null. A code
     * equal to AppData.ErrorCode also clears the "user" preferences, sets AppData.TokenFals and
     * replaces this screen with LoginActivity.
     */
    public void addOrder() {
//        productId: string     --商品Id
//        mobile: string   --手机号
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.addOrder);
        params.addParam("productId", AppData.PRODUCTID);
        params.addParam("mobile", AppData.PHONENUM);
        RxNet.post(API.API_BASE + API.addOrder, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<AddOrder, AddOrder.DataBean>() {
            @Override
            public AddOrder.DataBean apply(@NonNull AddOrder baseBean) throws Exception {
                if (baseBean.getStatus().equals("SUCCESS")) {
                    AddOrder.DataBean dataBean = baseBean.getData();
                    return dataBean;
                } else {
                    if (baseBean.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(AddOrder.DataBean addOrder) {
                // Closes the dialog and passes the order's name, both price strings, remaining
                // time and order number to PayActivity, with type "course". Request code is 0; the
                // result comes back through onActivityResult.
                closeDialog();
                startActivityForResult(new Intent(context, PayActivity.class)
                                .putExtra("type", "course")
                                .putExtra("name", addOrder.getProductName())
                                .putExtra("originalPrice", addOrder.getProductPriceBeforeStr())
                                .putExtra("price", addOrder.getProductPriceBehandStr())
                                .putExtra("orderRemainingTime", addOrder.getOrderRemainingTime())
                                .putExtra("orderNum", addOrder.getOrderNum())
                        , 0);
            }

            @Override
            public void onError(Throwable e) {
                // Turning the button back on lets the user try the order again after the toast.
                closeDialog();
                btnTest.setEnabled(true);
                Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request shape and failure handling as addOrder, against findProductById and without a
     * loading dialog. A buyStatus of 0 shows rl with the buy button. Any other value stores the
     * returned ticket in AppData.TICKET and hides rl.
     */
    public void findProductById() {
//        productId: string     --商品Id
//        mobile: string   --手机号
        Params params = new Params(API.API_BASE + API.findProductById);
        params.addParam("productId", AppData.PRODUCTID);
        params.addParam("mobile", AppData.PHONENUM);
        RxNet.post(API.API_BASE + API.findProductById, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<ClassroomProductBean, ClassroomProductBean.DataBean>() {
            @Override
            public ClassroomProductBean.DataBean apply(@NonNull ClassroomProductBean baseBean) throws Exception {
                if (baseBean.getStatus().equals("SUCCESS")) {
                    ClassroomProductBean.DataBean dataBean = baseBean.getData();
                    return dataBean;
                } else {
                    if (baseBean.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(ClassroomProductBean.DataBean buyStatus) {
                if (buyStatus.getBuyStatus() == 0) {
                    rl.setVisibility(View.VISIBLE);
                } else {
                    AppData.TICKET = buyStatus.getTicket();
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from PayActivity re-enables the buy button, whatever the result. Only
        // result code 7 triggers findProductById, which then sets rl's visibility from the fresh
        // buy status.
        btnTest.setEnabled(true);
        if (resultCode == 7) {
            findProductById();
        }
    }
}
