/*
 * Maps the user's subject choice reports: the envelope around entries that each hold a report id
 * and a creation time as a string. Neither value is parsed, so each one is shown or passed on
 * exactly as the server sent it.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The user's new gaokao subject choice reports (new/gaokao/findSubjectReportList.html), newest
 * first.
 */
public class FindSubjectReportList {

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
        /**
         * The id is text, not a number, so it is compared and passed on as a string.
         */
        private String id;
        private String createTimeStr;

        public String getId() {
            return id;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
