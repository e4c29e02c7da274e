/*
 * Runs the subject interest test. onCreate binds the views, registers on the EventBus, and reads
 * the "i" and "questionType" extras. It then fetches the question list as raw JSON and parses it
 * with Gson; the URL is the 浙江 one when questionType is 1. The list is shown only once the request
 * succeeds or fails, through initWidget. Selections live in the question beans' answers, and
 * picked and answered read them back. The button walks the questions in order and goes on only
 * when every one has an answer.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SelectClassReporter.SubjectInterestingEvaluatingAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.MessageEvent;
import com.normebex.gankaolu.bean.SubjectInterestingEvaluatingQuestionListBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选科测评: the subject interest test of the province ("questionType" 1 is 浙江, with its own
 * questions). Each question takes one of five answers; when all are answered the answers (1 to 5,
 * comma-joined) go on as "question1" to the career test, SelectedClassCareerPlanningAnswerActivity.
 * A "1" MessageEvent (the report was made) closes the screen.
 */
public class SubjectInterestingEvaluatingActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.button)
    Button button;

    Context context;
    /**
     * Shared with the adapter. Selections are changed in place on these beans and then shown with
     * notifyDataSetChanged.
     */
    List<SubjectInterestingEvaluatingQuestionListBean> questionList = new ArrayList<>();
    SubjectInterestingEvaluatingAdapter adapter;
    /**
     * Not used here beyond being passed on unchanged as the "i" extra to the next screen.
     */
    int i = 0;
    int questionType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_interesting_evaluating);
        ButterKnife.bind(this);
        initData();
        getQuestionList();
    }

    public void initData() {
        // initData must run before getQuestionList, because that method's loading dialog uses the
        // context set here. This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        i = getIntent().getIntExtra("i", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any message other than "1" is ignored.
        if (messageEvent.getMessage().equals("1")) {
            finish();
        }
    }

    /**
     * Called once a fetch ends. An a of 0 (success) shows the no-data view if the list is empty;
     * an a of 1 (failure) shows the error view. The count text starts as "请答题" until the first
     * pick.
     */
    public void initWidget(int a) {
        tvNum.setText("请答题");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubjectInterestingEvaluatingAdapter(R.layout.item_subject_interesting_evaluating, questionList);
        recyclerView.setAdapter(adapter);
        if (a == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stays -1 if the clicked child is none of ll_1 to ll_5; the loop below then
                // clears every answer of that question.
                int answer = -1;
                switch (view.getId()) {
                    case R.id.ll_1:
                        answer = 0;
                        break;
                    case R.id.ll_2:
                        answer = 1;
                        break;
                    case R.id.ll_3:
                        answer = 2;
                        break;
                    case R.id.ll_4:
                        answer = 3;
                        break;
                    case R.id.ll_5:
                        answer = 4;
                        break;
                }
                // Keeps at most one answer selected per question. Tapping ll_3 sets answer 2, so
                // index 2 is selected, all others are cleared, and picked later returns 3.
                for (int k = 0; k < questionList.get(position).getAnswers().size(); k++) {
                    questionList.get(position).getAnswers().get(k).setSelect(k == answer);
                }
                // For example, 12 of 40 questions answered shows "已答题数：12/40" with the 12 in
                // green.
                tvNum.setText(Html.fromHtml("已答题数：<font color='#00B994'>" + answered() + "</font>/" + questionList.size()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The picked answer of the question, 1 to 5, or 0 when none is picked yet.
     */
    private int picked(SubjectInterestingEvaluatingQuestionListBean question) {
        for (int k = 0; k < question.getAnswers().size(); k++) {
            if (question.getAnswers().get(k).isSelect()) {
                // Returns the 1-based position, so that 0 is free to mean nothing is picked.
                return k + 1;
            }
        }
        return 0;
    }

    private int answered() {
        int num = 0;
        for (SubjectInterestingEvaluatingQuestionListBean question : questionList) {
            // A question counts once no matter how many taps it took.
            if (picked(question) > 0) {
                num++;
            }
        }
        return num;
    }

    @OnClick({R.id.imgbtn_back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.button:
                // With no questions (a failed or empty fetch) the button does nothing.
                if (questionList.size() == 0) {
                    break;
                }
                String question1 = "";
                // Answers are taken in list order. Picks of 3, 1 and 5 build "3,1,5".
                for (int p = 0; p < questionList.size(); p++) {
                    int answer = picked(questionList.get(p));
                    if (answer == 0) {
                        // Stops at the first unanswered question: it scrolls there, names it
                        // 1-based in the toast, and nothing is sent.
                        recyclerView.scrollToPosition(p);
                        Toast.makeText(context, "您的第" + (p + 1) + "题还没有答哦~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    question1 += (p == 0 ? "" : ",") + answer;
                }
                startActivity(new Intent(context, SelectedClassCareerPlanningAnswerActivity.class)
                        .putExtra("i", i)
                        .putExtra("questionType", questionType)
                        .putExtra("question1", question1));
                break;
        }
    }

    public void getQuestionList() {
        createLoadingDialog(context, "加载中...");
        // Both URLs are joined to API_BASE0, unlike the other screens' API_BASE.
        String url = questionType == 1 ? API.subjectEvaluatingZJ : API.subjectEvaluating;
        RxNet.get(API.API_BASE0 + url).headers(AppData.paramsToken).baseUrl(API.API_BASE0).request(new AsyncCallBack<String, String>() {
            @Override
            public String apply(@NonNull String s) throws Exception {
                // The body passes through unchanged; parsing happens in onSuccess on the parsed
                // list type.
                return s;
            }

            @Override
            public void onSuccess(String questions) {
                closeDialog();
                List<SubjectInterestingEvaluatingQuestionListBean> list = new Gson().fromJson(questions,
                        new TypeToken<List<SubjectInterestingEvaluatingQuestionListBean>>() {
                        }.getType());
                // addAll appends to the list, so each fetch adds its questions after any already
                // held; onCreate is the only caller shown.
                questionList.addAll(list);
                initWidget(0);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e);
                closeDialog();
                Toast.makeText(context, "访问失败，请稍后再试", Toast.LENGTH_SHORT).show();
                // The list stays empty here, so the error view shows and the button does nothing.
                initWidget(1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super matches the registration in initData, so no event reaches a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
