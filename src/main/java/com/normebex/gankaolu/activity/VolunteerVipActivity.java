/*
 * Shows a VIP package screen. The header (badge image, name, tag, area and introduction) comes
 * from Intent extras, and the price panel comes from a findVipStatus request made right after the
 * views are bound. Every request goes through RxNet with AppData.paramsToken. Each apply() checks
 * the response and, on the shared token-expiry code, wipes the "user" preferences, sets
 * AppData.TokenFals, opens LoginActivity and finishes. The purchase chain runs vipRushBuy, then
 * getOrder, then PayActivity, and comes back through onActivityResult, which reloads the status
 * when PayActivity returns result 7. The buy button instead passes a fixed number to
 * Util.callPhone.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.normebex.gankaolu.adapter.Order.GetOrderBean;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindVipStatus;
import com.normebex.gankaolu.bean.modle.RushBuy;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.Util;

/**
 * 志愿填报VIP套餐
 */

public class VolunteerVipActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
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
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Set to this activity in initData. Glide, toasts, dialogs and Intents all use it, so it must
     * be assigned before initWidget runs or any request starts.
     */
    Context context;
    boolean show = false;
    private static final String TAG = "VolunteerVipActivity";
    /**
     * Header texts read once from the Intent extras; any of them is null when the caller leaves
     * that extra out.
     */
    String imgUrl, name, describe, introduction;
    boolean test = false;
    /**
     * Product id from the latest status response whose goods entry exists; it stays null while no
     * such response has arrived.
     */
    String productId;
    String id;
    String orderId, area;
    /**
     * Both counters are overwritten by every successful findVipStatus response and stay 0 until
     * the first one arrives.
     */
    int userDataStatus = 0;     //用户填写信息状态
    int vipOrderStatus = 0;     //VIP剩余课时信息
    /**
     * Class id from the last successful rush-buy response.
     */
    String classId;
    /**
     * Carries a message from apply to onError in vipRushBuy. It is set only when the failure
     * response has no code and a non-empty msg, so that onError can show the server's text instead
     * of the generic toast.
     */
    String errorReason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_vip);
        // Binding must come first because initWidget writes into the bound views. initData must
        // run before initWidget because it sets context and the texts that initWidget shows.
        ButterKnife.bind(this);
        initData();
        initWidget();
        // This opens the loading dialog, so the dialog appears as soon as the screen is created.
        findVipStatus();
    }

    public void initData() {
        context = this;
        imgUrl = getIntent().getStringExtra("img");
        name = getIntent().getStringExtra("name");
        describe = getIntent().getStringExtra("describe");
        introduction = getIntent().getStringExtra("introduction");
        id = getIntent().getStringExtra("id");
        area = getIntent().getStringExtra("area");
    }

    public void initWidget() {
        // The badge drawable is both the placeholder and the error image, so a null or unloadable
        // img extra still shows the badge.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)
                .error(R.drawable.school_badge);
        Glide.with(context).load(imgUrl).apply(options).into(img);
        nameTv.setText(name);
        tagTv.setText(describe);
        introduceTv.setText(introduction);

        areaTv.setText(area);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The buy button is re-enabled on every return, whatever the request or result code.
        btnBuy.setEnabled(true);
        // Request code 0 is the one getOrder uses to start PayActivity. Only result code 7 from it
        // triggers a fresh status load; any other result leaves the panel as it was.
        if (requestCode == 0) {
            if (resultCode == 7) {
                findVipStatus();
            }
        }

    }

    public void findVipStatus() {
        // Closed in both onSuccess and onError below.
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.findVipStatus)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindVipStatus, FindVipStatus.DataBean>() {
                    @Override
                    public FindVipStatus.DataBean apply(@NonNull FindVipStatus findVipStatus) throws Exception {
                        // On SUCCESS the two status counters are copied into fields before the
                        // data bean goes to onSuccess.
                        if (findVipStatus.getStatus().equals("SUCCESS")) {
                            userDataStatus = findVipStatus.getData().getUserDataStatus();
                            vipOrderStatus = findVipStatus.getData().getVipOrderStatus();
                            return findVipStatus.getData();
                        } else if (findVipStatus.getCode().equals(AppData.ErrorCode)) {
                            //修改本地登陆信息
                            SPUtils.getInstance("user").clear();
                            // Expired token: the stored login is wiped, the shared flag is set,
                            // the user is sent to LoginActivity and this screen finishes.
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        } else if (findVipStatus.getMsg().toString() != null) {
                            // Any other failure shows the server message as a toast, but only when
                            // it is non-empty; the method then returns null.
                            if (findVipStatus.getMsg().toString().length() > 0) {
                                Toast.makeText(context, findVipStatus.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        return null;
                    }

                    @Override
                    public void onSuccess(FindVipStatus.DataBean data) {
                        // The goods entry decides whether the price panel is visible. When it is
                        // absent the panel is hidden and productId keeps its old value.
                        if (data.getNonCurricularGoodsVo().isExists()) {
                            rl.setVisibility(View.VISIBLE);
                            productId = data.getNonCurricularGoodsVo().getId();
                            // Builds the price line as HTML. With productPrice 99 and validNum 3
                            // it reads a red "¥99" followed by a small "/3次".
                            tvCurrentPrice.setText(Html.fromHtml("<font color='#FF0000'>¥" + data.getNonCurricularGoodsVo().getProductPrice() + "</font>" + "<font><small>/" + data.getNonCurricularGoodsVo().getValidNum() + "次</small></font>"));
                            tvOriginalPrice.setText("原价：" + data.getNonCurricularGoodsVo().getProductOriginalPrice());
                            // Draws the original price with a strike-through line.
                            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            data.getUserDataStatus();
                        } else {
                            rl.setVisibility(View.GONE);
                        }
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: ");
                        closeDialog();
                    }
                });
    }

    //    抢购
    public void vipRushBuy() {
        // This loading dialog stays up through getOrder. onSuccess here does not close it;
        // getOrder's callbacks do.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        // The teacher id is read from the Intent's id extra again, not from the id field.
        params.addParam("teacherId", getIntent().getStringExtra("id"));
        Log.e(TAG, "vipRushBuy: " + getIntent().getStringExtra("id"));
        RxNet.post(API.vipRushBuy, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<RushBuy, RushBuy.DataBean>() {
                    @Override
                    public RushBuy.DataBean apply(@NonNull RushBuy editUserDataBean) throws Exception {
                        if (editUserDataBean.getStatus().equals("SUCCESS")) {
                            return editUserDataBean.getData();
                        } else {
                            if (editUserDataBean.getCode() == null) {
                                if (editUserDataBean.getMsg() != null) {
                                    if (editUserDataBean.getMsg().length() > 0) {
                                        errorReason = editUserDataBean.getMsg();
                                    }
                                }
                            }
                            // The expiry check is guarded here for a null code, because a null
                            // code takes the errorReason path above.
                            if (editUserDataBean.getCode() != null) {
                                if (editUserDataBean.getCode().equals(AppData.ErrorCode)) {
                                    //修改本地登陆信息
                                    SPUtils.getInstance("user").clear();
                                    AppData.TokenFals = true;
                                    startActivity(new Intent(context, LoginActivity.class));
                                    finish();
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(RushBuy.DataBean data) {
                        // Keeps the class id, then chains straight into getOrder with the returned
                        // order id, whose details feed the payment screen.
                        classId = data.getClassId();
                        Log.e(TAG, "classId: " + classId);
                        getOrder(data.getOrderId());

                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError: " + t);
                        // Prefers the server reason stored by apply; otherwise a generic failure
                        // message is shown.
                        if (errorReason != null && errorReason.length() > 0) {
                            Toast.makeText(context, errorReason, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "课程抢购失败,请稍后再试", Toast.LENGTH_SHORT).show();
                        }

                        closeDialog();
                        // Re-enables the buy button so the user can try again.
                        btnBuy.setEnabled(true);
                    }
                });

    }


    @OnClick({R.id.imgbtn_back, R.id.btn_buy})
    public void onViewClicked(View view) {
        // Both bound views are routed here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_buy:
                //打电话给客服购买
                Util.callPhone("4000000000", context);
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    public void getOrder(String orderId) {
        Params params = new Params(API.API_BASE + API.getOrder);
        params.addParam("id", orderId);
        RxNet.post(API.API_BASE + API.getOrder, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<GetOrderBean, GetOrderBean.DataBean>() {
                    @Override
                    public GetOrderBean.DataBean apply(@NonNull GetOrderBean getOrderBean) throws Exception {
                        if (getOrderBean.getStatus().equals("SUCCESS")) {
                            return getOrderBean.getData();
                        } else {
                            if (getOrderBean.getCode().equals(AppData.ErrorCode)) {
                                //修改本地登陆信息
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(GetOrderBean.DataBean data) {
                        closeDialog();
                        // Opens PayActivity with request code 0, passing the order's name, prices,
                        // remaining time and number. Its result is handled in onActivityResult,
                        // which may reload the VIP status.
                        startActivityForResult(new Intent(context, PayActivity.class)
                                .putExtra("type", "careerPlanning")
                                .putExtra("name", data.getProductName())
                                .putExtra("originalPrice", data.getProductPriceBeforeStr())
                                .putExtra("price", data.getProductPriceBehandStr())
                                .putExtra("orderRemainingTime", data.getOrderRemainingTime())
                                .putExtra("orderNum", data.getOrderNum()), 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        closeDialog();
                        // Closes the dialog left open by vipRushBuy, reports the failure and
                        // re-enables the buy button.
                        Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        btnBuy.setEnabled(true);
                    }
                });
    }
}
