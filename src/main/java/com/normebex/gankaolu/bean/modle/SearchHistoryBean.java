package com.normebex.gankaolu.bean.modle;

/**
 * One searched word kept in the search history; show tells whether its delete icon is shown.
 */
public class SearchHistoryBean {
    private String name;
    private boolean show;

    public SearchHistoryBean(String name, boolean show) {
        this.name = name;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }
}
