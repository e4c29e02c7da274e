package com.normebex.gankaolu.bean.modle;

/**
 * One of the four compare slots in AppData.schoolList: the university's code as the name, and
 * whether the slot holds a university.
 */
public class School {

    private String name;
    private boolean select;

    public School(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
