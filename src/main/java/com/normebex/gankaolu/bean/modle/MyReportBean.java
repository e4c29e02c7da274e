package com.normebex.gankaolu.bean.modle;

/**
 * A row of the my reports page: when the report was made and its id.
 */
public class MyReportBean {

    private String time;
    private String id;

    public MyReportBean(String time, String id) {
        this.time = time;
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public String getId() {
        return id;
    }
}
