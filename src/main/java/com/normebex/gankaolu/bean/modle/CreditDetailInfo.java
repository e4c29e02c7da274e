package com.normebex.gankaolu.bean.modle;

import com.normebex.gankaolu.bean.MyIntegralBean;

import java.util.List;

/**
 * The user's check-in and points (user/findCreditDetailInfo): the points held, the days checked
 * in one after another up to today, the points one check-in gives, and every change of the
 * points, newest first.
 */
public class CreditDetailInfo {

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
        private int credit;
        private int checkinDays;
        private int checkinCredit;
        private List<MyIntegralBean> creditList;

        public int getCredit() {
            return credit;
        }

        public int getCheckinDays() {
            return checkinDays;
        }

        public int getCheckinCredit() {
            return checkinCredit;
        }

        public List<MyIntegralBean> getCreditList() {
            return creditList;
        }
    }
}
