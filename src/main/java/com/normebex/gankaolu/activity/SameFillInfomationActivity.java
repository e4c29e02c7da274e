/*
 * Collects a province, a subject and either a ranking or a score, then asks the server for a
 * matching record and opens SameResultActivity with the returned id. The intent's "type" extra
 * fixes the mode for the whole screen: 0 means the single input box holds a ranking, anything else
 * means it holds a score. Each mode posts to its own endpoint with the same token headers, and
 * both share the same auth-failure handling. Touches outside a focused EditText hide the soft
 * keyboard before the touch is handed on.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

public class SameFillInfomationActivity extends BaseActivity {

    /**
     * Set to this activity in initData and used as the Context for dialogs, toasts and intents, so
     * initData must run before any of those.
     */
    Context context;
    String province;
    String subject;
    /**
     * Starts as the intent's "score" extra; in score mode it is overwritten from the input box on
     * confirm.
     */
    String score;
    String ranking;
    /**
     * 0 (also the default when the extra is missing) selects ranking mode; any other value selects
     * score mode.
     */
    int type;
    String titleStr;


    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.et_ranking)
    EditText etRanking;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.type_tv)
    TextView typeTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_same);
        // Binding must happen before initData and initWidget, because both write into bound views
        // that would still be null otherwise.
        ButterKnife.bind(this);
        initData();
        initWidget();

    }

    public void initData() {
        titleStr = getIntent().getStringExtra("title");
        score = getIntent().getStringExtra("score");
        type = getIntent().getIntExtra("type", 0);
        SPUtils spUtils = SPUtils.getInstance("user");
        // The province comes from the "user" preferences, the same store that is cleared when the
        // server reports an auth failure.
        province = spUtils.getString("province");
        // The subject starts fixed and changes only through the level-2 picker.
        subject = "理科";
        context = this;
        title.setText(titleStr);
        // Only the label changes with the mode; the same EditText serves both cases.
        if (type == 0) {
            typeTv.setText("位次:");
        } else {
            typeTv.setText("分数:");
        }
    }

    public void initWidget() {
        tvArea.setText(province);
        tvSubject.setText(subject);

    }


    //类型为位次的请求
    public void useCommonPositionSort() {
        // The loading dialog is closed in both onSuccess and onError, so every finished request
        // dismisses it.
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("userProvince", province);
        params.addParam("subject", subject);
        params.addParam("positionSort", ranking);
        Log.e(TAG, "useCommonPositionSort: " + API.useCommonPositionSort);
        // The request carries the token headers from AppData; the response goes through apply
        // first, then to onSuccess or onError.
        RxNet.post(API.useCommonPositionSort, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(@NonNull Base response) throws Exception {
                        // A "SUCCESS" status passes the response through to onSuccess. Otherwise,
                        // a code equal to AppData.ErrorCode clears the stored user data, sets the
                        // token flag and replaces this screen with the login screen.
                        if (response.getStatus().equals("SUCCESS")) {
                            return response;
                        } else {
                            if (response.getCode().equals(AppData.ErrorCode)) {
                                SPUtils spUtils = SPUtils.getInstance("user");
                                spUtils.clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }


                        return null;
                    }

                    @Override
                    public void onSuccess(Base response) {
                        closeDialog();
                        // The result screen gets the whole query plus the response data as text
                        // under "id"; string concatenation turns the data into a String, and null
                        // data becomes the text "null".
                        startActivity(new Intent(context, SameResultActivity.class)
                                .putExtra("type", type)
                                .putExtra("title", titleStr)
                                .putExtra("province", province)
                                .putExtra("subject", subject)
                                .putExtra("ranking", ranking)
                                .putExtra("id", response.getData() + ""));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog closes; the form stays open with its input,
                        // so the user can confirm again.
                        closeDialog();

                    }
                });



    }

    //类型为分数的请求
    public void useCommonScore() {
    Log.e(TAG, "useCommonPositionSort: " + API.useCommonPositionSort);
        createLoadingDialog(context, "加载中...");
        Params params = new Params();
        params.addParam("userProvince", province);
        params.addParam("subject", subject);
        // Identical to the ranking request except that the endpoint and the "score" parameter
        // replace "positionSort".
        params.addParam("score", score);
        RxNet.post(API.useCommonScore, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(@NonNull Base response) throws Exception {
                        if (response.getStatus().equals("SUCCESS")) {
                            return response;
                        } else {
                            if (response.getCode().equals(AppData.ErrorCode)) {
                                SPUtils spUtils = SPUtils.getInstance("user");
                                spUtils.clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }

                        return null;
                    }

                    @Override
                    public void onSuccess(Base response) {
                        closeDialog();
                        // The extras match those of the ranking request, so the result screen
                        // reads both modes the same way.
                        startActivity(new Intent(context, SameResultActivity.class)
                                .putExtra("type", type)
                                .putExtra("title", titleStr)
                                .putExtra("province", province)
                                .putExtra("subject", subject)
                                .putExtra("ranking", ranking)
                                .putExtra("id", response.getData() + ""));

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();

                    }
                });
    }


    @OnClick({R.id.imgbtn_back, R.id.rl_area, R.id.rl_subject, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.rl_area:
                break;
            case R.id.rl_subject:
                showPickerView(2);
                break;
            case R.id.btn_confirm:
                // The mode decides which field receives the input text. Empty input shows a toast
                // and sends no request.
                if (type == 0) {
                    ranking = etRanking.getText().toString();
                    if (ranking != null && ranking.length() > 0) {
                        useCommonPositionSort();
                    } else {
                        Toast.makeText(context, "位次不能为空", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    score = etRanking.getText().toString();
                    if (score != null && score.length() > 0) {
                        useCommonScore();
                    } else {
                        Toast.makeText(context, "分数不能为空", Toast.LENGTH_SHORT).show();

                    }

                }
                break;
        }
    }

    /**
     * Level 1 lists AppData.provinceList and level 2 lists AppData.subjectList. The listener
     * indexes the same list that setPicker receives, so options1 always points into that list.
     * Only the first column is used, so options2 and options3 are ignored.
     */
    private void showPickerView(final int level) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (level == 1) {
                    province = AppData.provinceList.get(options1);
                    tvArea.setText(province);
                } else if (level == 2) {
                    subject = AppData.subjectList.get(options1);
                    tvSubject.setText(subject);
                }
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();


        if (level == 1) {
            pvOptions.setPicker(AppData.provinceList);
        } else if (level == 2) {
            pvOptions.setPicker(AppData.subjectList);
        }

        pvOptions.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The check runs only on ACTION_DOWN and before super, so the keyboard closes as the
        // finger lands and the touch still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否需要隐藏键盘
     *
     * @param v     控件view
     * @param event 事件
     * @return 是否隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. Tapping inside the field, or focus on
        // another kind of view, keeps the keyboard open.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Example: an EditText at window position (40, 300), 600 wide and 100 high, spans x
            // 40–640 and y 300–400. A touch at (700, 350) is outside, so this returns true. The
            // comparisons are strict, so a touch exactly on an edge also counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果不是EditText，则不隐藏
        return false;
    }

    /**
     * 隐藏输入法
     *
     * @param token 输入法界面元素
     */
    private void hideKeyboard(IBinder token) {
        // A view with no window has a null token; hiding is skipped then instead of calling the
        // input manager.
        if (token != null) {
            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



}
