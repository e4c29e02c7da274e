/*
 * Carries a user's profile as one mutable object: identity and contact fields, location, school,
 * study and score data, parent contact, and the pair of phone numbers with SMS codes used when
 * changing phones. Three constructors fill different subsets, and every field also has a plain
 * getter and setter. Any field a constructor skips keeps its Java default until a setter assigns
 * it. No method validates a value or links one field to another.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * description：填写用户信息
 */
public class FillInUserInformation {
    private String headImgUrl;
    private String realName;
    private String mobilePhone;
    /**
     * Stored as an int, so an object built without it reads 0. No code here gives meaning to
     * particular values or checks a range.
     */
    private int sex;
    private String province;
    private String city;
    private String district;
    private String universityName;
    private String grade;
    private String subject;
    private String language;
    private String ideaArea;
    /**
     * Plain int with no bounds; a score left unset reads 0, the same as a real score of zero.
     */
    private int score;
    /**
     * Only the 19-argument constructor and setUserRole assign this, so objects from the other
     * constructors report 0.
     */
    private int userRole;
    private String parentName;
    private String parentPhone;
    /**
     * This field and the two SMS-code fields after it are set together by the 19- and 4-argument
     * constructors; the 15-argument form leaves all three null.
     */
    private String newMobilePhone;
    private String oldPhoneSmsCode;
    private String newPhoneSmsCode;

    /**
     * Leaves every String null and sex, score and userRole at 0, so an instance made this way is
     * filled entirely through the setters.
     */
    public FillInUserInformation() {
    }

    /**
     * Sets fifteen profile fields; userRole stays 0 and newMobilePhone, oldPhoneSmsCode and
     * newPhoneSmsCode stay null. Parameters are positional and many neighbours share the String
     * type, so two swapped arguments still compile and are stored in each other's fields.
     */
    public FillInUserInformation(String headImgUrl, String realName, String mobilePhone, int sex, String province, String city, String district, String universityName, String grade, String subject, String language, String ideaArea, int score, String parentName, String parentPhone) {
        this.headImgUrl = headImgUrl;
        this.realName = realName;
        this.mobilePhone = mobilePhone;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.district = district;
        this.universityName = universityName;
        this.grade = grade;
        this.subject = subject;
        this.language = language;
        this.ideaArea = ideaArea;
        this.score = score;
        this.parentName = parentName;
        this.parentPhone = parentPhone;
    }

    /**
     * Sets all nineteen fields. Its parameter order matches the 15-argument form, except that
     * userRole sits between score and parentName and the three phone-change values come last.
     */
    public FillInUserInformation(String headImgUrl, String realName, String mobilePhone, int sex, String province, String city, String district, String universityName, String grade, String subject, String language, String ideaArea, int score, int userRole, String parentName, String parentPhone, String newMobilePhone, String oldPhoneSmsCode, String newPhoneSmsCode) {
        this.headImgUrl = headImgUrl;
        this.realName = realName;
        this.mobilePhone = mobilePhone;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.district = district;
        this.universityName = universityName;
        this.grade = grade;
        this.subject = subject;
        this.language = language;
        this.ideaArea = ideaArea;
        this.score = score;
        this.userRole = userRole;
        this.parentName = parentName;
        this.parentPhone = parentPhone;
        this.newMobilePhone = newMobilePhone;
        this.oldPhoneSmsCode = oldPhoneSmsCode;
        this.newPhoneSmsCode = newPhoneSmsCode;
    }

    /**
     * Fills only the current phone, the new phone and the two SMS codes; every other String is
     * null and each int is 0.
     */
    public FillInUserInformation(String mobilePhone, String newMobilePhone, String oldPhoneSmsCode, String newPhoneSmsCode) {
        this.mobilePhone = mobilePhone;
        this.newMobilePhone = newMobilePhone;
        this.oldPhoneSmsCode = oldPhoneSmsCode;
        this.newPhoneSmsCode = newPhoneSmsCode;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    /**
     * getUserRole and setUserRole sit between getCity and setCity; only their placement differs,
     * and access works the same as for every other field.
     */
    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIdeaArea() {
        return ideaArea;
    }

    public void setIdeaArea(String ideaArea) {
        this.ideaArea = ideaArea;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    /**
     * Held apart from mobilePhone. No method here copies one into the other, so the caller decides
     * when the new number replaces the old one.
     */
    public String getNewMobilePhone() {
        return newMobilePhone;
    }

    public void setNewMobilePhone(String newMobilePhone) {
        this.newMobilePhone = newMobilePhone;
    }

    public String getOldPhoneSmsCode() {
        return oldPhoneSmsCode;
    }

    public void setOldPhoneSmsCode(String oldPhoneSmsCode) {
        this.oldPhoneSmsCode = oldPhoneSmsCode;
    }

    public String getNewPhoneSmsCode() {
        return newPhoneSmsCode;
    }

    public void setNewPhoneSmsCode(String newPhoneSmsCode) {
        this.newPhoneSmsCode = newPhoneSmsCode;
    }
}
