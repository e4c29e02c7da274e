/*
 * Holds the app's network addresses as public static strings: base addresses and relative endpoint
 * paths, with no methods or logic. Two hosts are defined, each in a root form and an "api/" form.
 * Every base ends with "/" and no path starts with one, so joining a base and a path by plain
 * concatenation gives a single separator. Most entries are server routes, some end in ".html" and
 * a few name static JSON files. The fields are not final, so assigning one at runtime changes the
 * value every later reader sees.
 */
package com.normebex.gankaolu.http;

public class API {

    
    /**
     * API_BASE is API_BASE0 plus "api/". The two share one host, so changing the host means
     * editing both lines.
     */
    public static String API_BASE = "https://app.service.example/api/";
    public static String API_BASE0 = "https://app.service.example/";
    
    
    /**
     * The second host follows the same pattern, with API_BASE1 equal to API_BASE01 plus "api/".
     * Which base a path is used with is not recorded here, so check the call site before moving an
     * entry.
     */
    public static String API_BASE01 = "http://203.0.113.10/app-server/";
    public static String API_BASE1 = "http://203.0.113.10/app-server/api/";

    


    /**
     * A field name does not always match its path. For example, myInformationUpdate holds
     * "user/supplyUserInfo", getNewsList holds "news/findList" and signIn holds
     * "checkin/todayCheckin", so search by the path string when tracing a field to a server route.
     */
    public static String cFindReportByReportId = "careerplan/findReportByReportId";//职业规划--根据报告id获取报告内容
    public static String cFindNonCurricularGoods = "careerplan/findNonCurricularGoods";//职业规划--获取非正规志愿
    public static String findNewsDetail = "news/findNewsDetail";//获取高考头条、资讯信息详情
    public static String getVersionInfoByType = "user/getVersionInfoByType";//根据app操作系统获取版本信息
    public static String findCreditDetailInfo = "user/findCreditDetailInfo";//签到信息与配置
    /**
     * The examineeDirection entries are spread through the class rather than grouped. They are
     * this one, useCommonPositionSort, buyExamineeDirectionPosition, buyExamineeDirectionSort,
     * useCommonScore, findCommonScoreList and findCommonPositionSortList.
     */
    public static String getSearchYearList = "examineeDirection/getSearchYearList";//供报人方向  ---- 获取插入排名 年份列表
    public static String findOpenUniversity = "profession/findOpenUniversity";//选学校专业--获取院校/专业/科目/层次
    public static String getOrderList = "order/getOrderList";//获取服务列表
    public static String myInformationUpdate = "user/supplyUserInfo";//保存完善用户信息
    /**
     * Unlike the other paths, this one ends with "/", so whatever is appended to it when the
     * address is built becomes a further path segment.
     */
    public static String recruitDetail = "app/recruit/detail/";//招生计划详情
    public static String useCommonPositionSort = "examineeDirection/useCommonPositionSort";//供报人方向---使用常用院校位次

    public static String delMessageById = "websiteMessage/delMessageById";//消息列表--删除消息

    /**
     * The new/gaokao entries carry an ".html" suffix that is part of the path and has to stay when
     * the address is built.
     */
    public static String newGaokaoBuyNewGkReporting = "new/gaokao/buyNewGkReporting.html";//新高考--生成报告(新高考 志愿卡)
    public static String newGaokaoFindSubjectListList = "new/gaokao/findSubjectList.html";//新高考 - 科目组合列表
    public static String logRecord = "userLog/logRecord";//错误日志--保存

    public static String forgetPwdCode = "common/sendSms/forgetPwd";//忘记密码获取验证码
    public static String findSpecialScore = "special/findSpecialScore";//特殊院校--获取定制分数
    public static String findVipStatus = "volunteer/vip/findVipStatus";//学长志愿 -- 是否显示 首页入口
    /**
     * This entry and the next point to static JSON files under static/jsondata rather than to
     * query routes, and the two file names differ only by the ZJ suffix.
     */
    public static String subjectEvaluating = "static/jsondata/subjectEvaluating.json";//学长志愿--选科测评
    public static String subjectEvaluatingZJ = "static/jsondata/subjectEvaluatingZJ.json";//学长志愿--选科测评（浙江）
    public static String signIn = "checkin/todayCheckin";// 签到

    public static String findUnreadInfoNumAndLastInfo = "websiteMessage/findUnreadInfoNumAndLastInfo";//消息列表--获取未读消息数量
    public static String findMessageList = "websiteMessage/findMessageList";//消息列表--列表查询
    
