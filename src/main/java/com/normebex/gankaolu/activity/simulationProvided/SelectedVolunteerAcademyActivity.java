/*
 * Lets the user pick an exam subject and enter a score, then offers the batches they may apply to.
 * A batch-button click parses the score into the score field and posts it with the subject. A
 * SUCCESS reply supplies the id, which drives the province control-score query. That query's
 * result replaces findProvinceControlScoreLists and rebuilds the list through initWidget. Tapping
 * an eligible row forwards id, score, subject and the row's batch data to AcademyAndMajorActivity
 * and closes this screen. The calls therefore must run in the order useSimulatedReporting,
 * findProvinceControlScoreList, initWidget, because each step reads fields the previous one set.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SimulationProvided.SimulationProvidedAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.Simulated.findProvinceControlScoreList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 按院校和专业选择志愿页面
 */
public class SelectedVolunteerAcademyActivity extends BaseActivity {

    /**
     * All view fields are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.img_times)
    ImageView imgTimes;
    @BindView(R.id.times_tv)
    TextView timesTv;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.sub_tv)
    TextView subTv;
    @BindView(R.id.sub_rl)
    RelativeLayout subRl;
    @BindView(R.id.score_et)
    EditText scoreEt;
    @BindView(R.id.batch_btn)
    Button batchBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set to the activity itself in initData; dialogs, toasts and the adapter all use it.
     */
    Context context;
    /**
     * Read from the "times" extra, defaulting to 0, and only shown in timesTv.
     */
    int times;
    //选择考试科目
    String subject;
    //分数
    int score = 0;
    /**
     * Nothing in this class reassigns selectNum or isEnabled. The adapter therefore always
     * receives 0 and false.
     */
    int selectNum = 0;
    boolean isEnabled = false;
    //请求id
    String id;
    /**
     * Starts as an empty list, and onSuccess of the control-score query replaces the whole
     * reference.
     */
    List<findProvinceControlScoreList.DataBean> findProvinceControlScoreLists;
    //适配器
    SimulationProvidedAdapter simulationProvidedAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_selected_academy_volunteer);
        // Binding must come before initData, because initData writes to timesTv and noticeTv.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 
     * 初始化
     */
    public void initData() {
        findProvinceControlScoreLists = new ArrayList<>();
        times = getIntent().getIntExtra("times", 0);
        timesTv.setText("剩余次数：" + times);
        // The notice label is rendered underlined so it reads as a link; tapping it opens
        // showDialog.
        noticeTv.setText(Html.fromHtml("<u>注意事项</u>"));
        context = this;
        // Default subject until the picker chooses another one from AppData.subjectList.
        subject = "理科";

        // Typing does nothing here; the score is parsed only when the batch button is clicked.
        scoreEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 
     * 初始化控件

     */
    public void initWidget() {
        // Runs after every control-score query, on success or error, building a fresh adapter from
        // the current list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // score is an int passed by value, so the adapter sees the score as it was when this line
        // ran.
        simulationProvidedAdapter = new SimulationProvidedAdapter(R.layout.item_sp_list,
                findProvinceControlScoreLists, score, selectNum, isEnabled, context);
        recyclerView.setAdapter(simulationProvidedAdapter);
        simulationProvidedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (score > findProvinceControlScoreLists.get(position).getProvinceScore()
                        || (position > findProvinceControlScoreLists.size() - 4)) {

                    // The batch name is sent twice, as "name" and as "professionBatch". Score and
                    // year are sent as strings.
                    startActivity(new Intent(context, AcademyAndMajorActivity.class)
                            .putExtra("name", findProvinceControlScoreLists.get(position).getProfessionBatch())
                            .putExtra("prevProfessionBatchArray", findProvinceControlScoreLists
                                    .get(position).getPrevProfessionBatchArray())
                            .putExtra("id", id)
                            .putExtra("score", score + "")
                            .putExtra("subject", subject)
                            .putExtra("professionBatch",
                                    findProvinceControlScoreLists.get(position).getProfessionBatch())
                            .putExtra("year", findProvinceControlScoreLists.get(position).getYear() + ""));
                    // Closing here means Back from the next screen does not return to this list.
                    finish();
                }
            }
        });
        // Paired with createLoadingDialog in findProvinceControlScoreList, so the loader ends
        // whichever way the query finished.
        closeDialog();
    }

    /**
     * The four bound views call this through debounced listeners.
     */
    @OnClick({R.id.imgbtn_back, R.id.notice_tv, R.id.sub_rl, R.id.batch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.notice_tv:
                showDialog();
                break;
            case R.id.sub_rl:
                showPickerView();
                break;
            case R.id.batch_btn:
                // At least two characters are required. Example: "5" is rejected and "85" is
                // parsed.
                if (scoreEt.getText().length() > 1) {
                    score = Integer.parseInt(scoreEt.getText().toString());
                    // Accepted scores run from 1 to 749. Both 750 and 0 show the prompt and send
                    // nothing.
                    if (score >= 750 || score == 0) {
                        toastShort("请输入750的分数");
                    } else {
                        //模拟报考
                        useSimulatedReporting();
                    }

                } else {
                    toastShort("请输入750的分数");
                }
                break;
        }
    }

    /**
     *
     * 模拟报考提交
     */
    public void useSimulatedReporting() {
        // The full URL goes into Params, while the request itself takes the relative path plus
        // baseUrl.
        Params params = new Params(API.API_BASE + API.spUseSimulatedReporting);
        params.addParam("subject", subject);
        params.addParam("score", score + "");
        ((PostRequest.PostRequestF) RxNet.post(API.spUseSimulatedReporting, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)).request(new AsyncCallBack<Base, Base>() {
            // The body is passed through unchanged, so onSuccess handles the status check.
            @Override
            public Base apply(@NonNull Base responseBody) throws Exception {
                return responseBody;
            }

            @Override
            public void onSuccess(Base data) {
                // Status is compared to the literal "SUCCESS", and the data payload's toString
                // becomes the id for the next query.
                if (data.getStatus().equals("SUCCESS")) {
                    id = data.getData().toString();
                    findProvinceControlScoreList();
                } else {
                    // The server message is preferred, with a generic network text used when it is
                    // null or empty.
                    if (data.getMsg() != null && data.getMsg().length() > 0) {
                        Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // No loading dialog is open at this stage, so only a toast is needed.
                Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     *
     * 查询省控线
     */
    public void findProvinceControlScoreList() {
        // Shown before the request; initWidget closes it on both outcomes.
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.spFindProvinceControlScoreList);
        params.addParam("id", id);
        ((PostRequest.PostRequestF) RxNet.post(API.spFindProvinceControlScoreList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)).request(new AsyncCallBack<findProvinceControlScoreList, List<findProvinceControlScoreList.DataBean>>() {

            @Override
            public List<findProvinceControlScoreList.DataBean> apply(findProvinceControlScoreList responseBody) throws Exception {
                // Only a SUCCESS status yields the data list; any other status shows a toast, and
                // null is returned.
                if (responseBody.getStatus().equals("SUCCESS")) {
                    return responseBody.getData();
                } else {
                    if (responseBody.getMsg() != null && responseBody.getMsg().toString().length() > 0) {
                        Toast.makeText(context, responseBody.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(List<findProvinceControlScoreList.DataBean> data) {
                // The list reference is swapped before initWidget, so the new adapter and the
                // click handler read the same list.
                findProvinceControlScoreLists = data;
                initWidget();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the previous list is rebuilt, which also closes the loading dialog.
                initWidget();
                Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示科目选择器
     */
    private void showPickerView() {

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes AppData.subjectList, and the chosen text updates both the field
                // and the label.
                subject = AppData.subjectList.get(options1);
                subTv.setText(subject);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {

            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setTitleText("请选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pickerView.setPicker(AppData.provinceList);
        pickerView.setPicker(AppData.subjectList);
        pickerView.show();
    }

    /**
     * 注意事项
     */

    public void showDialog() {
        // Notice dialog built from a custom layout with the app's dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.MyDialogActivityTheme);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because the AlertDialog supplies its own container; the lint
        // warning is suppressed.
        @SuppressLint("InflateParams") LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_sp_notice, null);
        builder.setView(layout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        SelectedVolunteerAcademyActivity.ViewHolder viewHolder = new SelectedVolunteerAcademyActivity.ViewHolder(layout);
        // The close icon and the confirm text both just cancel the dialog.
        viewHolder.cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        viewHolder.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // The size is set after show() so the fixed dp values apply to the dialog's window. At
        // density 2, 373 dp becomes 746 px and 443 dp becomes 886 px.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ConvertUtils.dp2px(373);
        p.height = ConvertUtils.dp2px(443);
        dialogWindow.setAttributes(p);
    }

    /**
     * Holds the notice dialog's two controls, bound from the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.cancel_img)
        ImageView cancelImg;
        @BindView(R.id.confirm_tv)
        TextView confirmTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
