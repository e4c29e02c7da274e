/*
 * Holds the reply that lists the user's simulated reports: status, code, msg and a list of
 * entries, each giving one report's id and its creation time, both as text. Only getters are given
 * and nothing here assigns the fields, so unless they are filled from outside the list stays null.
 */
package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

/**
 * The user's simulated application reports (simulated/reporting/findSimulationReportList), newest
 * first.
 */
public class findSimulationReportList {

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
        private String createTime;

        public String getReportId() {
            return reportId;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
