/*
 * Gathers the server endpoint addresses the client calls into public static string fields, so
 * callers read a ready URL instead of building one. There are four calls to ServerSetting.address,
 * each given a built-in default. Three of them each feed a single field: the record page, the
 * authorisation query and the violation-apply upload. The fourth, baseUrl, is the prefix for every
 * other field. Nearly all of those append a path of the form /itms-api/services/ followed by a
 * service name and an operation, grouped by feature such as quick pay, bookings, new-car
 * registration, vehicle transfer, bindings, post addresses, messages and exit-entry processing.
 * Only apply3Url uses the /itms-api/gzcrjsoap/services prefix instead. No method runs here, and
 * every value is computed once while the class initialises.
 */
package com.talvirio.trafficpolice.utils;

import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * Static fields are initialised in declaration order, so baseUrl must stay above every field that
 * appends to it. If it were moved below them, those fields would read it while still null and
 * would begin with the text "null". Each derived URL copies baseUrl's value once, when the class
 * loads. Assigning a new value to the non-final baseUrl later therefore changes none of them. Some
 * names resolve to the same path: deleteFavoritesUrl equals deleteFavoritesAliasUrl, and
 * receiveCaptchaUrl equals receiveCaptchaAliasUrl.
 */
public class ApiUrls {

	//现网
	public static String baseUrl = ServerSetting.address("http://203.0.113.10:10080");
	
	//微警异地交管服务平台
	public static String recordPageUrl = ServerSetting.address("https://rz.weijing.gov.cn:8443") + "/WiiCop_alipay_jmt/wj_page/toRecordPage.do";
	
	//微警授权查询接口
	public static String wjhzUrl = ServerSetting.address("https://rz.weijing.gov.cn:8443") + "/WiiCop_alipay_jmt/wjhz/wjhz.do";
	
	//广州上传违法处理申请接口
	public static String gzjdApplySaveUrl = ServerSetting.address("http://www.gzjd.gov.cn") + "/ELSPafv/elspafvFapplySave";
	
	/**
     * 快速缴费：上传缴费信息
     */
    public static String uploadQuickpayInfoUrl = ApiUrls.baseUrl + "/itms-api/services/quickpayInfoService/uploadQuickpayInfo";

    /**
     * 快速缴费：查询机构信息
     */
    public static String findNearbyServicePositionUrl = ApiUrls.baseUrl + "/itms-api/services/quickpayInfoService/findNearbyServicePosition";

    /**
     * 快速缴费：查询缴费信息
     */
    public static String findQuickpayInfoUrl = ApiUrls.baseUrl + "/itms-api/services/quickpayInfoService/findQuickpayInfo";

    /**
     * 车辆预约：查询场站活动预约日期
     */
    public static String findReservationDateUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/findReservationDate";

    /**
     * 车辆预约：查询场站活动预约信息
     */
    public static String findStationInfoUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/findStationInfo";

    /**
     * 车辆预约：查询场站活动预约当日时间信息
     */
    public static String findStationServiceTimeUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/findStationServiceTime";

    /**
     * 车辆预约：检查车辆信息是否允许预约
     */
    public static String checkCarInfoUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/checkCarInfo";

    /**
     * 车辆预约：车辆场站预约提交
     */
    public static String examinedReservationUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/examinedReservation";

    /**
     * 车辆预约：查询已预约信息
     */
    public static String findExaminedInfoUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/findExaminedInfo";

    /**
     * 车辆预约：取消场站活动预约
     */
    public static String cancelReservationUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/cancelReservation";

    /**
     * 车辆预约：找回密码
     */
    public static String forgotPasswordUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/forgotPassword";

    /**
     * 单位预约：查询单位预约日期
     */
    public static String findUnitReservationDateUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/findUnitReservationDate";

    /**
     * 单位预约：查询单位可以预约的信息
     */
    public static String findUnitInfoUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/findUnitInfo";

    /**
     * 单位预约：单位预约当日时间服务
     */
    public static String findUnitServiceTimeUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/findUnitServiceTime";

    /**
     * 单位预约：提交单位预约信息
     */
    public static String exemptionReservationUrl = ApiUrls.baseUrl + "/itms-api/services/examinedService/exemptionReservation";

    /**
     * 查询章节
     */
    public static String findChaptersUrl = ApiUrls.baseUrl + "/itms-api/services/testsService/findChapters";

    /**
     * 查询某章节考题题目
     */
    public static String findTestsByChapterIdUrl = ApiUrls.baseUrl + "/itms-api/services/testsService/findTestsByChapterId";

