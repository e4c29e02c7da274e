package com.normebex.gankaolu.bean.modle;

/**
 * A place bought with a teacher (volunteer/vip/rushBuy): the order made for it and the class.
 */
public class RushBuy {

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
        private String orderId;
        private String classId;

        public String getOrderId() {
            return orderId;
        }

        public String getClassId() {
            return classId;
        }
    }
}
