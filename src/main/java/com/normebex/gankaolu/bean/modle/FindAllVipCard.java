package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The VIP cards on sale (card/vip/findAllVipCard), two of them, each with the uses the user has
 * left of it.
 */
public class FindAllVipCard {

    private String status;
    private String code;
    private Object msg;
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * False when the card is not on sale; its other fields are then not read.
         */
        private boolean exists;
        private String id;
        private String productName;
        private int productPrice;
        private int productOriginalPrice;
        /**
         * The uses of the card the user has left, of validNum.
         */
        private int residueDegree;
        private int validNum;

        public boolean isExists() {
            return exists;
        }

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public int getProductOriginalPrice() {
            return productOriginalPrice;
        }

        public int getResidueDegree() {
            return residueDegree;
        }

        public int getValidNum() {
            return validNum;
        }
    }
}
