/*
 * Holds the reply to a sign-in or registration: status, code and msg report the outcome, and data
 * carries the session token with the user's profile fields. The classes have only getters, so a
 * parsed reply is read and never changed here.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * The answer to a sign-in or a registration: the token and the user's profile, as LoginActivity
 * keeps them.
 */
public class LoginInfo {

    /**
     * status and code are text, so checks against them compare strings, not numbers.
     */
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
        /**
         * Sent back in the header "token" by every request after the sign-in.
         */
        private String token;
        private String userName;
        private String mobilePhone;
        private String realName;
        private String headImgUrl;
        private String sexStr;
        /**
         * An int, so an absent score reads as 0, which can't be told apart from a real score of 0.
         */
        private int score;
        private String subject;
        private String province;
        private String city;
        private String universityName;
        private String grade;
        private String ideaArea;
        /**
         * "1" for a VIP.
         */
        private String userClassify;

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getSexStr() {
            return sexStr;
        }

        public int getScore() {
            return score;
        }

        public String getSubject() {
            return subject;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getGrade() {
            return grade;
        }

        public String getIdeaArea() {
            return ideaArea;
        }

        /**
         * Compare as text: only "1" marks a VIP, so with "1".equals(...) the values "0", " 1" and
         * null all read as not VIP.
         */
        public String getUserClassify() {
            return userClassify;
        }
    }
}
