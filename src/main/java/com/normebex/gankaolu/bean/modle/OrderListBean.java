/*
 * Holds one page of the user's orders: status, code and msg report the reply, total is left
 * untyped, and data lists orders with product, cover, teacher, price text, status, use counts and
 * a viewer token.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of the user's orders (order/getOrderList), all of them or those of one status.
 */
public class OrderListBean {

    private String status;
    private String code;
    private Object msg;
    /**
     * Declared Object, not a number, so a caller must check its runtime type before treating it as
     * a count.
     */
    private Object total;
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

    public Object getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String productId;
        private String productName;
        /**
         * What was bought: 0 recorded course, 1 career planning, 5 volunteer report, 6 one-to-one
         * service, 12 and 13 VIP cards, ... (see MyOrderAdapter).
         */
        private int productType;
        private String productCover;
        private String productTeacherName;
        /**
         * Price as display text, not a number, so any arithmetic on it needs parsing first.
         */
        private String priceStr;
        /**
         * 0 unpaid, 1 completed, 2 closed.
         */
        private int orderStatus;
        /**
         * Both use counts are plain ints, each 0 when the reply leaves it out.
         */
        private int validNum;
        private int validUseNum;
        private String ccViewerToken;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * An int, so an order missing the field reads as 0, the recorded-course type.
         */
        public int getProductType() {
            return productType;
        }

        public String getProductCover() {
            return productCover;
        }

        public String getProductTeacherName() {
            return productTeacherName;
        }

        public String getPriceStr() {
            return priceStr;
        }

        /**
         * Defaults to 0, the unpaid value, when the reply leaves it out.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public int getValidNum() {
            return validNum;
        }

        public int getValidUseNum() {
            return validUseNum;
        }

        public String getCcViewerToken() {
            return ccViewerToken;
        }
    }
}
