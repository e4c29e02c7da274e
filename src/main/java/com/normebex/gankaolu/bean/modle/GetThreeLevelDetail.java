/*
 * Carries a single third-level occupation's detail; getData().getDetailInfo() yields the HTML, and
 * either is null when the reply leaves it out.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * One third-level occupation's detail as HTML.
 */
public class GetThreeLevelDetail {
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
        private String detailInfo;

        public String getDetailInfo() {
            return detailInfo;
        }
    }
}
