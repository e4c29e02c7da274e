package com.normebex.gankaolu.bean.modle;

/**
 * A product sold by use (university/BuyIntelligentSelectInfo, university/BuyRiskAssessmentInfo,
 * volunteer/findNonCurricularGoods): whether it exists, its prices and the uses the user has left.
 */
public class QueryGoodsInfo {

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
        private boolean exists;
        private String id;
        private String productPrice;
        private String productOriginalPrice;
        /**
         * The uses one purchase gives.
         */
        private int validNum;
        /**
         * The uses the user has left.
         */
        private int residueDegree;

        public boolean isExists() {
            return exists;
        }

        public String getId() {
            return id;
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
