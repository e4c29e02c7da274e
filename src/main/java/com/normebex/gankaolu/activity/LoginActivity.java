/*
 * A single layout serves three modes. The mode constants are indexes into TITLES and CONFIRMS, and
 * showMode swaps the title, button text and visible rows. getCode sends the phone number to the
 * code endpoint for the current mode. confirm checks the inputs, opens a dialog and sends the
 * request to login or resetPwd, both of which close it. A successful sign-in or registration ends
 * in signedIn. The static instance is there so another screen can finish this one.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.LoginInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

/**
 * 登录: signs in with phone and password, registers with an SMS code, or sets a new password
 * with an SMS code. A sign-in keeps the token in AppData.paramsToken and the profile in the
 * "user" store; a profile without a real name is completed first (FillInInformationActivity, which
 * then finishes this screen and opens MainActivity). Otherwise it goes back to the screen beneath
 * when a refused token sent the user here (AppData.TokenFals), or else opens MainActivity.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    /**
     * These values index TITLES and CONFIRMS, so the order of both arrays must follow them: 0
     * login, 1 register, 2 reset.
     */
    private static final int LOGIN = 0;
    private static final int REGISTER = 1;
    private static final int RESET = 2;
    private static final String[] TITLES = {"登录", "注册", "忘记密码"};
    private static final String[] CONFIRMS = {"登录", "注册", "重置密码"};
    private int mode = LOGIN;

    /**
     * The open sign-in, which FillInInformationActivity finishes once the profile is saved.
     */
    private static LoginActivity instance;

    /**
     * Does nothing when no LoginActivity is currently open.
     */
    public static void finishActivity() {
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The most recently created LoginActivity is the one finishActivity will close.
        instance = this;
        showMode(LOGIN);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still refers to this activity, so destroying an older
        // LoginActivity later does not forget a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.imgbtn_back, R.id.btn_code, R.id.btn_confirm, R.id.tv_register, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                // From register or reset, back returns to the sign-in form instead of closing the
                // screen.
                if (mode == LOGIN) {
                    finish();
                } else {
                    showMode(LOGIN);
                }
                break;
            case R.id.tv_register:
                showMode(REGISTER);
                break;
            case R.id.tv_forget_pwd:
                showMode(RESET);
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    /**
     * For example, RESET sets the title to "忘记密码" and the button to "重置密码", shows the code row,
     * hides the register and forgot-password links and asks for a new password. The code and
     * password fields are cleared, but the phone field is kept.
     */
    private void showMode(int m) {
        mode = m;
        tvTitle.setText(TITLES[m]);
        btnConfirm.setText(CONFIRMS[m]);
        llCode.setVisibility(m == LOGIN ? View.GONE : View.VISIBLE);
        llOther.setVisibility(m == LOGIN ? View.VISIBLE : View.GONE);
        etPassword.setHint(m == RESET ? "请输入新密码" : "请输入密码");
        etCode.setText("");
        etPassword.setText("");
    }

    /**
     * The phone typed, or null after telling the user it is missing.
     */
    private String phone() {
        // Trimming means a phone field of only spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtils.showShort("手机号不能为空");
            return null;
        }
        return phone;
    }

    //获取验证码
    private void getCode() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        // The code row is hidden in LOGIN, so this runs in REGISTER or RESET, and every mode other
        // than REGISTER uses the forgot-password endpoint.
        String url = mode == REGISTER ? API.registerCode : API.forgetPwdCode;
        Params params = new Params(API.API_BASE + url);
        params.addParam("mobilePhone", phone);
        RxNet.post(url, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(@NonNull Base base) throws Exception {
                        // The whole response is passed on, so onSuccess can show the server's
                        // message whether or not the request succeeded.
                        return base;
                    }

                    @Override
                    public void onSuccess(Base response) {
                        if (response.getMsg() != null) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    private void confirm() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        // In LOGIN the code row is hidden and any code is ignored; only register and reset require
        // one.
        String code = etCode.getText().toString().trim();
        if (mode != LOGIN && code.length() == 0) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (password.length() == 0) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        // LOGIN goes to login, REGISTER to register and RESET to resetPwd.
        String url = mode == LOGIN ? API.login : mode == REGISTER ? API.register : API.resetPwd;
        Params params = new Params(API.API_BASE + url);
        params.addParam("mobilePhone", phone);
        params.addParam("password", password);
        if (mode != LOGIN) {
            params.addParam("code", code);
        }
        // Opened only after every check has passed; each success and error callback in login and
        // resetPwd closes it.
        createLoadingDialog(this, "请稍候...");
        // A reset answers with a plain Base, while sign-in and registration answer with a
        // LoginInfo that carries the token and profile.
        if (mode == RESET) {
            resetPwd(url, params);
        } else {
            login(url, params);
        }
    }

    //登录、注册: both answer the token and the profile
    private void login(String url, Params params) {
        RxNet.post(url, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<LoginInfo, LoginInfo>() {
                    @Override
                    public LoginInfo apply(@NonNull LoginInfo info) throws Exception {
                        return info;
                    }

                    @Override
                    public void onSuccess(LoginInfo response) {
                        closeDialog();
                        // Any other status only shows the server's message, if it sent one, and
                        // the user stays on this screen.
                        if (response.getStatus().equals("SUCCESS")) {
                            signedIn(response.getData());
                        } else if (response.getMsg() != null) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        // Logs the failure under TAG before telling the user.
                        Log.e(TAG, "onError: " + e);
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    //忘记密码 重置
    private void resetPwd(String url, Params params) {
        RxNet.post(url, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(@NonNull Base base) throws Exception {
                        return base;
                    }

                    @Override
                    public void onSuccess(Base response) {
                        closeDialog();
                        if (response.getMsg() != null) {
                            ToastUtils.showShort(response.getMsg());
                        }
                        // After a successful reset the form returns to sign-in, which clears the
                        // code and password but keeps the phone number for the next attempt.
                        if (response.getStatus().equals("SUCCESS")) {
                            showMode(LOGIN);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    /**
     * Keeps the token and the profile under the keys the other screens read, then goes on.
     */
    private void signedIn(LoginInfo.DataBean data) {
        // Every request in these screens sends AppData.paramsToken as its headers, so from here on
        // they carry the new token.
        AppData.paramsToken.put("token", data.getToken());
        SPUtils user = SPUtils.getInstance("user");
        // Cleared first so that no values from a previous user remain next to the new profile.
        user.clear();
        user.put("userName", data.getUserName());
        // The same number is stored under both "phoneNum" and "phone".
        user.put("phoneNum", data.getMobilePhone());
        user.put("phone", data.getMobilePhone());
        user.put("name", data.getRealName());
        user.put("imgUrl", data.getHeadImgUrl());
        user.put("sexStr", data.getSexStr());
        user.put("score", data.getScore());
        user.put("subject", data.getSubject());
        user.put("province", data.getProvince());
        user.put("city", data.getCity());
        user.put("universityName", data.getUniversityName());
        user.put("grade", data.getGrade());
        user.put("idealArea", data.getIdeaArea());
        AppData.PHONENUM = data.getMobilePhone();
        AppData.Province = data.getProvince();
        // VIP only when userClassify is exactly "1"; writing the literal first also handles a null
        // value.
        AppData.VIP = "1".equals(data.getUserClassify());
        // A profile counts as complete only when the real name is present and not empty.
        boolean complete = data.getRealName() != null && data.getRealName().length() > 0;
        user.put("complete", complete);

        // A refused token finished the screen that sent the user here: go back beneath it.
        boolean back = AppData.TokenFals && !isTaskRoot();
        // The flags are reset before leaving, so a later normal sign-in does not take the return
        // path.
        AppData.TokenFals = false;
        AppData.Login = false;
        AppData.Finish = false;
        // An incomplete profile is not finished here; FillInInformationActivity closes this screen
        // through finishActivity.
        if (!complete) {
            startActivity(new Intent(LoginActivity.this, FillInInformationActivity.class));
            return;
        }
        // For example, with TokenFals raised and another screen beneath, back is true and only
        // finish runs, returning the user to that screen. Without TokenFals, MainActivity opens
        // first and then this screen finishes.
        if (!back) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        finish();
    }
}
