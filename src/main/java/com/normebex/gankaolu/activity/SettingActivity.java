/*
 * Lets the signed-in user move their account to a new phone number through two verification codes.
 * onCreate shows the number stored under phoneNum in the "user" preferences. The two code buttons
 * request a code for the present number and for the typed new one, and confirm posts both codes
 * with both numbers. Every server answer passes through answered, which shows the message and
 * handles a refused token. Only a successful change stores the new number and closes the screen.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.normebex.gankaolu.bean.modle.FillInUserInformation;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.GsonUtils;

/**
 * 设置: changes the phone number the user signs in with. A code is sent to the present number and
 * one to the new number (changePhoneNumCode); both go with the new number to myInformationUpdate
 * as FillInUserInformation's phone-change form.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_old_code)
    EditText etOldCode;
    @BindView(R.id.btn_old_code)
    Button btnOldCode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.btn_new_code)
    Button btnNewCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * The present number, read once in onCreate; it is used both to request the first code and in
     * the change form.
     */
    String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        phone = SPUtils.getInstance("user").getString("phoneNum");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.imgbtn_back, R.id.btn_old_code, R.id.btn_new_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Read before the switch because both the new-code and confirm cases check it.
        String newPhone = etNewPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.btn_old_code:
                changePhoneNumCode(phone);
                break;
            case R.id.btn_new_code:
                // Only the length is checked, so any 11 characters pass.
                if (newPhone.length() != 11) {
                    ToastUtils.showShort("请输入正确的新手机号");
                } else {
                    changePhoneNumCode(newPhone);
                }
                break;
            case R.id.btn_confirm:
                if (newPhone.length() != 11) {
                    ToastUtils.showShort("请输入正确的新手机号");
                } else if (etOldCode.getText().length() == 0 || etNewCode.getText().length() == 0) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    changePhone(newPhone);
                }
                break;
        }
    }

    /**
     * Asks for a code sent to the number.
     */
    public void changePhoneNumCode(String mobilePhone) {
        Params params = new Params(API.API_BASE + API.changePhoneNumCode);
        params.addParam("mobilePhone", mobilePhone);
        // Any answer, success or not, only shows its message through answered; no button state or
        // countdown changes here.
        RxNet.post(API.changePhoneNumCode, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(@NonNull Base base) throws Exception {
                        return base;
                    }

                    @Override
                    public void onSuccess(Base base) {
                        answered(base);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    public void changePhone(final String newPhone) {
        // Argument order: present number, new number, code for the present number, code for the
        // new number; the object is sent as JSON.
        FillInUserInformation change = new FillInUserInformation(phone, newPhone,
                etOldCode.getText().toString().trim(), etNewCode.getText().toString().trim());
        RxNet.post(API.myInformationUpdate)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .setJson(GsonUtils.ModuleTojosn(change))
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(@NonNull Base base) throws Exception {
                        return base;
                    }

                    @Override
                    public void onSuccess(Base base) {
                        // The new number is stored under both phoneNum and phone in the "user"
                        // preferences and in AppData.PHONENUM, and then the screen closes.
                        if (answered(base)) {
                            SPUtils.getInstance("user").put("phoneNum", newPhone);
                            SPUtils.getInstance("user").put("phone", newPhone);
                            AppData.PHONENUM = newPhone;
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    /**
     * Shows the server's message; a refused token sends the user to sign in again.
     */
    private boolean answered(Base base) {
        // The message is shown for every answer, whether it succeeded or not.
        ToastUtils.showShort(base.getMsg());
        if (base.getStatus().equals("SUCCESS")) {
            return true;
        }
        // A refused token clears the user preferences, sets AppData.TokenFals, opens LoginActivity
        // and closes this screen; false is returned either way.
        if (base.getCode().equals(AppData.ErrorCode)) {
            SPUtils.getInstance("user").clear();
            AppData.TokenFals = true;
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        return false;
    }
}