    public static String getConstantInfo = "user/findConstantInfo";//返回常量
    public static String findProfessionAdmissionScore = "university/findProfessionAdmissionScore";//专业分数线
    public static String openProvince = "common/openProvince";// 选科开关
    public static String findScoreChartInfo = "university/findScoreChartInfo";//录取分数线--获取分数线图表数据
    public static String findProvinceLineYearList = "scoreline/findProvinceLineYearList";//省控线——根据省查询科目分数线历年
    public static String findUniversityProfession = "user/findUniversityProfession";//返回院校专业
    public static String findProvinceScoreLineList = "scoreline/findProvinceScoreLineList";//录取分数线--获取某一省历年分数线
    /**
     * Four NonCurricularGoods fields share the last path segment but hold different module
     * prefixes. This one uses volunteer/vip, cFindNonCurricularGoods uses careerplan,
     * spFindNonCurricularGoods uses simulated/reporting and vFindNonCurricularGoods uses
     * volunteer, so picking the wrong field reaches another module with the same action name.
     */
    public static String findNonCurricularGoods = "volunteer/vip/findNonCurricularGoods";//学长志愿--非正规志愿
    public static String getUserVipRecordList = "vipCardPurchaseActivationRecord/getUserVipRecordList";//功能开启记录列表
    public static String findSubjectListByGrade = "user/findSubjectListByGrade";//返回科目组合
    public static String findDropLineYearList = "scoreline/findDropLineYearList";//获取省份历年投档线
    public static String findCollegeDropLineList = "scoreline/findCollegeDropLineList";//投档线--获取某省科目投档线
    public static String getBatchByProvinceList = "university/getBatchByProvinceList";//根据省查询专业批次
    public static String getRecommendUniversity = "user/getRecommendUniversity";//志愿填写--附近高校列表
    public static String findCampusScenery = "university/findCampusScenery";//查询院校校园风景
    public static String findAdmissionScore = "university/findAdmissionScore";//院校分数线
    public static String newGaokaoFindReportById = "new/gaokao/findReportById.html";//新高考 - 报告详情
    public static String buyExamineeDirectionPosition = "examineeDirection/buyExamineeDirectionPosition";//供报人方向--生成位次
    public static String getNewsList = "news/findList";//获取高考头条、资讯列表
    public static String getTwoLevelByProfessionType = "volunteer/vip/getTwoLevelByProfessionType";//学长志愿--根据专业类型获取二级分类
    public static String newGaokaoFindProvinceList = "new/gaokao/findProvinceList.html";//新高考 - 查找省(新高考 志愿卡)
    public static String newGaokaoFindProfession = "new/gaokao/findProfession.html";//新高考 - 查找专业列表
    /**
     * Every field in this class whose name starts with sp points under simulated/reporting.
     */
    public static String spFindSimulationReportList = "simulated/reporting/findSimulationReportList";//模拟报告--获取模拟报告列表  志愿卡列表