    /**
     * 按类型查询考试题
     */
    public static String findTestsByTypeUrl = ApiUrls.baseUrl + "/itms-api/services/testsService/findTestsByType";

    /**
     * 查询版本信息
     */
    public static String findVersionUrl = ApiUrls.baseUrl + "/itms-api/services/versionService/findVersion";

    /**
     * 用户定制状态查询
     */
    public static String findCustomStatusUrl = ApiUrls.baseUrl + "/itms-api/services/userCustomService/findCustomStatus";

    /**
     * 用户定制状态保存
     */
    public static String saveCustomStatusUrl = ApiUrls.baseUrl + "/itms-api/services/userCustomService/saveCustomStatus";

    /**
     * 删除收藏点
     */
    public static String deleteFavoritesUrl = ApiUrls.baseUrl + "/itms-api/services/userFavoritesServices/delete";
    
    /**
     * 查询收藏点
     */
    public static String findUserFavoritesUrl = ApiUrls.baseUrl + "/itms-api/services/userFavoritesServices/findUserFavorites";

    /**
     * 删除收藏点
     */
    public static String deleteFavoritesAliasUrl = ApiUrls.baseUrl + "/itms-api/services/userFavoritesServices/delete";

    /**
     * 广告查询（广告 + 弹窗公告）
     */
    public static String findPushInfoUrl = ApiUrls.baseUrl + "/itms-api/services/pushInfoServices/findPushInfo";

    /**
     * 广告及弹窗公告已读状态更新
     */
    public static String updatePushStatusUrl = ApiUrls.baseUrl + "/itms-api/services/pushInfoServices/updatePushStatus";

    /**
     * 攻略：交通指南
     */
    public static String findGuideUrl = ApiUrls.baseUrl + "/itms-api/services/aideService/findGuide";

    /**
     * 驾驶人违法列表
     */
    public static String findDriverViolationListUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleService/findDriverViolationList";

    /**
     * 查询驾驶人
     */
    public static String findDriverUrl = ApiUrls.baseUrl + "/itms-api/services/driverService/findDriver";

    /**
     * 查询车
     */
    public static String findVehicleUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleService/findVehicle";

    /**
     * 车辆违法
     */
    public static String findVehicleViolationListUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleService/findVehicleViolationList";

    /**
     * 车辆违法照片
     */
    public static String findVehicleViolationImageUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleService/findVehicleViolationImage";

    /**
     * 查询警务机构列表
     */
    public static String findPoliceOfficePageListUrl = ApiUrls.baseUrl + "/itms-api/services/policeOfficeService/findPoliceOfficePageList";

    /**
     * 详情
     */
    public static String findPoliceCaseUrl = ApiUrls.baseUrl + "/itms-api/services/policeOfficeService/findPoliceCase";

    /**
     * 我的申请/缴费通知
     */
    public static String findApplyInfoUrl = ApiUrls.baseUrl + "/itms-api/services/applyService/findApplyInfo";
    
    /***
     * 添加收藏点
     */
    public static final String addUserFavoritesUrl = ApiUrls.baseUrl + "/itms-api/services/userFavoritesServices/add";

    /** 
     * 获取收藏点
     */
    public static final String getUserFavoritesUrl = ApiUrls.baseUrl + "/itms-api/services/userFavoritesServices/get";

    /**
     * 交通公告
     */
    public static final String findNoticeUrl = ApiUrls.baseUrl + "/itms-api/services/aideService/findNotice";
    
    /**
     * 查询申请进度
     */
    public static final String queryApplyProgress4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryApplyService/queryApplyProgress4";
 
    /**
     * 获取验证码
     */
    public static final String receiveCaptchaUrl = ApiUrls.baseUrl + "/itms-api/services/aideService/receiveCaptcha";

	/**
     * 登录 接口  loginUrl
     */
    public static final String loginUrl = ApiUrls.baseUrl + "/itms-api/services/loginService/login";

    /**
     * 查询用户个人信息
     */
    public static final String findPersonalInfoUrl = ApiUrls.baseUrl + "/itms-api/services/personalInfoService/findPersonalInfo";


    /**
     * 保存用户个人信息
     */
    public static final String savePersonalInfoUrl = ApiUrls.baseUrl + "/itms-api/services/personalInfoService/savePersonalInfo";




    /**
     * 查询周围停车、加油站接口请求：
     */
    public static final String nearSearchUrl = ApiUrls.baseUrl + "/itms-api/services/aideService/nearSearch";


