package com.normebex.gankaolu.bean.modle;

/**
 * A product as its offer screen reads it: whether it is on sale, its price and uses per purchase,
 * and the uses the user has left. Prices are text as the server sends them ("99", "9.9"), so
 * that the offer reads ¥99/3次.
 */
public class FindCareerPlanningGoodsBean {

    private String status;
    private String code;
    private Object msg;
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
        private boolean exists;
        private String id;
        private String productName;
        private String productPrice;
        private String productOriginalPrice;
        private int validNum;
        private int residueDegree;

        public boolean isExists() {
            return exists;
        }

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductOriginalPrice() {
            return productOriginalPrice;
        }

        public int getValidNum() {
            return validNum;
        }

        public int getResidueDegree() {
            return residueDegree;
        }
    }
}
