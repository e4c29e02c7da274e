/*
 * Holds the signed-in user's profile reply: status, code and msg, and under data the account,
 * personal, exam and contact details. The exam part is a score, a subject and an ideal area; the
 * location comes both split into province, city and district and joined in userArea. Only getters
 * exist and nothing here assigns the fields, so unless they are filled from outside, reference
 * fields stay null and int fields 0.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * The signed-in user's profile (user/getUserInfo). userClassify is "1" for a VIP; credit is the
 * points the user holds; userArea joins province, city and district with dashes.
 */
public class UserInfo {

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
        private String headImgUrl;
        private String realName;
        private String userName;
        private String mobilePhone;
        /**
         * Kept both as an int here and as text in sexStr; nothing here ties the two together, so
         * they can disagree if the reply does.
         */
        private int sex;
        private String sexStr;
        /**
         * An int, so a profile without a score reads as 0 rather than null.
         */
        private int score;
        private String subject;
        private String province;
        private String city;
        private String district;
        private String userArea;
        private String universityName;
        private String grade;
        private String language;
        private String ideaArea;
        private String parentName;
        private String parentPhone;
        /**
         * An int, unlike userClassify, which is text, so the two are compared in different ways: a
         * number check here, a string comparison there.
         */
        private int userRole;
        private String userClassify;
        /**
         * Whole points only; as an int it cannot be null and reads 0 when unset.
         */
        private int credit;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public int getSex() {
            return sex;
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

        public String getDistrict() {
            return district;
        }

        public String getUserArea() {
            return userArea;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getGrade() {
            return grade;
        }

        public String getLanguage() {
            return language;
        }

        public String getIdeaArea() {
            return ideaArea;
        }

        public String getParentName() {
            return parentName;
        }

        public String getParentPhone() {
            return parentPhone;
        }

        public int getUserRole() {
            return userRole;
        }

        public String getUserClassify() {
            return userClassify;
        }

        public int getCredit() {
            return credit;
        }
    }
}