    /**
     * 点击记录save
     */
    public static final String saveUserActionUrl = ApiUrls.baseUrl + "/itms-api/services/userActionService/saveUserAction";
    
    /**
     * 京东登录相关
     * 登陆接口：jdlogin
     */
    public static final String jdloginUrl = ApiUrls.baseUrl + "/itms-api/services/loginService/jdlogin";
    
    /**
     * 获取对应视频信息：findCameraInfo
     */
    public static final String findCameraInfoUrl = ApiUrls.baseUrl + "/itms-api/services/areaVideoService/findCameraInfo";
    
    /**
     * 事故信息：
     */
    public static final String findEventInfoUrl = ApiUrls.baseUrl + "/itms-api/services/eventService/findEventInfo";
    
    
    /**
     * 查询随手拍信息
     */
    public static String findSimpleImageInfoUrl = ApiUrls.baseUrl + "/itms-api/services/simpleImageService/findSimpleImageInfo";

    /**
     * 营销服务
     */

    public static String findMarketingInfoUrl = ApiUrls.baseUrl + "/itms-api/services/marketingService/findMarketingInfo";
    /**
     * findPushInfoAndroid
     */

    public static String findPushInfoAndroidUrl = ApiUrls.baseUrl + "/itms-api/services/pushInfoServices/findPushInfoAndroid";

    /**
     * realLogin
     */
    public static String realLoginUrl = ApiUrls.baseUrl + "/itms-api/services/loginService/realLogin" ;

    /**
     * 绑定手机：bindPhoneNum
     */
    public static String bindPhoneNumUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/bindPhoneNum";

    /**
     * 验证码：verifyCaptcha
     */
    public static String verifyCaptchaUrl = ApiUrls.baseUrl + "/itms-api/services/captchaService/verifyCaptcha";


    /**
     * 功能描述：获取验证码
     */
    public static final String receiveCaptchaAliasUrl = ApiUrls.baseUrl + "/itms-api/services/aideService/receiveCaptcha";

    /**
     * 绑定车辆：bindVehicle
     */
    public static final String bindVehicleUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/bindVehicle";


    /**
     * 查询已绑定车辆信息：
     */
    public static final String findBindVehicleUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/findBindVehicle";

    /**
     * 取消绑定车辆信息
     */
    public static final String cancelBindVehicleUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/cancelBindVehicle";


    /**
     * 查询已绑定驾驶证信息
     */
    public static final String findBindDrvlicenseUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/findBindDrvlicense";


    /**
     * 取消绑定驾驶证信息
     * cancelBindDrvlicense
     */
    public static final String cancelBindDrvlicenseUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/cancelBindDrvlicense";


    /**
     * 绑定驾驶证信息接口：bindDrvlicense
     */
    public static final String bindDrvlicenseUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/bindDrvlicense";


    /**
     * findApplyInfoList：查询申请列表
     */
    public static final String findApplyInfoListUrl = ApiUrls.baseUrl + "/itms-api/services/applyService/findApplyInfoList";

    /**
     * 查询地址列表
     */
    public static final String findPostAddressListUrl = ApiUrls.baseUrl + "/itms-api/services/postAddressService/findPostAddressList";

    /**
     * 添加地址：addPostAddress
     */
    public static final String addPostAddressUrl = ApiUrls.baseUrl + "/itms-api/services/postAddressService/addPostAddress";

    /**
     * 修改邮寄地址
     */
    public static final String updatePostAddressUrl = ApiUrls.baseUrl + "/itms-api/services/postAddressService/updatePostAddress";


    /**
     * 删除邮寄信息
     */
    public static final String delPostAddressUrl = ApiUrls.baseUrl + "/itms-api/services/postAddressService/delPostAddress";


    /**
     * 驾驶证业务申请提交
     */
    public static final String addDrvBizApplyUrl = ApiUrls.baseUrl + "/itms-api/services/drvBizService/addDrvBizApply";

    /**
     * 车辆业务提交
     */
    public static final String addVehBizApplyUrl = ApiUrls.baseUrl + "/itms-api/services/vehBizService/addVehBizApply";


    /**
     * 检查上传申请
     */
    public static final String checkApply4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryApplyService/checkApply4";


    /**
     * 申请上传接口
     */
    public static final String putApply4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryApplyService/putApply4";


    /**
     * 是否可以预约接口
     */
    public static final String checkUser4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryBookingService/checkUser4";


    /**
     * 预约申请接口
     */
    public static final String bookApply4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryBookingService/bookApply4";


