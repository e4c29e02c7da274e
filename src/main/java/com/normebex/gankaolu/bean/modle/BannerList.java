package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of user/getBannerListByType: the banners of one type, each an image with its caption
 * and the page it opens.
 */
public class BannerList {
    private String status;
    private String code;
    private int total;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coverImg;
        /**
         * The caption; may be missing.
         */
        private String coverDescribe;
        /**
         * The address of the page the banner opens.
         */
        private String keyUrl;

        public String getCoverImg() {
            return coverImg;
        }

        public String getCoverDescribe() {
            return coverDescribe;
        }

        public String getKeyUrl() {
            return keyUrl;
        }
    }
}
