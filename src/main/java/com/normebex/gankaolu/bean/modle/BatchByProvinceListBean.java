package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The admission batches of a province and year (university/getBatchByProvinceList, and of one
 * college through university/findCollegeBatchList): a name to show and the value to query with.
 */
public class BatchByProvinceListBean {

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
        private String showName;
        private String queryValue;

        public String getShowName() {
            return showName;
        }

        public String getQueryValue() {
            return queryValue;
        }
    }
}