    /**
     * 查询可预约日期
     */
    public static final String queryBookDate4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryBookingService/queryBookDate4";


    /**
     * zjyxq查询通行证有效期
     */
    public static final String queryzjyxq4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryApplyService/queryzjyxq4";


    /**
     * 预约办证  hallList
     */
    public static final String hallListUrl = ApiUrls.baseUrl + "/itms-api/services/passportBookingService/hallList";

    /**
     * violationAffirm
     */
    public static final String violationAffirmUrl = ApiUrls.baseUrl + "/itms-api/services/violationService/violationAffirm";


    /**
     * 修改手机号  modifyPhoneNum
     */
    public static final String modifyPhoneNumUrl = ApiUrls.baseUrl + "/itms-api/services/realUserInfoService/modifyPhoneNum";


    /**
     * 查询电子眼信息  findElecEyeInfo
     */
    public static final String findElecEyeInfoUrl  =  ApiUrls.baseUrl + "/itms-api/services/elecEyeService/findElecEyeInfo";


    /**
     * listLine
     */
    public static final String listLineUrl = ApiUrls.baseUrl + "/itms-api/services/collectLineService/listLine";


    /**
     * getLine
     */
    public static final String getLineUrl = ApiUrls.baseUrl + "/itms-api/services/collectLineService/getLine";



    /**
     * 保存收藏路线     saveLine
     */
    public static final String saveLineUrl  = ApiUrls.baseUrl + "/itms-api/services/collectLineService/saveLine";


    /**
     * 删除收藏路线   removeLine
     */
    public static final String removeLineUrl = ApiUrls.baseUrl + "/itms-api/services/collectLineService/removeLine";


    /**
     * checkOfficeConstraint
     */
    public static final String checkOfficeConstraintUrl = ApiUrls.baseUrl + "/itms-api/services/officeValidateService/checkOfficeConstraint";


    /**
     * saveApplyno
     */
    public static final String saveApplynoUrl = ApiUrls.baseUrl + "/itms-api/services/applynoService/saveApplyno";


    /**
     *  apply3
     */
    public static final String apply3Url = ApiUrls.baseUrl + "/itms-api/gzcrjsoap/services/apply3";


    /**
     *取消预约 bookCancel4
     */
    public static final String bookCancel4Url = ApiUrls.baseUrl + "/itms-api/services/exitEntryBookingService/bookCancel4";


    /**
     *保存个人实名信息接口 savaPersonalRealInfo：
     */
    public static final String savaPersonalRealInfoUrl = ApiUrls.baseUrl + "/itms-api/services/personalRealInfo/savaPersonalRealInfo";


    /**
     * 根据用户查询个人信息接口 findPersonalRealInfo：
     */
    public static final String findPersonalRealInfoUrl = ApiUrls.baseUrl + "/itms-api/services/personalRealInfo/findPersonalRealInfo";


    /**
     * setDefaultPostAddress
     */
    public static final String setDefaultPostAddressUrl = ApiUrls.baseUrl + "/itms-api/services/postAddressService/setDefaultPostAddress";


    /**
     * findPostAddressByDefault
     */
    public static final String findPostAddressByDefaultUrl = ApiUrls.baseUrl + "/itms-api/services/postAddressService/findPostAddressByDefault";


    /**
     * 查询已绑定银行账户  findBindBankAccount
     */
    public static final String findBindBankAccountUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/findBindBankAccount";


    /**
     * 取消绑定  cancelBindBankAccount
     */
    public static final String cancelBindBankAccountUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/cancelBindBankAccount";



    /**
     * 绑定银行账户 bindBankAccount
     */
    public static final String bindBankAccountUrl = ApiUrls.baseUrl + "/itms-api/services/bindService/bindBankAccount";



    /**
     * findViolationPayment
     */
    public static final String findViolationPaymentUrl = ApiUrls.baseUrl + "/itms-api/services/violationService/findViolationPayment";



    /**
     * violationConfirmCheck
     */
    public static final String violationConfirmCheckUrl  = ApiUrls.baseUrl + "/itms-api/services/officeValidateService/violationConfirmCheck";


    /**
     * submitViolationPayment
     */
    public static final String submitViolationPaymentUrl = ApiUrls.baseUrl + "/itms-api/services/violationService/submitViolationPayment";


    /**
     * bookingCancel
     */
    public static final String bookingCancelUrl = ApiUrls.baseUrl + "/itms-api/services/passportBookingService/bookingCancel";


