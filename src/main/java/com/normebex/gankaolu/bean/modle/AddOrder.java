package com.normebex.gankaolu.bean.modle;

/**
 * A new unpaid order (order/addOrder), handed on to PayActivity.
 */
public class AddOrder {

    private String status;
    private String code;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNum;
        private String productName;
        /**
         * The price before the discount, as text.
         */
        private String productPriceBeforeStr;
        /**
         * The price to pay, as text.
         */
        private String productPriceBehandStr;
        /**
         * Seconds left before the unpaid order closes.
         */
        private int orderRemainingTime;

        public String getOrderNum() {
            return orderNum;
        }

        public String getProductName() {
            return productName;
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
    }
}