    /**
     * hldJsondata and answer both end in jsondata/answer.json, but answer adds a static/ prefix,
     * so against the same base the two fields resolve to different locations.
     */
    public static String hldJsondata = "jsondata/answer.json";//生涯规划职业兴趣测评
    public static String findCareerPlanList = "careerplan/findCareerPlanList";//生涯规划--获取职业规划卡列表
    public static String findProfessionalByUniversityType = "volunteer/findProfessionalByUniversityType";//本科专业列表
    public static String findSubjectReportList = "new/gaokao/findSubjectReportList.html";//获取选科推荐列表
    public static String spUseSimulatedReporting = "simulated/reporting/useSimulatedReporting";//模拟志愿填报--看报告
    public static String buyExamineeDirectionSort = "examineeDirection/buyExamineeDirectionSort";//供报人方向----生成科目排名
    public static String useCommonScore = "examineeDirection/useCommonScore";//供报人方向----常用分查同位次
    public static String spSearchProfessionNameList = "simulated/reporting/searchProfessionNameList";//模拟志愿填报--查询专业名称列表
    public static String newGaokaoGenerateReport = "new/gaokao/generateReport.html";//新高考 - 生成报告
    public static String spFindSimulationReportDetail = "simulated/reporting/findSimulationReportDetail";//模拟志愿填报--模拟志愿填报报告详情
    public static String spFindReportConfigList = "simulated/reporting/findReportConfigList";//模拟志愿填报--分析报告目录
    public static String spDeleteSimulationReportById = "simulated/reporting/deleteSimulationReportById";//模拟志愿填报--删除模拟志愿填报数据
    public static String findProfessionDetailed = "profession/findProfessionDetailed";//选学校专业--获取专业详情
    public static String findCommonScoreList = "examineeDirection/findCommonScoreList";//供报人方向----常用分列表
    public static String spFindNonCurricularGoods = "simulated/reporting/findNonCurricularGoods";//模拟志愿填报--获取非正规志愿列表
    public static String vFindReportByReportId = "volunteer/findReportByReportId";//志愿填报--根据志愿卡id查询志愿内容
    public static String spSubmitSimulationReport = "simulated/reporting/submitSimulationReport";//模拟志愿填报--提交模拟志愿填报数据
    public static String findIndexNounExplain = "nounExplain/findIndexNounExplain";//名词详解--首页列表
    public static String occupationFindOneAndTwoLevelList = "occupation/findOneAndTwoLevelList";//职业 查询一二级分类
    public static String occupationGetThreeLevelList = "occupation/getThreeLevelList";//查询三级分类列表
    public static String occupationGetThreeLevelDetail = "occupation/getThreeLevelDetail";//获取三级分类详情
    public static String deleteVolunteer = "volunteer/deleteVolunteer";//志愿填报--删除志愿卡
    public static String newGaokaoFindSubjectGroup = "new/gaokao/findSubjectGroup.html";//新高考 - 查找组合
    public static String findVolunteerList = "volunteer/findVolunteerList";// 志愿列表
    public static String newGaokaoBuyNewGkChooseSubject = "new/gaokao/buyNewGkChooseSubject.html";//新高考 - 生成选科报告
    public static String spFindSelectCollegeList = "simulated/reporting/findSelectCollegeList";//模拟志愿填报--院校 汇总 展示
    /**
     * login and register hold user/onLogin and user/onReg. The verification code paths
     * registerCode, forgetPwdCode and changePhoneNumCode share common/sendSms/ and differ only in
     * their last segment.
     */
    public static String login = "user/onLogin";// 登录
    public static String saveUserInformation = "volunteer/vip/saveUserInformation";//学长志愿--保存用户基本信息
    public static String orderClose = "order/orderClose";//关闭订单
    public static String spOneKeySimulationReport = "simulated/reporting/oneKeySimulationReport";//模拟志愿填报--智能推荐
    public static String getBannerListByType = "user/getBannerListByType";//根据类型获取首页banner

    public static String vFindNonCurricularGoods = "volunteer/findNonCurricularGoods";//志愿填报--获取非正规志愿列表
    public static String register = "user/onReg";// 注册
    public static String getMyInformation = "user/getUserInfo";// 个人中心首页
    public static String findScoreDiffValueChartInfo = "university/findScoreDiffValueChartInfo";//院校详情--获取院校录取分数线分差值图表信息
    public static String registerCode = "common/sendSms/register";// 获取验证码
    public static String changePhoneNumCode = "common/sendSms/modifyPhone";// 修改手机号 获取验证码
    public static String getOrder = "order/getOrder";// 获取订单详情
    /**
     * addOrder and addOrderVip are separate routes under order/, alongside getOrder, getCharge,
     * orderClose, getOrderList and findOrderTimeOut.
     */
    public static String addOrder = "order/addOrder";// 生成订单(添加订单)
    public static String addOrderVip = "order/addOrderVip";// 生成VIP订单
    public static String getCharge = "order/getCharge";// 获取支付所需字符串
    public static String findUniversityList = "university/findUniversityList";//院校库
    public static String findUniversityByCode = "university/findUniversityByCode";//院校详情
    public static String findTeacherForceList = "university/findTeacherForceList";//院校详情--获取院校师资力量
    public static String findTeacherList = "university/findTeacherList";//院校详情--获取院校师资力量列表
    public static String findUniversityIntelligentSelect = "university/findUniversityIntelligentSelect";//智选学校--查询智选学校评测列表
    public static String findUniversityRiskAssessment = "university/findUniversityRiskAssessment";//风险评测--查询风险评测列表
    public static String useUniversityIntelligentSelect = "university/useUniversityIntelligentSelect";//智选学校--使用智选学校评测
    public static String useUniversityRiskAssessment = "university/useUniversityRiskAssessment";//风险评测--使用风险评测
    /**
     * This path and the next begin their last segment with a capital letter, unlike the other
     * entries, so the string has to be copied with its case as is.
     */
    public static String BuyIntelligentSelectInfo = "university/BuyIntelligentSelectInfo";//智选学校--生成智选学校评测
    public static String BuyRiskAssessmentInfo = "university/BuyRiskAssessmentInfo";//风险评测--生成风险评测详情
    public static String resetPwd = "user/onForgetPassword";// 忘记密码 重置
    public static String findPlayAuth = "video/findPlayAuth";//视频播放--获取播放凭证
    public static String findVideoList = "video/findVideoList";//视频列表
    public static String findUniversityCompare = "university/findUniversityCompare";//院校对比
    public static String findCollegeCompareChartInfo = "university/findCollegeCompareChartInfo";//院校对比-获取院校对比图表信息

