/*
 * Models the reply listing the user's VIP cards: data holds two separate lists, the cards
 * themselves with product name, activation time and validity as text, and per-card details whose
 * three feature lists give each feature's name, uses left and screen type. No field in the shown
 * classes links an entry of one list to an entry of the other. All classes have only getters, so
 * values are only read once filled.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The user's VIP cards (vipCardPurchaseActivationRecord/getUserVipRecordList): the cards bought
 * and, for each, the uses it gives of the new gaokao, the gaokao tools and the volunteer report
 * features. A num above 9999 means unlimited.
 */
public class GetUserVipRecordList {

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
         * The bought cards, one entry per card; null when the reply leaves it out.
         */
        private List<VipCardListBean> vipCardList;
        /**
         * Per-card feature details, kept apart from vipCardList with no shared key in these
         * classes.
         */
        private List<VipCardDetailsListBean> vipCardDetailsList;

        public List<VipCardListBean> getVipCardList() {
            return vipCardList;
        }

        public List<VipCardDetailsListBean> getVipCardDetailsList() {
            return vipCardDetailsList;
        }

        public static class VipCardListBean {
            private String productName;
            /**
             * Both times are preformatted text rather than a date type, so ordering or comparing
             * cards by time needs parsing first.
             */
            private String purchaseActivationTimeStr;
            private String cardValidTimeStr;

            public String getProductName() {
                return productName;
            }

            public String getPurchaseActivationTimeStr() {
                return purchaseActivationTimeStr;
            }

            public String getCardValidTimeStr() {
                return cardValidTimeStr;
            }
        }

        public static class VipCardDetailsListBean {
            private String name;
            /**
             * The three lists hold classes with identical fields but no common supertype, so code
             * written for one kind can't take the others without converting them.
             */
            private List<NewGaokaoBean> newGaokao;
            private List<GaokaoTools> gaokaoTools;
            private List<VolunteerReportBean> volunteerReport;

            public String getName() {
                return name;
            }

            public List<NewGaokaoBean> getNewGaokao() {
                return newGaokao;
            }

            public List<GaokaoTools> getGaokaoTools() {
                return gaokaoTools;
            }

            public List<VolunteerReportBean> getVolunteerReport() {
                return volunteerReport;
            }

            /**
             * A feature and its uses left; type names the screen it opens (XinGaoKaoAdapter).
             */
            public static class NewGaokaoBean {
                private String name;
                /**
                 * An int, so a missing value reads as 0 uses left; a num of 10000 counts as
                 * unlimited while 9999 is still a real count of 9999.
                 */
                private int num;
                /**
                 * Also an int, so an absent type reads as 0 and picks whatever screen the adapter
                 * gives to 0.
                 */
                private int type;

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getType() {
                    return type;
                }
            }

            /**
             * As NewGaokaoBean, for ToolsAdapter.
             */
            public static class GaokaoTools {
                private String name;
                /**
                 * Same rule as NewGaokaoBean.num: 0 when absent, above 9999 unlimited.
                 */
                private int num;
                private int type;

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getType() {
                    return type;
                }
            }

            /**
             * As NewGaokaoBean, for PlanAdapter.
             */
            public static class VolunteerReportBean {
                private String name;
                /**
                 * Same rule as NewGaokaoBean.num: 0 when absent, above 9999 unlimited.
                 */
                private int num;
                private int type;

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
