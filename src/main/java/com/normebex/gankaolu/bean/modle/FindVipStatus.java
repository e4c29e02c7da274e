package com.normebex.gankaolu.bean.modle;

/**
 * The user's state of the senior-student volunteer service (volunteer/vip/findVipStatus): whether
 * the personal information is filled in, the consultations left, and the service's product.
 */
public class FindVipStatus {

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
        /**
         * 0 until the user has saved the personal information, then 1.
         */
        private int userDataStatus;
        /**
         * The consultations the user has left.
         */
        private int vipOrderStatus;
        private NonCurricularGoodsVoBean nonCurricularGoodsVo;

        public int getUserDataStatus() {
            return userDataStatus;
        }

        public int getVipOrderStatus() {
            return vipOrderStatus;
        }

        public NonCurricularGoodsVoBean getNonCurricularGoodsVo() {
            return nonCurricularGoodsVo;
        }

        public static class NonCurricularGoodsVoBean {
            /**
             * False when the service is not on sale.
             */
            private boolean exists;
            private String id;
            private int productPrice;
            private int productOriginalPrice;
            private int validNum;

            public boolean isExists() {
                return exists;
            }

            public String getId() {
                return id;
            }

            public int getProductPrice() {
                return productPrice;
            }

            public int getProductOriginalPrice() {
                return productOriginalPrice;
            }

            public int getValidNum() {
                return validNum;
            }
        }
    }
}