    /**
     * 银行列表展示接口 findbankInfoList：
     */
    public static final String findBankInfoListUrl = ApiUrls.baseUrl + "/itms-api/services/bankService/findbankInfoList";
    

    
    /**
     * checkVehInfo:新车登记车辆检验接口
     */
    public static final String checkVehInfoUrl = ApiUrls.baseUrl + "/itms-api/services/newCarRegisterService/checkVehInfo";
    
    /**
     * getAvailableDates:新车登记查询可预约日期接口
     */
    public static final String getAvailableDatesUrl = ApiUrls.baseUrl + "/itms-api/services/newCarRegisterService/getAvailableDates";
    
    
    /**
     * getAvailableVehOffice:新车登记获得可预约机构接口
     */
    public static final String getAvailableVehOfficeUrl = ApiUrls.baseUrl + "/itms-api/services/newCarRegisterService/getAvailableVehOffice";
    
    /**
     * getVehOfficeServiceTime:新车登记查询该机构当日可服务时间段接口
     */
    public static final String getVehOfficeServiceTimeUrl = ApiUrls.baseUrl + "/itms-api/services/newCarRegisterService/getVehOfficeServiceTime";
    
    /**
     * makeAppointment:新车登记预约提交接口
     */
    public static final String makeAppointmentUrl = ApiUrls.baseUrl + "/itms-api/services/newCarRegisterService/makeAppointment";
    
    /**
     * getAppointment:新车登记获取已预约信息
     */
    public static final String getAppointmentUrl = ApiUrls.baseUrl + "/itms-api/services/newCarRegisterService/getAppointment";
    
    /**
     * withdrawAppointment:新车登记取消预约
     */
    public static final String withdrawAppointmentUrl = ApiUrls.baseUrl + "/itms-api/services/newCarRegisterService/withdrawAppointment";
    
    /**
     * queryMessage:分页查询消息
     */
    public static final String queryMessageUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleOfficeMsgService/queryMessage";
    
    /**
     * queryUnReadMsgCount:查询未读消息个数
     */
    public static final String queryUnReadMsgCountUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleOfficeMsgService/queryUnReadMsgCount";
    
    /**
     * deleteMsg:删除消息
     */
    public static final String deleteMsgUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleOfficeMsgService/deleteMsg";
    
    /**
     * 更新消息已读标志
     */
    public static final String updateMsgReadUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleOfficeMsgService/updateMsgRead";
    
    /**
     * 车辆转移登记检验车辆信息接口
     * checkVTCarInfo
     */
    public static final String checkVTCarInfoUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/checkVTCarInfo";
    
    /**
     * 车辆转移登记查询可预约日期接口
     * queryVehTraAvailableDates
     */
    public static final String queryVehTraAvailableDatesUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/queryVehTraAvailableDates";
    
    /**
     * 车辆转移登记获得所有可预约机构接口
     * queryVehAllOfficesInfo
     */
    public static final String queryVehAllOfficesInfoUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/queryVehAllOfficesInfo";
    
    /**
     * 车辆转移登记获得当日可预约机构接口
     * queryVehAvaOffices
     */
    public static final String queryVehAvaOfficesUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/queryVehAvaOffices";
    
    /**
     * 车辆转移登记查询该机构当日可服务时间段接口
     * queryVTServiceTime
     */
    public static final String queryVTServiceTimeUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/queryVTServiceTime";
    
    /**
     * 车辆转移登记 检验原车号牌和最近的预约时间
     * checkVTCarIndex
     */
    public static final String checkVTCarIndexUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/checkVTCarIndex";
    
    /**
     * 车辆转移登记预约提交接口
     * makeVTAppointment
     */
    public static final String makeVTAppointmentUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/makeVTAppointment";
    
    /**
     * 获取密码接口
     * getBackVTPassword
     */
    public static final String getBackVTPasswordUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/getBackVTPassword";
    
    /**
     * 获取密码接口2
     * getBackVTPassword2
     */
    public static final String getBackVTPassword2Url = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/getBackVTPassword2";
    
    /**
     * 获取已预约信息
     * getVTAppointment
     */
    public static final String getVTAppointmentUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/getVTAppointment";
    
    /**
     * 取消预约
     * cancelVTAppointment
     */
    public static final String cancelVTAppointmentUrl = ApiUrls.baseUrl + "/itms-api/services/vehicleTransferService/cancelVTAppointment";
    
    
    /*************************预约处理车辆违法操作*******************************/
    /**
     * 车辆预约处理情况查询申请接口检查车牌号与前两次预约情况
     */
    public static final String checkVioInfoUrl = ApiUrls.baseUrl + "/itms-api/services/checkVioService/checkVioInfo";
    
