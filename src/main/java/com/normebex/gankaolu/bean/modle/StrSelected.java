package com.normebex.gankaolu.bean.modle;

/**
 * A text option of a tag list and whether it is the chosen one.
 */
public class StrSelected {

    private String str;
    private boolean select;

    public StrSelected(String str, boolean select) {
        this.str = str;
        this.select = select;
    }

    public String getStr() {
        return str;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
