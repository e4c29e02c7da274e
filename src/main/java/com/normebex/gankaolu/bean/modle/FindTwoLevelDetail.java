/*
 * Maps one term's detail: the envelope, with no msg field, around a DataBean whose single
 * twoLevelDesc string is HTML markup, so it needs rendering rather than display as plain text.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * One term's explanation as HTML.
 */
public class FindTwoLevelDetail {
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
        private String twoLevelDesc;

        public String getTwoLevelDesc() {
            return twoLevelDesc;
        }
    }
}
