/*
 * Shows a list of yes/no career-planning questions loaded from the server, keeps one answer code
 * per question in stringList, and posts the joined codes to get a report. getQuestionList fills
 * answerLists, adds one "3" per question to stringList, then builds the list through initWidget.
 * Item clicks overwrite an entry with "0" or "1" and recount num. The submit button either scrolls
 * to the first entry still "3" or sends the comma-joined codes through careerplanFinish, which
 * opens CareerPlanningResultActivity with the returned report id. stringList and answerLists are
 * indexed by the same position, so they must stay the same length.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.GetRequest;
import com.d.lib.rxnet.request.PostRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.CareerPlanning.CareerPlanningAnswerAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.AnswerList;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class CareerPlanningAnswerActivity extends BaseActivity {

    private static final String TAG = "CareerPlanningAnswerAct";
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.ll)
    LinearLayout ll;

    Context context;
    /**
     * One entry per question in list order: "3" until answered, then "0" for the yes controls and
     * "1" for the no controls; this list is what gets joined and submitted.
     */
    List<String> stringList = new ArrayList<>();
    List<AnswerList.Answer> answerLists;

    /**
     * Together with mToPosition, holds a pending second scroll step that smoothMoveToPosition sets
     * and the scroll listener consumes once scrolling stops.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Recomputed from scratch on every item click rather than incremented, so answering the same
     * question again never counts it twice.
     */
    int num = 0;//选择题做了几个
    int unansweredPosition = 0;//没做的题位置
    CareerPlanningAnswerAdapter mAdapter;

    boolean show = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_planning_answer);
        ButterKnife.bind(this);
        context = this;
        getQuestionList();
    }

    /**
     * code 0 means the questions loaded and shows the no-data view when the list is empty; any
     * other value shows the error view. stringList must already hold one entry per question before
     * this runs.
     */
    public void initWidget(int code) {
        tvNum.setText("请答题");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list objects, so later set() calls on stringList show up after
        // notifyDataSetChanged without rebuilding the adapter.
        mAdapter = new CareerPlanningAnswerAdapter(R.layout.item_career_planning_answer, answerLists, stringList);
        recyclerView.setAdapter(mAdapter);
        if(code==0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reset because the loop below recounts every entry; without it the count would
                // grow on each click.
                num = 0;
                switch (view.getId()) {
                    case R.id.ll_yes:
                        stringList.set(position, "0");
                        break;
                    case R.id.ll_no:
                        stringList.set(position, "1");
                        break;
                    case R.id.radio_yes:
                        stringList.set(position, "0");
                        break;
                    case R.id.radio_no:
                        stringList.set(position, "1");
                        break;
                }
                // Example: with codes "0","1","3","3","0" the loop counts 3, and the header reads
                // 3/5.
                for (String s : stringList) {
                    if (s.equals("0") || s.equals("1")) {
                        num++;
                    }
                }
                tvNum.setText(Html.fromHtml("已答题数：<font color='#1159A3'>" + num + "</font>/" + stringList.size()));
                // A full refresh redraws every row, so each row's yes/no state reflects its
                // current code.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of a far jump: once the first smooth scroll has come to rest, the
                // target row is on screen and the call below aligns its top.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
            }
        });
    }

    /**
     * Scrolls so that the row at position ends up at the top. Example with rows 4 to 9 visible:
     * target 2 scrolls directly; target 6 scrolls by the top of child 6-4=2; target 15 scrolls
     * until it is in view, then finishes through the idle listener.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Child indexes count only attached views, so the offset must fall inside
            // getChildCount before getChildAt is used.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the child's top offset moves that row to the top edge; a negative
                // top also works and scrolls back.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    @OnClick({R.id.imgbtn_back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.button:
                // Example: codes "0","1","0" become "0,1,0", with no trailing comma.
                String str = "";
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == 0) {
                        str += stringList.get(i);
                    } else {
                        str += "," + stringList.get(i);
                    }
                }
                Log.e(TAG, "onViewClicked.str: " + str);
                // Every entry starts as "3", so num equals the size only when every question has
                // "0" or "1". With zero questions both are 0 and the empty string is submitted.
                if (num != stringList.size()) {
                    // Picks the first unanswered entry; if none is found, unansweredPosition keeps
                    // its earlier value.
                    for (int i=0;i<stringList.size();i++) {
                        if (stringList.get(i).equals("3")) {
                            unansweredPosition = i;
                            break;
                        }
                    }
                    smoothMoveToPosition(recyclerView, unansweredPosition);
                    Toast.makeText(this, "您的第" + (unansweredPosition+1) + "题没有答哦~", Toast.LENGTH_SHORT).show();
                } else {
                    careerplanFinish(str);
                }
                break;
        }
    }

    //获取答题列表
    public void getQuestionList() {
        // The dialog is closed in both the success and the error callback.
        createLoadingDialog(this, "加载中...");
        ((GetRequest.GetRequestF) RxNet.get(API.API_BASE0 + API.answer)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE0))
                .request(new AsyncCallBack<String, String>() {
                    @Override
                    public String apply(@NonNull String s) throws Exception {
                        // The raw body is passed through unchanged and parsed in onSuccess as a
                        // JSON array of answers.
                        return s;
                    }

                    @Override
                    public void onSuccess(String string) {
                        closeDialog();
                        answerLists = new ArrayList<>();
                        Gson gson = new Gson();
                        answerLists = gson.fromJson(string, new TypeToken<List<AnswerList.Answer>>() {
                        }.getType());
                        // Adds one unanswered "3" per question, so stringList matches answerLists
                        // in length and order.
                        for (AnswerList.Answer answer : answerLists) {
                            stringList.add("3");
                        }
                        initWidget(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("token", "onError: " + e);
                        //弹提示
                        Toast.makeText(CareerPlanningAnswerActivity.this, "访问失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        initWidget(1);
                        closeDialog();
                    }
                });
    }

    //生涯规划答题完成
    public void careerplanFinish(String str) {
        // Shows a dialog that onSuccess and onError both close.
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.CareerplanFinish);
        Log.e(TAG, ".params: " + params);
        Log.e(TAG, "careerplanFinish.answers: " + str);
        params.addParam("answers", str);
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.CareerplanFinish, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<Base, String>() {
                    @Override
                    public String apply(@NonNull Base user) throws Exception {
                        // On success the data becomes the report id passed to onSuccess. On the
                        // error code held in AppData.ErrorCode, the stored "user" preferences are
                        // cleared, TokenFals is set and the login screen opens; otherwise null is
                        // returned.
                        if (user.getStatus().equals("SUCCESS")) {
                            return user.getData().toString();
                        } else if (user.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(String data) {
                        closeDialog();
                        // CareerPlanningResultActivity reads this "reportId" extra in its
                        // onCreate.
                        startActivity(new Intent(CareerPlanningAnswerActivity.this, CareerPlanningResultActivity.class).putExtra("reportId", data));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        Log.e(TAG, "onError: " + e);
                        Toast.makeText(CareerPlanningAnswerActivity.this, "访问失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result code 7 is set for any key before default handling, so a back press finishes with
        // 7 for the caller.
        setResult(7);
        return super.onKeyDown(keyCode, event);
    }
}
