/*
 * Binds one question of a five-option questionnaire. It numbers the row from its position, shows
 * the title and the names of the first five answers, and sets each radio button from the matching
 * answer's select flag. Taps on the five option rows are only registered as child clicks here, so
 * the checked state changes on screen only when the item's answers change and the row is bound
 * again.
 */
package com.normebex.gankaolu.adapter.SelectClassReporter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.SubjectInterestingEvaluatingQuestionListBean;
import com.normebex.gankaolu.bean.modle.NewGaoKao.QuestionListBean;

import java.util.List;

public class SubjectInterestingEvaluatingAdapter extends BaseQuickAdapter<SubjectInterestingEvaluatingQuestionListBean, BaseViewHolder> {

    public SubjectInterestingEvaluatingAdapter(int layoutResId, @Nullable List<SubjectInterestingEvaluatingQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectInterestingEvaluatingQuestionListBean item) {
        // Layout position 0 shows "1.", so numbering starts at one. Each answers list needs at
        // least five entries, or get(4) throws.
        helper.setText(R.id.tv_position,helper.getLayoutPosition()+1+".")
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_answer_1, ((QuestionListBean) item.getAnswers().get(0)).getName())
                .setText(R.id.tv_answer_2, ((QuestionListBean) item.getAnswers().get(1)).getName())
                .setText(R.id.tv_answer_3,((QuestionListBean) item.getAnswers().get(2)).getName())
                .setText(R.id.tv_answer_4, ((QuestionListBean) item.getAnswers().get(3)).getName())
                .setText(R.id.tv_answer_5, ((QuestionListBean) item.getAnswers().get(4)).getName())
                .addOnClickListener(R.id.ll_1)
                .addOnClickListener(R.id.ll_2)
                .addOnClickListener(R.id.ll_3)
                .addOnClickListener(R.id.ll_4)
                .addOnClickListener(R.id.ll_5)
        ;
        RadioButton [] radioButtons = new RadioButton[]{
                (RadioButton)helper.getView(R.id.radio_1),
                (RadioButton)helper.getView(R.id.radio_2),
                (RadioButton)helper.getView(R.id.radio_3),
                (RadioButton)helper.getView(R.id.radio_4),
                (RadioButton)helper.getView(R.id.radio_5)};
        // Both branches set the check state, so a recycled row never keeps an earlier question's
        // choice. The loop expects at most five answers, because the array holds five buttons.
        for (int i = 0; i < item.getAnswers().size(); i++) {
            if (((QuestionListBean) item.getAnswers().get(i)).isSelect()) {
                radioButtons[i].setChecked(true);
            } else {
                radioButtons[i].setChecked(false);

            }
        }
    }
}
