/*
 * Shows the result of today's check-in. onCreate binds the views and then posts
 * findCreditDetailInfo with the token header. apply unwraps the reply's data on "SUCCESS". On the
 * token error code it instead clears the stored "user" preferences, sets AppData.TokenFals and
 * opens LoginActivity. onSuccess fills the three texts, and onError shows a network toast unless
 * apply already showed the server's message.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.CreditDetailInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

/**
 * 签到: opened by the my page once today's check-in has succeeded; shows the points it gave, the
 * days checked in one after another and the points held (findCreditDetailInfo).
 */
public class SignInActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding comes before the request so that the TextViews are set by the time onSuccess
        // writes to them.
        ButterKnife.bind(this);
        findCreditDetailInfo();
    }

    public void findCreditDetailInfo() {
        RxNet.post(API.findCreditDetailInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<CreditDetailInfo, CreditDetailInfo.DataBean>() {
                    // Shared between apply and onError of this one request; true once a non-null
                    // server message has been shown.
                    boolean answered;

                    @Override
                    public CreditDetailInfo.DataBean apply(@NonNull CreditDetailInfo info) throws Exception {
                        if (info.getStatus().equals("SUCCESS")) {
                            return info.getData();
                        } else if (info.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(SignInActivity.this, LoginActivity.class));
                            finish();
                        }
                        // Every non-SUCCESS reply reaches this toast, the token error included.
                        ToastUtils.showShort(info.getMsg());
                        // A null message means nothing useful was shown, so onError still shows
                        // its own network toast.
                        answered = info.getMsg() != null;
                        return null;
                    }

                    @Override
                    public void onSuccess(CreditDetailInfo.DataBean data) {
                        // For example checkinCredit 5, checkinDays 3 and credit 120 read
                        // "签到成功，积分+5", "已连续签到3天" and "我的积分：120".
                        tvCredit.setText("签到成功，积分+" + data.getCheckinCredit());
                        tvDays.setText("已连续签到" + data.getCheckinDays() + "天");
                        tvIntegral.setText("我的积分：" + data.getCredit());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Skips the second toast when apply already showed the server's message
                        // for this request.
                        if (!answered) {
                            ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                        }
                    }
                });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
