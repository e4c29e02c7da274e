/*
 * Lets the user rank subjects by filling numbered slots, one subject per slot, chosen from a wheel
 * picker. The subjects list is a pool of subjects not yet placed: picking a subject for a slot
 * takes it out of the pool, and clearing a slot puts its subject back. Submitting is allowed only
 * once the pool is empty. The slot texts are then joined with commas in a fixed slot order and
 * posted together with the questionType, question1 and question2 values from the launching intent.
 * A successful reply yields a report id, which opens the result screen.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.normebex.gankaolu.bean.MessageEvent;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//科目排序
public class NewCollegeEntranceExaminationSubjectsRankingActivity extends BaseActivity {


    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_select_1)
    TextView tvSelect1;
    @BindView(R.id.tv_clear_1)
    TextView tvClear1;
    @BindView(R.id.tv_select_2)
    TextView tvSelect2;
    @BindView(R.id.tv_clear_2)
    TextView tvClear2;
    @BindView(R.id.tv_select_3)
    TextView tvSelect3;
    @BindView(R.id.tv_clear_3)
    TextView tvClear3;
    @BindView(R.id.tv_select_7)
    TextView tvSelect7;
    @BindView(R.id.tv_clear_7)
    TextView tvClear7;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_select_4)
    TextView tvSelect4;
    @BindView(R.id.tv_clear_4)
    TextView tvClear4;
    @BindView(R.id.tv_select_5)
    TextView tvSelect5;
    @BindView(R.id.tv_clear_5)
    TextView tvClear5;
    @BindView(R.id.tv_select_6)
    TextView tvSelect6;
    @BindView(R.id.tv_clear_6)
    TextView tvClear6;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.ll_subject_special)
    LinearLayout llSubjectSpecial;

    /**
     * Pool of subjects not yet placed in any slot. It starts with six or seven entries, depending
     * on questionType, and is empty exactly when every required slot is filled.
     */
    List<String> subjects = new ArrayList<>();
    boolean isSelected = false;
    /**
     * Read from the intent in initData. It selects six subjects or seven, and whether slot 7 is
     * included on submit.
     */
    int questionType = 0;


    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_college_entrance_examination_subjects_ranking);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    public void initData() {
        // A missing extra defaults to 0, which takes the six-subject branch below.
        questionType = getIntent().getIntExtra("questionType", 0);
        context = this;
        // Types 0 and 2 keep the default layout with slots 1 to 6, so six subjects exactly fill
        // them.
        if (questionType == 0 || questionType == 2) {
            subjects.add("地理");
            subjects.add("历史");
            subjects.add("思想政治");
            subjects.add("生物");
            subjects.add("物理");
            subjects.add("化学");
        } else {
            // Any other type swaps in the special layouts and adds a seventh subject, 技术. Slot 7
            // must then be filled as well before the pool can empty.
            llSpecial.setVisibility(View.VISIBLE);
            llSubjectSpecial.setVisibility(View.VISIBLE);
            llSubject.setVisibility(View.GONE);
            subjects.add("地理");
            subjects.add("历史");
            subjects.add("思想政治");
            subjects.add("技术");
            subjects.add("生物");
            subjects.add("物理");
            subjects.add("化学");
        }
    }


    @OnClick({R.id.imgbtn_back, R.id.tv_select_1, R.id.tv_clear_1, R.id.tv_select_2, R.id.tv_clear_2, R.id.tv_select_3, R.id.tv_clear_3, R.id.tv_select_7, R.id.tv_clear_7, R.id.tv_select_4, R.id.tv_clear_4, R.id.tv_select_5, R.id.tv_clear_5, R.id.tv_select_6, R.id.tv_clear_6, R.id.btn_submit})
    public void onViewClicked(View view) {
        // When the pool is empty, a select tap opens nothing, so the user must clear a slot before
        // choosing a different subject for another.
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.tv_select_1:
                if (subjects.size() > 0) {
                    showPickerView(tvSelect1, tvClear1);
                }
                break;
            case R.id.tv_clear_1:
                // The clear view becomes visible only after a pick, so the slot text here is a
                // real subject. It goes back into the pool before the placeholder replaces it.
                subjects.add(tvSelect1.getText().toString());
                tvSelect1.setText("请选择");
                tvClear1.setVisibility(View.GONE);
                break;
            case R.id.tv_select_2:
                if (subjects.size() > 0) {
                    showPickerView(tvSelect2, tvClear2);
                }
                break;
            case R.id.tv_clear_2:
                subjects.add(tvSelect2.getText().toString());
                tvSelect2.setText("请选择");
                tvClear2.setVisibility(View.GONE);
                break;
            case R.id.tv_select_3:
                if (subjects.size() > 0) {
                    showPickerView(tvSelect3, tvClear3);
                }
                break;
            case R.id.tv_clear_3:
                subjects.add(tvSelect3.getText().toString());
                tvSelect3.setText("请选择");
                tvClear3.setVisibility(View.GONE);
                break;
            case R.id.tv_select_7:
                if (subjects.size() > 0) {
                    showPickerView(tvSelect7, tvClear7);
                }
                break;
            case R.id.tv_clear_7:
                subjects.add(tvSelect7.getText().toString());
                tvSelect7.setText("请选择");
                tvClear7.setVisibility(View.GONE);
                break;
            case R.id.tv_select_4:
                if (subjects.size() > 0) {
                    showPickerView(tvSelect4, tvClear4);
                }
                break;
            case R.id.tv_clear_4:
                subjects.add(tvSelect4.getText().toString());
                tvSelect4.setText("请选择");
                tvClear4.setVisibility(View.GONE);
                break;
            case R.id.tv_select_5:
                if (subjects.size() > 0) {
                    showPickerView(tvSelect5, tvClear5);
                }
                break;
            case R.id.tv_clear_5:
                subjects.add(tvSelect5.getText().toString());
                tvSelect5.setText("请选择");
                tvClear5.setVisibility(View.GONE);
                break;
            case R.id.tv_select_6:

                if (subjects.size() > 0) {
                    showPickerView(tvSelect6, tvClear6);
                }

                break;
            case R.id.tv_clear_6:
                subjects.add(tvSelect6.getText().toString());
                tvSelect6.setText("请选择");
                tvClear6.setVisibility(View.GONE);
                break;
            case R.id.btn_submit:
                // An empty pool is the only completeness check. For example, with type 0 and slots
                // 1 to 6 holding 物理, 化学, 生物, 历史, 地理 and 思想政治, subs becomes "物理,化学,生物,历史,地理,思想政治".
                if (subjects.size() == 0) {
                    String subs = tvSelect1.getText().toString() + "," + tvSelect2.getText().toString() + "," + tvSelect3.getText().toString() + "," + tvSelect4.getText().toString() + "," + tvSelect5.getText().toString() + "," + tvSelect6.getText().toString();
                    // Slot 7 is appended only when questionType is exactly 1, so it always comes
                    // last in the string.
                    if (questionType == 1) {
                        subs += "," + tvSelect7.getText().toString();
                    }
                    Log.e(TAG, "subs: " + subs);
                    newGaokaoGenerateReport(subs);
                } else {
                    Toast.makeText(context, "全部选择后才可提交哦~", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Shows a loading dialog, then posts the report request with the token header. question1 and
     * question2 are passed through unchanged from the launching intent, and question3 carries the
     * ordered subject string.
     */
    public void newGaokaoGenerateReport(String subs) {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.newGaokaoGenerateReport);
        params.addParam("questionType", getIntent().getIntExtra("questionType", 0) + "");
        params.addParam("question1", getIntent().getStringExtra("question1"));
        params.addParam("question2", getIntent().getStringExtra("question2"));
        params.addParam("question3", subs);
        Log.e(TAG, "questionType: " + getIntent().getIntExtra("questionType", 0));
        Log.e(TAG, "question1: " + getIntent().getStringExtra("question1"));
        Log.e(TAG, "question2: " + getIntent().getStringExtra("question2"));
        Log.e(TAG, "question3: " + subs);
        RxNet.post(API.API_BASE + API.newGaokaoGenerateReport, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, String>() {
                    @Override
                    public String apply(Base base) throws Exception {
                        // apply runs before onSuccess and converts the reply into the report id
                        // string. On a non-success status it returns null. On the token error
                        // code, it also clears the "user" preferences, raises AppData.TokenFals,
                        // opens the login screen and finishes this one.
                        if (base.getStatus().equals("SUCCESS")) {
                            return base.getData().toString();
                        } else {
                            if (base.getCode().equals(AppData.ErrorCode)) {//token错误或失效
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                            return null;
                        }

                    }

                    @Override
                    public void onSuccess(String data) {
                        Log.e(TAG, "onSuccess: " + data);
                        closeDialog();

                        // The MessageEvent carrying "1" is posted from a newly started thread
                        // instead of the callback's thread. The screen change below therefore does
                        // not wait for it.
                        new Thread("posting") {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new MessageEvent("1"));
                            }
                        }.start();
                        // questionType is sent as a string extra, and reportId is the value that
                        // apply returned.
                        startActivity(new Intent(context, SelectedClassReporterResultActivity.class).putExtra("questionType", questionType + "").putExtra("reportId", data));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure the dialog is closed and the slot selections stay as
                        // they were, so the user can simply submit again.
                        Log.e(TAG, "onError: " + e);
                        closeDialog();
                        Toast.makeText(context, "访问失败，请稍后再试", Toast.LENGTH_SHORT).show();

                    }
                });

    }


    /**
     * Opens a picker over the current pool. On confirm, a subject already in this slot is first
     * appended back to the pool, and only then is the chosen index read. Appending at the end
     * leaves earlier indices unchanged. For example, with pool [地理, 历史] and the slot holding 物理,
     * picking index 1 gives [地理, 历史, 物理]. get(1) is still 历史, and removing it leaves [地理, 物理].
     */
    private void showPickerView(TextView selectTv, TextView clearTv) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (!selectTv.getText().equals("请选择")) {
                    // Without this step, replacing a slot's subject would drop the old subject
                    // from the pool for good, and the pool could then never become empty.
                    subjects.add(selectTv.getText().toString());
                }
                selectTv.setText(subjects.get(options1));
                // Removal by value takes out the first equal entry. Pool entries are distinct
                // because each subject is either in the pool or in one slot.
                subjects.remove(subjects.get(options1));
                // Showing the clear control is what allows this slot to be emptied later through
                // the clear cases in onViewClicked.
                clearTv.setVisibility(View.VISIBLE);


            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setTitleText("请选择")//标题
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker shows the pool as it stands when the picker is opened, so only unplaced
        // subjects are offered.
        pvOptions.setPicker(subjects);
        pvOptions.show();

    }


    public void initWidget() {
    }
}
