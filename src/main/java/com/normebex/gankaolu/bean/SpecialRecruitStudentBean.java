package com.normebex.gankaolu.bean;

import java.util.List;

/**
 * One special recruitment plan with its filter values (year, location, subject, batch) and its
 * project rows.
 */
public class SpecialRecruitStudentBean {
    private String title;
    private String year;
    private String location;
    private String subject;
    private String batch;
    private List<SpecialRecruitStudentItemBean> itemBeanList;

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getLocation() {
        return location;
    }

    public String getSubject() {
        return subject;
    }

    public String getBatch() {
        return batch;
    }

    public List<SpecialRecruitStudentItemBean> getItemBeanList() {
        return itemBeanList;
    }
}
