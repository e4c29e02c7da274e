/*
 * Runs the career-positioning questionnaire. The screen registers with EventBus, reads the "i"
 * extra and fetches the questions as a raw JSON string, which Gson parses into AnswerList.Answer
 * items. stringList runs parallel to the questions: each entry starts as "11" and becomes "0" or
 * "1" when a yes or no child view is clicked. num counts the answered entries. The button either
 * scrolls to the first unanswered question, or joins the answers and forwards them to
 * NewCollegeEntranceExaminationSubjectsRankingActivity. An EventBus message "1" closes the screen.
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
import android.widget.LinearLayout;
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
import com.normebex.gankaolu.adapter.CareerPlanning.CareerPlanningAnswerAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.MessageEvent;
import com.normebex.gankaolu.bean.modle.AnswerList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职业定位答题
 */

public class SelectedClassCareerPlanningAnswerActivity extends BaseActivity {


    Context context;
    /**
     * This stays null until the question request succeeds.
     */
    List<AnswerList.Answer> answerLists;
    CareerPlanningAnswerAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * num is recounted from scratch on every answer click, so it always equals the number of
     * "0"/"1" entries.
     */
    int num = 0;
    /**
     * Index k holds the answer to question k: "11" before it is answered, "0" for yes, "1" for no.
     * The adapter receives this same list.
     */
    List<String> stringList = new ArrayList<>();
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Read from the intent in initData and forwarded unchanged to the next screen.
     */
    int i = 0;
    /**
     * Index of the first unanswered question found on the last submit. If no "11" is found, it
     * keeps its previous value.
     */
    int p = 0;
    private static final String TAG = "SelectedClassCareerPlanningAnswerActivity";
    boolean show = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_planning_answer);
        ButterKnife.bind(this);
        initData();
        getQuestionList();

    }


    public void initData() {
        EventBus.getDefault().register(this);
        context = this;
        i = getIntent().getIntExtra("i", 0);

    }

    /**
     * MAIN delivery lets finish run on the UI thread. Messages other than "1" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        if (messageEvent.getMessage().equals("1")) {
            finish();
        }

    }

    public void initWidget(int a) {
        tvNum.setText("请答题");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CareerPlanningAnswerAdapter(R.layout.item_career_planning_answer, answerLists, stringList);
        recyclerView.setAdapter(mAdapter);

        if (a == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);

        }

        // The yes radio and the yes row both store "0", and the no pair both store "1". Any other
        // child id leaves the entry unchanged but still triggers a recount.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                num = 0;
                switch (view.getId()) {
                    case R.id.radio_yes:
                        stringList.set(position, "0");
                        break;
                    case R.id.radio_no:
                        stringList.set(position, "1");
                        break;
                    case R.id.ll_yes:
                        stringList.set(position, "0");
                        break;
                    case R.id.ll_no:
                        stringList.set(position, "1");
                        break;


                }
                // Example: with entries "0","1","11","0","11", num becomes 3 and the label shows
                // 3/5.
                for (String s : stringList
                        ) {
                    if (s.equals("0") || s.equals("1")) {

                        num++;
                    }
                }


                tvNum.setText(Html.fromHtml("已答题数：<font color='#00B994'>" + num + "</font>/" + stringList.size()));


                // A full refresh redraws every row's selection from stringList.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.imgbtn_back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.button:
                if (stringList.isEmpty()) {
                    break;
                }
                if (num != stringList.size()) {


                    // Example: with entries "0","11","1", p becomes 1 and the toast names question
                    // 2.
                    for (int a = 0; a < stringList.size(); a++) {
                        if (stringList.get(a).equals("11")) {
                            p = a;
                            break;
                        }
                    }
                    smoothMoveToPosition(recyclerView, p);

                    Toast.makeText(context, "您的第" + (p + 1) + "题还没有答哦~", Toast.LENGTH_SHORT).show();
                } else {
                    // Example: answers "0","1","0" produce "0,1,0", which is sent as question2.
                    // question1 and questionType are passed through from this screen's intent.
                    String a = "";
                    for (int i = 0; i < stringList.size(); i++) {
                        if (i == 0) {
                            a = a + stringList.get(i);

                        } else {
                            a = a + "," + stringList.get(i);
                        }
                    }
                    // The loop variable has gone out of scope here, so "i" refers to the field
                    // read in initData.
                    startActivity(new Intent(context, NewCollegeEntranceExaminationSubjectsRankingActivity.class).putExtra("i", i).putExtra("questionType", getIntent().getIntExtra("questionType", 0)).putExtra("question1", getIntent().getStringExtra("question1")).putExtra("question2", a));
                }
                break;
        }
    }


    public void getQuestionList() {

        createLoadingDialog(SelectedClassCareerPlanningAnswerActivity.this, "加载中...");
        // This request uses API_BASE0. apply passes the body through untouched, so the parsing
        // happens in onSuccess.
        RxNet.get(API.API_BASE0 + API.answer).headers(AppData.paramsToken).baseUrl(API.API_BASE0).request(new AsyncCallBack<String, String>() {


            @Override
            public String apply(@NonNull String s) throws Exception {
                return s;
            }

            @Override
            public void onSuccess(String questionList) {
                closeDialog();
                answerLists = new ArrayList<>();
                Gson gson = new Gson();
                // A TypeToken is needed because a plain Class cannot carry the list's element
                // type.
                List<AnswerList.Answer> list = gson.fromJson(questionList, new TypeToken<List<AnswerList.Answer>>() {
                }.getType());
                answerLists = list;
                // One placeholder per question keeps stringList the same length as the question
                // list.
                for (AnswerList.Answer answer : answerLists) {
                    stringList.add("11");
                }

                initWidget(0);

            }

            @Override
            public void onError(Throwable e) {
                Log.e("token", "onError: " + e);
                Toast.makeText(SelectedClassCareerPlanningAnswerActivity.this, "访问失败，请稍后再试", Toast.LENGTH_SHORT).show();

                // On this path the dialog is closed after the widget is built.
                initWidget(1);
                closeDialog();
            }

        });
    }


    /**
     * Scrolls so that the target row comes into view. firstItem and lastItem are the layout
     * positions of the first and last attached children. A target before or after that range uses
     * smoothScrollToPosition. A visible target is scrolled by its child's top offset so that it
     * lines up at the top. Example: with first visible 3 and target 5, child index 2's top is
     * scrolled away.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {


        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 然后区分情况
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in initData; without it, EventBus would keep delivering
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