    /**
     * 车辆预约处理情况查询申请接口获取预约提交时间
     */
    public static final String getAvailableDateUrl = ApiUrls.baseUrl + "/itms-api/services/availableDateService/getAvailableDate";
    
    /**
     * 车辆预约处理情况查询申请接口检查提交时间间隔
     */
    public static final String checkVioIntervalUrl = ApiUrls.baseUrl + "/itms-api/services/checkVioIntervalService/checkVioInterval";
    
    /**
     *车辆预约处理情况查询申请接口获取可用大队 
     */
    public static final String getAvailableBrigadeUrl = ApiUrls.baseUrl + "/itms-api/services/brigadeService/getAvailableBrigade";
    
    /**
     * 违法预约获取大队接口：
     */
    public static final String getAllBrigadeUrl = ApiUrls.baseUrl + "/itms-api/services/brigadeService/getAllBrigade";
    
    /**
     * 预约设置：获取当日大队可预约时间段
     */
    public static final String getBrigadeServiceTimeUrl = ApiUrls.baseUrl + "/itms-api/services/brigadeService/getServiceTime";
    
    /**
     *车辆预约处理情况查询申请接口罚款信息 
     */
    public static final String getSceneVioUrl = ApiUrls.baseUrl + "/itms-api/services/sceneService/getSceneVio";
    
    
    /**
     * 密码：	getSerialnumAndPwd
     */
    public static final String getSerialnumAndPwdUrl = ApiUrls.baseUrl + "/itms-api/services/serialnumAndPwdService/getSerialnumAndPwd";
    
    
    /**
     * 车辆预约处理情况查询申请接口获取已预约信息
     */
    public static final String getAppointmentServiceUrl = ApiUrls.baseUrl + "/itms-api/services/appointmentService/getAppointment";
    
    /**
     * 车辆预约处理情况查询申请接口
     * 取消预约
     */
    public static final String withdrawAppointmentServiceUrl = ApiUrls.baseUrl + "/itms-api/services/withdrawAppointmentService/withdrawAppointment";
    
    /**
     * 车辆预约处理情况查询申请接口预约提交接口
     */
    public static final String makeAppointmentServiceUrl = ApiUrls.baseUrl + "/itms-api/services/makeAppointmentService/makeAppointment";
    
    /**
     * 在线办证：查询业务列表
     * getInforBisList
     */
    public static final String passportGetInforBisListUrl = ApiUrls.baseUrl + "/itms-api/services/passportOnlineService/getInforBisList";
    
    /**
     * 在线办证：查询业务进度
     * getProcessInfo
     */
    public static final String passportGetProcessInfoUrl = ApiUrls.baseUrl + "/itms-api/services/passportOnlineService/getProcessInfo";
    
    /**
     * 在线办证：获取资料
     * 获取资料接口:getProcessMaterialList
     */
    public static final String passportGetProcessMaterialListUrl = ApiUrls.baseUrl + "/itms-api/services/passportOnlineService/getProcessMaterialList";
    
    
    /**
     * 在线办证：获取办理方式信息
     * getProcessModeRuleList
     */
    public static final String passportGetProcessModeRuleListUrl = ApiUrls.baseUrl + "/itms-api/services/passportOnlineService/getProcessModeRuleList";

    
    /**
     * 上传办证：查询业务列表
     * getInforBisList
     */
    public static final String exitEntryGetInforBisListUrl = ApiUrls.baseUrl + "/itms-api/services/exitEntryOnlineService/getInforBisList";
    
    /**
     * 上传办证：查询业务进度
     * getProcessInfo
     */
    public static final String exitEntryGetProcessInfoUrl = ApiUrls.baseUrl + "/itms-api/services/exitEntryOnlineService/getProcessInfo";
    
    /**
     * 上传办证：获取资料
     * 获取资料接口:getProcessMaterialList
     */
    public static final String exitEntryGetProcessMaterialListUrl = ApiUrls.baseUrl + "/itms-api/services/exitEntryOnlineService/getProcessMaterialList";
    
    
    /**
     * 上传办证：获取办理方式信息
     * getProcessModeRuleList
     */
    public static final String exitEntryGetProcessModeRuleListUrl = ApiUrls.baseUrl + "/itms-api/services/exitEntryOnlineService/getProcessModeRuleList";
    
}
