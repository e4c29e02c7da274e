package com.normebex.gankaolu.util;

import android.Manifest;

import com.blankj.utilcode.util.ToastUtils;
import com.normebex.gankaolu.bean.modle.School;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the screens share while the app runs: the signed-in user's token and flags, the constants
 * dictionary, and the choices one screen hands to the next.
 */
public class AppData {

    /**
     * The request headers every call sends; the sign-in puts the header "token" into it.
     */
    public static HashMap<String, String> paramsToken = new HashMap<>();
    /**
     * The code of an answer to a request with a missing or unknown token.
     */
    public static final String ErrorCode = "401";
    /**
     * Set when a request found the token refused and the stored user was cleared.
     */
    public static boolean TokenFals = false;
    /**
     * Set once a screen has sent the user to the sign-in, so that other requests failing the same
     * way don't open it again.
     */
    public static boolean Login = false;
    /**
     * Set once a fragment has sent the user to the sign-in (the same guard as Login).
     */
    public static boolean Finish = false;

    public static String PHONENUM = "";
    public static String Province = "";
    /**
     * The user's points, from the profile.
     */
    public static int Credit = 0;
    public static boolean VIP = false;

    /**
     * The storage permissions the videos need, asked for by MainActivity.
     */
    public static String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Whether every permission of permission was granted.
     */
    public static boolean checkResult = false;

    /**
     * Whether the constants below have been fetched in this process.
     */
    public static boolean getConstantInfo = false;
    public static List<String> languageList = new ArrayList<>();
    public static List<String> educationalLevelList = new ArrayList<>();
    public static List<String> batchList = new ArrayList<>();
    public static List<String> subjectList = new ArrayList<>();
    public static List<String> collegeLabelList = new ArrayList<>();
    public static List<String> departmentList = new ArrayList<>();
    public static List<String> collegeTypeList = new ArrayList<>();
    public static List<String> provinceList = new ArrayList<>();
    public static List<String> yearList = new ArrayList<>();
    public static List<String> specialList = new ArrayList<>();

    /**
     * Whether a loading dialog is open, so that a second one is not.
     */
    public static boolean isShowing = false;

    /**
     * The four compare slots of the universities, filled by MainActivity.
     */
    public static List<School> schoolList = new ArrayList<>();
    /**
     * The university whose detail is shown.
     */
    public static String universityCode = "";
    public static boolean findAcademyInfoShowIn = false;
    public static boolean show = false;
    /**
     * The word searched for, marked in the results.
     */
    public static String SEARCHWORLD = "";

    /**
     * The major whose detail is shown.
     */
    public static String MAJORID = "";
    /**
     * The education level chosen in a major's institutions.
     */
    public static String educationalLevel = "";

    /**
     * The course shown, and the live room's ticket for it.
     */
    public static String PRODUCTID = "";
    public static String TICKET = "";
    /**
     * Where the inline video was when it went full screen, in milliseconds.
     */
    public static int VideoTime = 0;

    /**
     * The simulated application: the row and major slot being filled, the university chosen for
     * it and the majors chosen per row.
     */
    public static int spPosition = 0;
    public static int sppPosition = 0;
    public static boolean spSelected = false;
    public static String spId = "";
    public static String spYear = "";
    public static String spCollegeCode = "";
    public static String spUniversityCode = "";
    public static String spUniversityName = "";
    public static String spUniversityType = "";
    public static String spUniversityScore = "";
    public static String spUniversityRanking = "";
    public static String spUniversityRisk = "";
    public static String spUniversitySuggest = "";
    public static String spPrevProfessionBatchArray = "";
    public static String spMajorName = "";
    public static List<List<String>> spSelectedMajorList = new ArrayList<>();

    /**
     * Takes away the toast still showing, so that the one shown next is seen at once.
     */
    public static void ToastInit() {
        ToastUtils.cancel();
    }
}
