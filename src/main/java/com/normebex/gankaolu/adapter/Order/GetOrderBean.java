/*
 * Holds the parsed reply of the order request: status, code and msg as the wrapper, with the order
 * itself in DataBean. There are no setters, so the fields can only be filled by a parser matching
 * their names to the reply's keys. The payment and detail screens read the order through the
 * getters.
 */
package com.normebex.gankaolu.adapter.Order;

/**
 * One order of the user (order/getOrder), as its detail screen and the payment screen read it.
 */
public class GetOrderBean {

    private String status;
    private String code;
    private Object msg;
    /**
     * Null when the reply carries no order, so readers should check status before using it.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNum;
        private String productName;
        private int productType;
        private String createTime;
        private String productPriceBeforeStr;
        private String productPriceBehandStr;
        /**
         * Seconds left to pay an unpaid order.
         */
        private int orderRemainingTime;
        /**
         * Read only through its getter. The price strings and counts are passed on as given, not
         * computed here.
         */
        private int validNum;
        private String validDateStr;
        private String ccViewerToken;
        /**
         * The channel it was paid with, "wx" or "alipay"; empty while unpaid.
         */
        private String payChannel;

        public String getOrderNum() {
            return orderNum;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductPriceBeforeStr() {
            return productPriceBeforeStr;
        }

        public String getProductPriceBehandStr() {
            return productPriceBehandStr;
        }

        public int getOrderRemainingTime() {
            return orderRemainingTime;
        }

        public int getValidNum() {
            return validNum;
        }

        public String getValidDateStr() {
            return validDateStr;
        }

        public String getCcViewerToken() {
            return ccViewerToken;
        }

        public String getPayChannel() {
            return payChannel;
        }
    }
}
