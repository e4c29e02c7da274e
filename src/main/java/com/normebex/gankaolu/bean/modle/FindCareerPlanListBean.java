/*
 * Maps the user's career planning reports: the envelope around entries that each hold a report id
 * and a date and time. dateTime is kept as the server's string, so no parsing or time zone
 * conversion happens on this side.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The user's career planning reports (careerplan/findCareerPlanList), newest first.
 */
public class FindCareerPlanListBean {

    private String status;
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String reportId;
        private String dateTime;

        public String getReportId() {
            return reportId;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
