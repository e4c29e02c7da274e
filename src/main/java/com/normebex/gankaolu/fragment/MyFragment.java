/*
 * Shows the signed-in user's profile page. It first fills the header labels from the "user"
 * preference store, then posts a request for fresh profile data; that request's success callback
 * rewrites the labels, loads the avatar and saves each field back into the same store. One click
 * handler sends each row to an activity, to the sign-in request or to the logout dialog. The
 * "user" store is the shared state: its "saveUserInfo" flag is set only after a successful fetch
 * and gates sign-in, while logout or the server's AppData.ErrorCode wipes the whole store.
 */
package com.normebex.gankaolu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MyIntegralActivity;
import com.normebex.gankaolu.activity.MyOrderActivity;
import com.normebex.gankaolu.activity.MyReportActivity;
import com.normebex.gankaolu.activity.MyVipActivity;
import com.normebex.gankaolu.activity.PersonalInfoActivity;
import com.normebex.gankaolu.activity.SettingActivity;
import com.normebex.gankaolu.activity.SignInActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.UserInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.ImageView.IntegerVersionSignature;
import com.normebex.gankaolu.widget.TextView.MarqueeText;

/**
 * 我的
 */

public class MyFragment extends Fragment {

    /**
     * Tag for the Log.e lines in getMyInformation's callbacks.
     */
    private static final String TAG = "MyFragment";
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.img_sign_in)
    ImageView imgSignIn;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_school)
    MarqueeText tvSchool;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_evaluating)
    RelativeLayout rlEvaluating;
    @BindView(R.id.rl_volunteer)
    RelativeLayout rlVolunteer;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    /**
     * Returned by ButterKnife.bind; unbind must be called exactly once, because a second call
     * throws "Bindings already cleared."
     */
    Unbinder unbinder;
    @BindView(R.id.my_content)
    LinearLayout myContent;
    @BindView(R.id.rl_sp)
    RelativeLayout rlSp;
    @BindView(R.id.rl_xingaokao)
    RelativeLayout rlXingaokao;
    @BindView(R.id.rl_my_vip)
    RelativeLayout rlMyVip;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public MyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding happens before the view is returned, because onActivityCreated writes to the
        // bound fields right after.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch is started first, but its callback writes the labels only when the response
        // arrives. Until then, initWidget's cached values show.
        getMyInformation();
        initWidget();
    }

    public void initWidget() {
        // Cached labels come from the "user" store, under the keys onSuccess saves them to.
        tvLocation.setText("  理想区域：" + SPUtils.getInstance("user").getString("idealArea"));
        tvSchool.setText("  学校：" + SPUtils.getInstance("user").getString("universityName"));
        tvSubject.setText(SPUtils.getInstance("user").getString("subject"));
        tvNickName.setText(SPUtils.getInstance("user").getString("name"));
        // This only ever shows the badge. Nothing in this class hides it again or resets
        // AppData.VIP.
        if (AppData.VIP) {
            imgVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all eleven clickable views and dispatches on the view id.
     */
    @OnClick({R.id.img_head_portrait, R.id.img_sign_in, R.id.rl_integral, R.id.rl_order, R.id.rl_evaluating,
            R.id.rl_volunteer, R.id.rl_setting, R.id.rl_exit, R.id.rl_sp, R.id.rl_xingaokao,R.id.rl_my_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_portrait:  //头像
                // Request code 6 is shared by the profile, integral and sign-in screens.
                // onActivityResult never checks it.
                startActivityForResult(new Intent(getActivity(), PersonalInfoActivity.class), 6);
                break;
            case R.id.img_sign_in:  //签到
                // A click does nothing until a profile fetch has succeeded since the store was
                // last cleared, because only that fetch sets "saveUserInfo".
                if (SPUtils.getInstance("user").getBoolean("saveUserInfo")) {
                    signIn();
                }
                break;
            case R.id.rl_integral:  //我的积分
                startActivityForResult(new Intent(getActivity(), MyIntegralActivity.class),6);
                break;
            case R.id.rl_order:  //我的订单
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.rl_evaluating:  //我的测评报告
                // MyReportActivity is reused with a "type" extra: "1" here, "2" for rl_volunteer,
                // "3" for rl_xingaokao and "4" for rl_sp.
                startActivity(new Intent(getActivity(), MyReportActivity.class).putExtra("type", "1"));
                break;
            case R.id.rl_volunteer:  //我的志愿方案
                startActivity(new Intent(getActivity(), MyReportActivity.class).putExtra("type", "2"));
                break;
            case R.id.rl_setting:  //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_exit:  //退出
                exit();
                break;
            case R.id.rl_sp:
                startActivity(new Intent(getActivity(), MyReportActivity.class).putExtra("type", "4"));
                break;
            case R.id.rl_xingaokao:
                startActivity(new Intent(getActivity(), MyReportActivity.class).putExtra("type", "3"));
                break;
            case R.id.rl_my_vip:  //升级VIP
                startActivity(new Intent(getActivity(), MyVipActivity.class));
                break;
        }
    }

    /**
     * Whatever returns, and with whatever result, the profile is fetched again so the labels and
     * avatar reflect any changes made there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMyInformation();
    }

    //退出登录提示
    public void exit() {
        // The dialog uses the alert_exit layout and the MyDialogActivityTheme style. Being
        // cancelable, back or an outside tap also dismisses it.
        final AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogActivityTheme);
        View view = View.inflate(getActivity(), R.layout.alert_exit, null);
        mAlertDialog.setView(view);
        mAlertDialog.setCancelable(true);

        Button mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // The view with id btn_confirm is the logout button, despite the local name mBtnClose.
        Button mBtnClose = (Button) view.findViewById(R.id.btn_confirm);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        //创建对话框
        final AlertDialog dialog = mAlertDialog.create();

        // Logout order: dismiss the dialog, clear every key in the "user" store (so "saveUserInfo"
        // and the cached labels are gone), open LoginActivity, then finish the host activity so
        // back does not return to this page.
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //对话框消失
                dialog.cancel();
                //跳转到页面
                SPUtils.getInstance("user").clear();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        });
        // The image and the cancel button both just dismiss the dialog and leave the stored data
        // untouched.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        //对话框显示出来
        dialog.show();
    }

    //签到
    public void signIn() {
        // Posts the stored "userName" with the token headers. The full URL is built for Params,
        // and the relative path plus base URL are passed to RxNet.
        Params params = new Params(API.API_BASE + API.signIn);
        params.addParam("userName", SPUtils.getInstance("user").getString("userName"));
        RxNet.post(API.signIn, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, String>() {
                    @Override
                    public String apply(@NonNull Base base) throws Exception {
                        // apply turns the response into "SUCCESS" or an empty string and toasts
                        // the server message on failure. onSuccess then opens SignInActivity only
                        // for "SUCCESS".
                        if (base.getStatus().equals("SUCCESS")) {
                            return "SUCCESS";
                        } else {
                            ToastUtils.showShort(base.getMsg());
                            return "";
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (response.equals("SUCCESS")) {
                            // Code 6 makes the return from the sign-in screen trigger a profile
                            // refetch.
                            startActivityForResult(new Intent(getActivity(), SignInActivity.class), 6);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network or parse failure only shows a toast; nothing is retried.
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    //我的信息
    public void getMyInformation() {
        // Looks the user up by the stored "phoneNum". onSuccess rewrites that key, so each fetch
        // uses the last number the server returned.
        Params params = new Params(API.API_BASE + API.getMyInformation);
        params.addParam("mobilePhone", SPUtils.getInstance("user").getString("phoneNum"));
        RxNet.post(API.getMyInformation, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<UserInfo, UserInfo.DataBean>() {
                    @Override
                    public UserInfo.DataBean apply(@NonNull UserInfo base) throws Exception {
                        if (base.getStatus().equals("SUCCESS")) {
                            return base.getData();
                        } else {
                            // When the failure code equals AppData.ErrorCode, the session is
                            // treated as ended: the store is cleared, AppData.TokenFals is set and
                            // the user is sent to login. In both failure cases the message is
                            // toasted and null is returned.
                            if (base.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                            ToastUtils.showShort(base.getMsg().toString());
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(final UserInfo.DataBean response) {
                        // Credit is published through the static AppData.Credit for use outside
                        // this fragment.
                        AppData.Credit = response.getCredit();
                        Log.e(TAG, "onSuccess.getCredit: " + response.getCredit());
                        Log.e(TAG, "onSuccess.getUserClassify: " + response.getUserClassify());
                        if (getActivity() != null && imgHeadPortrait != null) {
                        // The avatar has three cases. A null URL gives the default drawable
                        // directly. An empty URL gives it inside runOnUiThread. Any other URL is
                        // loaded by Glide.
                        if (response.getHeadImgUrl() != null) {
                            Log.e(TAG, "onSuccess.: " + response.getHeadImgUrl());
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response.getHeadImgUrl().toString().length() > 0) {
                                        RequestOptions requestOptions = new RequestOptions()
                                                .skipMemoryCache(true)
                                                .signature(new IntegerVersionSignature((int) System.currentTimeMillis()))
                                                .fallback(R.drawable.user_head_portrait)
                                                .error(R.drawable.user_head_portrait)
                                                .placeholder(R.drawable.user_head_portrait);
                                        RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new CircleCrop());
                                        // Both option sets are applied to the Glide
                                        // request.
                                        Glide.with(getActivity())
                                                .load(response.getHeadImgUrl())
                                                .apply(requestOptions)
                                                .apply(requestOptions2)
                                                .into(imgHeadPortrait);
                                    } else {
                                        imgHeadPortrait.setImageDrawable(getResources().getDrawable(R.drawable.user_head_portrait));
                                    }
                                }
                            });
                        } else {
                            imgHeadPortrait.setImageDrawable(getResources().getDrawable(R.drawable.user_head_portrait));
                        }
                        // These overwrite the cached values initWidget showed, using the server's
                        // fields.
                        tvLocation.setText("  理想区域：" + response.getIdeaArea());
                        tvSchool.setText("  学校：" + response.getUniversityName());
                        tvSubject.setText(response.getSubject());
                        tvNickName.setText(response.getRealName());
                        }
                        //是否是VIP
                        if (response.getUserClassify().equals("1")) {
                            AppData.VIP = true;
                        }
                        //保存我的信息
                        if (response.getUserName() != null) {
                            SPUtils.getInstance("user").put("userName", response.getUserName().toString());
                        }
                        if (response.getHeadImgUrl() != null) {
                            SPUtils.getInstance("user").put("imgUrl", response.getHeadImgUrl().toString());
                        }
                        if (response.getRealName() != null) {
                            SPUtils.getInstance("user").put("name", response.getRealName());
                        }
                        if (response.getMobilePhone() != null) {
                            // The phone number is stored under both "phoneNum" and "phone", and is
                            // also published as AppData.PHONENUM.
                            SPUtils.getInstance("user").put("phoneNum", response.getMobilePhone().toString());
                            SPUtils.getInstance("user").put("phone", response.getMobilePhone().toString());
                            AppData.PHONENUM = response.getMobilePhone();
                        }
                        if (response.getSexStr() != null) {
                            SPUtils.getInstance("user").put("sexStr", response.getSexStr().toString());
                        }
                        // Score, sex and userRole are stored without a null check, unlike the
                        // fields around them.
                        SPUtils.getInstance("user").put("score", response.getScore());
                        SPUtils.getInstance("user").put("sex", response.getSex());
                        if (response.getSubject() != null) {
                            SPUtils.getInstance("user").put("subject", response.getSubject());
                        }
                        if (response.getUserArea() != null) {
                            SPUtils.getInstance("user").put("area", response.getUserArea().toString());
                        }
                        if (response.getUniversityName() != null) {
                            SPUtils.getInstance("user").put("universityName", response.getUniversityName());
                        }
                        if (response.getIdeaArea() != null) {
                            SPUtils.getInstance("user").put("idealArea", response.getIdeaArea());
                        }
                        if (response.getParentName() != null) {
                            SPUtils.getInstance("user").put("pName", response.getParentName().toString());
                        }
                        if (response.getParentPhone() != null) {
                            SPUtils.getInstance("user").put("pPhoneNum", response.getParentPhone().toString());
                        }
                        if (response.getProvince() != null) {
                            SPUtils.getInstance("user").put("province", response.getProvince().toString());
                        }
                        if (response.getCity() != null) {
                            SPUtils.getInstance("user").put("city", response.getCity().toString());
                        }
                        if (response.getDistrict() != null) {
                            SPUtils.getInstance("user").put("district", response.getDistrict().toString());
                        }
                        if (response.getLanguage() != null) {
                            SPUtils.getInstance("user").put("language", response.getLanguage().toString());
                        }
                        if (response.getUserArea() != null) {
                            SPUtils.getInstance("user").put("userArea", response.getUserArea().toString());
                        }
                        if (response.getGrade() != null) {
                            SPUtils.getInstance("user").put("grade", response.getGrade().toString());
                        }
                        SPUtils.getInstance("user").put("userRole", response.getUserRole());
                        // Setting this flag is what enables the sign-in click.
                        SPUtils.getInstance("user").put("saveUserInfo", true);
                        // The province is also published globally through AppData.Province, even
                        // when it is null.
                        AppData.Province = response.getProvince();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parse errors are only logged; the cached labels stay on
                        // screen.
                        Log.e(TAG, "onError: " + t);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null and the click listeners are detached.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // onResume and onPause only forward to the superclass.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
