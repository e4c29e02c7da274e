package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of the classroom's courses of one status (product/findProductByStatus): live now,
 * coming or recorded.
 */
public class ClassroomProductListBean {

    private String status;
    private String code;
    private Object msg;
    private int total;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String productName;
        private String productCover;
        /**
         * Prices as text, e.g. "199.00".
         */
        private String productPrice;
        private String productOriginalPrice;
        /**
         * The number of lessons.
         */
        private int classNum;
        /**
         * Viewers online, bookings or views, as the tab reads it.
         */
        private int seePeople;
        /**
         * 0 not bought by the user, 1 bought.
         */
        private int buyStatus;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCover() {
            return productCover;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductOriginalPrice() {
            return productOriginalPrice;
        }

        public int getClassNum() {
            return classNum;
        }

        public int getSeePeople() {
            return seePeople;
        }

        public int getBuyStatus() {
            return buyStatus;
        }
    }
}
