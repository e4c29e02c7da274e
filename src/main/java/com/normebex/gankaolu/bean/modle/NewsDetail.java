/*
 * Holds one news article for the detail screen: title, source, report time, the HTML body and a
 * share address, under status and code; unlike most replies here it has no msg field.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * Response of news/findNewsDetail: one headline article with its HTML content.
 */
public class NewsDetail {
    private String status;
    private String code;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String source;
        /**
         * Preformatted text, not a date, so it can only be shown as-is or parsed first.
         */
        private String reportTime;
        /**
         * The article's text, as HTML.
         */
        private String content;
        private String shareSrc;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getContent() {
            return content;
        }

        public String getShareSrc() {
            return shareSrc;
        }
    }
}