    public static String findCollegeBatchList = "university/findCollegeBatchList";//院校列表--获取院校层次列表
    public static String findRecruitStudentAllByType = "university/findRecruitStudentAllByType";//院校批次招生详情
    public static String findRecruitStudentByCode = "university/findRecruitStudentByCode";//院校批次招生详情--根据批次编号查询招生详情
    /**
     * findConsultationInfo and vipFindConsultationInfo hold the identical path, so either name
     * reaches the same route, and keeping them equal means editing both.
     */
    public static String findConsultationInfo = "volunteer/vip/findConsultationInfo";//学长志愿 咨询信息
    public static String vipFindConsultationInfo = "volunteer/vip/findConsultationInfo";//学长志愿 咨询信息


    public static String changeMessageToRead = "websiteMessage/changeMessageToRead";//消息列表--标记已读
    public static String CareerplanFinish = "careerplan/finish"; // 职业规划-完善省市
    public static String findProfession = "profession/findProfession";//全部专业分类
    public static String volunteerFinish = "volunteer/finish";//志愿填报-完善省市
    /**
     * findAllVipCard sits under card/vip, while the other VIP-related entries use volunteer/vip or
     * order/.
     */
    public static String findAllVipCard = "card/vip/findAllVipCard";//查询所有VIP选项卡
    public static String findOrderTimeOut = "order/findOrderTimeOut";//查询订单过期时间
    public static String findProductById = "product/findProductById";//商品详情
    public static String findProductByStatus = "product/findProductByStatus";//根据营销状态查询商品
    public static String findLiveBroadCastsByProductId = "product/findLiveBroadCastsByProductId";//商品id查询直播列表

    public static String answer = "static/jsondata/answer.json";//职业兴趣测评题目
    public static String deleteCareerPlan = "careerplan/deleteCareerPlan";//生涯规划--删除职业规划卡
    public static String findCommonPositionSortList = "examineeDirection/findCommonPositionSortList";//供报人方向----常用院校位次列表
    /**
     * This path is under nounExplain, while the similarly named occupationFindOneAndTwoLevelList
     * points under occupation, so the field name prefix is what separates the two.
     */
    public static String findOneAndTwoLevelList = "nounExplain/findOneAndTwoLevelList";//名词详解--查询一二级分类
    public static String findTwoLevelDetail = "nounExplain/findTwoLevelDetail";//名词详解--二级分类详情
    public static String findOneParagraphList = "scoreline/findOneParagraphList";//一分一段列表
    public static String findOneParagraphYearList = "scoreline/findOneParagraphYearList";//一分一段年份列表
    public static String findUnreadInfoSystemAndNoSystem = "websiteMessage/findUnreadInfoSystemAndNoSystem";//消息列表--系统/非系统未读消息
    public static String findVipTeacherVoList = "volunteer/vip/findVipTeacherVoList";//学长志愿--老师列表
    /**
     * This is the only ".html" path outside new/gaokao, and its suffix stays part of the path as
     * well.
     */
    public static String offlinecardCardCheckAndActivate = "offlinecard/cardCheckAndActivate.html";//线下卡--校验并激活
    public static String spFindProvinceControlScoreList = "simulated/reporting/findProvinceControlScoreList";//模拟志愿填报--省控线列表
    public static String spFindSelectProfessionList = "simulated/reporting/findSelectProfessionList";//模拟志愿填报--专业 汇总 展示
    /**
     * Like the other volunteer/vip entries, this is a path relative to a base address and carries
     * no leading slash.
     */
    public static String vipRushBuy = "volunteer/vip/rushBuy";//学长志愿--抢购
}
