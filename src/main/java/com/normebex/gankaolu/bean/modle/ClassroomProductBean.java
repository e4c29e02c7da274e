/*
 * Holds one course in the same status, code and msg envelope as the other responses, with the
 * course itself in DataBean. No field has a setter or constructor, so every value is filled from
 * the response JSON by its field name, and renaming a field cuts it off from its key. The list
 * screen's ClassroomProductListBean.DataBean has the same course fields, but not productDescribe
 * or ticket.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * One course with its description and whether the user has bought it (product/findProductById).
 */
public class ClassroomProductBean {

    private String status;
    private String code;
    /**
     * msg is an Object, not a String, so the response parses whether msg comes as text, null or a
     * nested value.
     */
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
        private String id;
        private String productName;
        private String productDescribe;
        private String productCover;
        /**
         * Prices stay as the server's text, so no rounding or number formatting happens here.
         */
        private String productPrice;
        private String productOriginalPrice;
        /**
         * classNum, seePeople and buyStatus are ints, so a key missing from the JSON leaves them
         * at 0; for buyStatus that reads as not bought.
         */
        private int classNum;
        private int seePeople;
        /**
         * 0 not bought by the user, 1 bought.
         */
        private int buyStatus;
        /**
         * The viewer's token of a bought course: the password of its live rooms.
         */
        private String ticket;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDescribe() {
            return productDescribe;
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

        public String getTicket() {
            return ticket;
        }
    }
}
