package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of news/findList: one page of the headlines (of one newsType, or of all).
 */
public class NewsList {
    private String status;
    private String code;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String coverImgUrl;
        /**
         * The summary shown under the title.
         */
        private String generalInfo;
        private String source;
        private String reportTime;
        /**
         * The address of the article's web page.
         */
        private String shareSrc;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getGeneralInfo() {
            return generalInfo;
        }

        public String getSource() {
            return source;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getShareSrc() {
            return shareSrc;
        }
    }
}
