package com.normebex.gankaolu.bean.modle.NewGaoKao;

/**
 * One answer of an interest test question; select is the user's pick, kept on the screen only.
 */
public class QuestionListBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
