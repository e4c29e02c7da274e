/*
 * Lists the user's volunteer reports as the server returns them; each entry pairs a report id with
 * its creation time as text, the same pair that MyReportBean(time, id) holds for a row of the my
 * reports page.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The user's volunteer reports (volunteer/findVolunteerList), newest first.
 */
public class FindVolunteerListBean {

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
        private String createTimeStr;

        public String getReportId() {
            return reportId;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
