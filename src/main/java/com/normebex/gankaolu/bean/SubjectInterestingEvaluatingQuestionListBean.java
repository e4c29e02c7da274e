package com.normebex.gankaolu.bean;

import com.normebex.gankaolu.bean.modle.NewGaoKao.QuestionListBean;

import java.util.List;

/**
 * One question of the subject interest test (the JSON files of API.subjectEvaluating and
 * subjectEvaluatingZJ) with its five answers.
 */
public class SubjectInterestingEvaluatingQuestionListBean {
    private String title;
    private List<QuestionListBean> answers;

    public String getTitle() {
        return title;
    }

    public List<QuestionListBean> getAnswers() {
        return answers;
    }
}
