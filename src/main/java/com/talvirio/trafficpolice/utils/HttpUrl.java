/*
 * Holds the endpoint URLs the app calls. Each is built once, as a static string, when the class is
 * first initialized, by joining a base host to a service path. Every base host comes from passing
 * a default address through ServerSetting.address. Most endpoints hang off huzheng_server, either
 * directly or through the mutable service field that copies it. Because Java runs static
 * initializers in textual order, each URL captures the base value at that moment. Later
 * assignments to service, or to any non-final URL field, do not rebuild the others.
 */
package com.talvirio.trafficpolice.utils;

import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * Exposes only static fields, so callers read the URLs straight off the class and no instance is
 * ever needed.
 */
public class HttpUrl {

	//------web服务相关------
    private static final String SERVER_TSP = ServerSetting.address("http://service10.app.example");

    /**
     * Relies on SERVER_TSP being declared above it. Java rejects a plain forward reference to a
     * static field inside an initializer, so moving these lines apart breaks compilation. The
     * ?wsdl query asks the SOAP endpoint for its service description.
     */
    public static final String WEB_SERVICE_URL_FULLIMAGLE = SERVER_TSP+"/tsp-api-jax-ws/RoadServiceImplPort?wsdl";
    /**
     * Unlike the URLs around it, this value is a literal and is not routed through
     * ServerSetting.address, so host changes made there leave the namespace untouched.
     */
    public static final String WEB_SERVICE_NAMESPACE_SOAP = "http://impl.services.biz.richinfo.cn/";//固定的命名空间
    /**
     * Uses its own host rather than SERVER_TSP or huzheng_server, and lives under api-service-json
     * instead of the itms-api tree used by most other endpoints.
     */
    public static final String FIND_FREEWAY_ROAD_LIST = ServerSetting.address("http://service08.app.example") + "/api-service-json/fetchData";
    
    //沪正服务器
    public static final String huzheng_server = ServerSetting.address("http://203.0.113.10:10080");
    /**
     * Non-final copy of huzheng_server taken at class initialization. Assigning a new value later
     * changes only this field; every URL below that concatenated service keeps the host it
     * captured when the class loaded.
     */
    public static String service = huzheng_server;

    //护照业务
    public static final String ADMINISTRATION_QUERY = huzheng_server + "/itms-api/services/passportQueryService/query";
    public static final String ADMINISTRATION_SLHQUERY = huzheng_server + "/itms-api/services/passportQueryService/queryBySlh";
    public static final String NEW_BODY_NAME_QUERY = huzheng_server + "/itms-api/services/passportQueryService/queryxset";
    public static final String HZ_NEW_YY_APPLY = huzheng_server + "/itms-api/services/passportBookingService/bookingTransact";
    public static final String HZ_QUEUE_INFO = huzheng_server + "/itms-api/services/passportBookingService/bookingSituationDetails";
    public static final String SERVICE_HALL_QUERY = huzheng_server + "/itms-api/services/passportBookingService/hallList";
    public static final String YW_APPLY_QUERY = huzheng_server + "/itms-api/services/passportBookingService/bookingSituation";
    public static final String YW_STATE_QUERY = huzheng_server + "/itms-api/services/passportBookingService/queryBookingTransact";
    public static final String YW_STYLE_QUERY = huzheng_server + "/itms-api/services/passportBookingService/businessTypeList";
    public static final String YW_TIME_QUERY = huzheng_server + "/itms-api/services/passportBookingService/businessTimeCodeList";
    /**
     * Targets passportBookingService/bookingCancel. It is a different endpoint from bookCancel
     * further down, which points at exitEntryBookingService/bookCancel2.
     */
    public static final String bookingCancel = huzheng_server + "/itms-api/services/passportBookingService/bookingCancel";

    /**
     * JW_AUDIT_USER_INFO and JW_AUDIT_USER_INFO4 share the path checkFPutup but resolve their
     * hosts separately, so choosing between them only switches which server receives the call.
     */
    public static final String JW_AUDIT_USER_INFO = ServerSetting.address("http://192.168.0.157:8080") + "/itms-api/services/exitEntryBookingService/checkFPutup";
    public static final String JW_AUDIT_USER_INFO4 = ServerSetting.address("http://203.0.113.20:6012") + "/itms-api/services/exitEntryBookingService/checkFPutup";
    /**
     * Built on the same default host as JW_AUDIT_USER_INFO4, so the check and save calls in this
     * pair go to one server unless ServerSetting.address maps the defaults differently.
     */
    public static final String JW_AUDIT_USER_INFO_SAVE = ServerSetting.address("http://203.0.113.20:6012") + "/itms-api/services/exitEntryBookingService/saveFApply";

	/**
	 * The second SOAP description endpoint, on a host of its own, independent of SERVER_TSP.
	 */
	public static final String SpeedWayServiceImplPort = ServerSetting.address("http://203.0.113.20:9040") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl";
	/**
	 * Non-final and on its own host, so other code may reassign it at runtime; nothing else in
	 * this class reads it.
	 */
	public static String crj_wg_servide = ServerSetting.address("http://www.portal.example") + "/ELSPafv/elspafvFapplySave";

    /**
     * From here on many fields are non-final and concatenate service. The prefix is fixed at class
     * load, and reassigning one of these fields replaces only that single URL.
     */
    public static String uploadQuickpayInfo = service + "/itms-api/services/quickpayInfoService/uploadQuickpayInfo";
    public static String findNearbyServicePosition = service+"/itms-api/services/quickpayInfoService/findNearbyServicePosition";
    public static String findQuickpayInfo = service+"/itms-api/services/quickpayInfoService/findQuickpayInfo";
    
    /**
     * The examinedService endpoints share one service prefix, so they always point at the same
     * host.
     */
    public static String findReservationDate =service+ "/itms-api/services/examinedService/findReservationDate";
    public static String findStationInfo =service+"/itms-api/services/examinedService/findStationInfo";
    public static String findStationServiceTime =service+ "/itms-api/services/examinedService/findStationServiceTime";
    public static String checkCarInfo = service+"/itms-api/services/examinedService/checkCarInfo";
    public static String examinedReservation = service+"/itms-api/services/examinedService/examinedReservation";
    public static String findExaminedInfo = service+"/itms-api/services/examinedService/findExaminedInfo";
    public static String cancelReservation = service+"/itms-api/services/examinedService/cancelReservation";
    public static String forgotPassword = service+"/itms-api/services/examinedService/forgotPassword";
    /**
     * findChapters, findTestsByChapterId and findTestsByType all sit under testsService and differ
     * only in the final path segment.
     */
    public static String findChapters = service+"/itms-api/services/testsService/findChapters";
    public static String findTestsByChapterId = service + "/itms-api/services/testsService/findTestsByChapterId";
    public static String findTestsByType = service + "/itms-api/services/testsService/findTestsByType";
    /**
     * Version lookup, built on the same service prefix as the rest.
     */
    public static String findVersion = service +"/itms-api/services/versionService/findVersion";

    /**
     * findCustomStatus and saveCustomStatus are the read and write pair for userCustomService.
     */
    public static String findCustomStatus = service+ "/itms-api/services/userCustomService/findCustomStatus";
    public static String saveCustomStatus =service+ "/itms-api/services/userCustomService/saveCustomStatus";

    /**
     * Resolves to exactly the same path as deleteFavorite below, so either field reaches the same
     * delete endpoint while both keep their initial values.
     */
    public static String userFavoritesServicesDelete = service+ "/itms-api/services/userFavoritesServices/delete";
    /* 查询收藏夹列表*/
    public static String getFavorites = service+"/itms-api/services/userFavoritesServices/findUserFavorites";
    /* 删除收藏夹列表*/
    public static String deleteFavorite = service + "/itms-api/services/userFavoritesServices/delete";

    /**
     * Its counterpart findPushInfoAndroid appends Android to the same pushInfoServices path.
     */
    public static String findPushInfo = service + "/itms-api/services/pushInfoServices/findPushInfo";
	/*推更新状态*/
    public static String updatePushStatus = service + "/itms-api/services/pushInfoServices/updatePushStatus";
    
    /**
     * Maps to aideService/findGuide. The same aideService prefix also serves findNotice,
     * nearSearch and receiveCaptcha.
     */
    public static String getBusinessGuide = service+ "/itms-api/services/aideService/findGuide";

	/**
	 * This field sits under vehicleService, while findDriver, despite the driver focus of both
	 * names, sits under driverService.
	 */
	public static String findDriverViolationList = service+ "/itms-api/services/vehicleService/findDriverViolationList";
	/*驾驶证查询*/
	public static String findDriver = service+ "/itms-api/services/driverService/findDriver";
	/* 车辆信息 */
	public static String findVehicle = service+"/itms-api/services/vehicleService/findVehicle";

    /*车辆违法信息*/
	public static String findVehicleViolationList =service+ "/itms-api/services/vehicleService/findVehicleViolationList";
	/* 车辆违法照片*/
	public static String findVehicleViolationImage =service+"/itms-api/services/vehicleService/findVehicleViolationImage";
	/**
	 * The Java field is findPoliceOffice, but the server path ends in findPoliceOfficePageList.
	 */
	public static String findPoliceOffice = service+"/itms-api/services/policeOfficeService/findPoliceOfficePageList";
	/**
	 * Shares the policeOfficeService prefix with findPoliceOffice.
	 */
	public static String findPoliceCase =service+ "/itms-api/services/policeOfficeService/findPoliceCase";
	/*申请办理信息查询*/
    public static String findApplyInfo =service+ "/itms-api/services/applyService/findApplyInfo";

    /**
     * From here most fields are final. They still take the service value captured at
     * initialization, so they keep the same host as the earlier non-final ones.
     */
    public static final String ADD_COLLECTION = service + "/itms-api/services/userFavoritesServices/add";
    /*查询收藏夹*/
    public static final String GET_COLLECTION = service + "/itms-api/services/userFavoritesServices/get";
    /*办事指南通知*/
    public static final String GET_NOTICEBYTYPE =service+"/itms-api/services/aideService/findNotice";

    /*出入境查询*/
    public static final String IMMIGRATION_QUERY =service + "/itms-api/services/exitEntryApplyService/queryApplyProgress2";

    //获取验证码
    public static final String receiveCaptcha =service+ "/itms-api/services/aideService/receiveCaptcha";
    //登录验证
    public static final String userLogin = service + "/itms-api/services/loginService/login";
    //查询个人信息
    public static final String findPersonalInfo = service + "/itms-api/services/personalInfoService/findPersonalInfo";
    //添加个人信息
    public static final String savePersonalInfo = service + "/itms-api/services/personalInfoService/savePersonalInfo";
    //*办事指南附近搜索*/
    public static final String BUSINESS_GUIDE_NEAR_SEARCH = service + "/itms-api/services/aideService/nearSearch";
    //保存用户行为
    public static final String SAVE_USER_ACTION = service + "/itms-api/services/userActionService/saveUserAction";
    //JD登录验证
    public static final String JD_LOGIN = service + "/itms-api/services/loginService/jdlogin";

    //取所有实时监控图片信息 
    public static final String fetchAllCamera =service + "/itms-api/services/areaVideoService/findCameraInfo";
    //取时事动态列表
    public static final String fetchAllAction = service + "/itms-api/services/eventService/findEventInfo";
    /**
     * Non-final, like several fields in this stretch, so other code may reassign it at runtime.
     * The final fields around it cannot be changed.
     */
    public static String findSimpleImageInfo =service + "/itms-api/services/simpleImageService/findSimpleImageInfo";
    //营销信息查询
    public static String findMarketingInfo = service + "/itms-api/services/marketingService/findMarketingInfo";
	//安卓推送信息查询
    public static String findPushInfoAndroid=service + "/itms-api/services/pushInfoServices/findPushInfoAndroid";
    //实名登录
    public static String realLogin= service + "/itms-api/services/loginService/realLogin";
    //绑定手机
    public static String bindPhoneNum= service + "/itms-api/services/bindService/bindPhoneNum";
	//验证码验证
	public static String verifyCaptcha=service + "/itms-api/services/captchaService/verifyCaptcha";

	//车管业务
	//获取验证码
	public static final String receiveCaptcha1 =service+ "/itms-api/services/aideService/receiveCaptcha";
	//绑定车辆
	public static final String bindVehicle =service+"/itms-api/services/bindService/bindVehicle";
	//查询绑定车辆
	public static final String findBindVehicle =service+"/itms-api/services/bindService/findBindVehicle";
	//取消车辆绑定
	public static final String cancelBindVehicle = service+"/itms-api/services/bindService/cancelBindVehicle";
	//查询绑定驾驶证
	public static final String findBindDrvlicense = service+"/itms-api/services/bindService/findBindDrvlicense";
	//取消驾驶证绑定
	public static final String cancelBindDrvlicense = service+"/itms-api/services/bindService/cancelBindDrvlicense";
	//增加驾驶证绑定
	public static final String bindDrvlicense =service+"/itms-api/services/bindService/bindDrvlicense";
	/**
	 * Differs from findApplyInfo only by the List suffix on the applyService path.
	 */
	public static final String findApplyInfoList = service+"/itms-api/services/applyService/findApplyInfoList";
	
	//查询地址列表
	public static final String findPostAddressList = service+"/itms-api/services/postAddressService/findPostAddressList";
	//添加地址
	public static final String addPostAddress = service+"/itms-api/services/postAddressService/addPostAddress";
	//修改地址
	public static final String updatePostAddress = service+"/itms-api/services/postAddressService/updatePostAddress";
	//删除地址
	public static final String delPostAddress =service+"/itms-api/services/postAddressService/delPostAddress";
	/**
	 * The driver counterpart of addVehBizApply. The two use drvBizService and vehBizService
	 * respectively.
	 */
	public static final String addDrvBizApply = service+"/itms-api/services/drvBizService/addDrvBizApply";
	//申请业务
	public static final String addVehBizApply = service+"/itms-api/services/vehBizService/addVehBizApply";
	
	//出入境
	public static final String AUDIT_USER_INFO = service+"/itms-api/services/exitEntryApplyService/checkApply3";
	/**
	 * Pairs with AUDIT_USER_INFO: checkApply3 and putApply3 both sit under exitEntryApplyService.
	 */
	public static final String APPLY_USER_INFO = service+"/itms-api/services/exitEntryApplyService/putApply3";
	//出入境预约
	public static final String YW_AUDIT_USER_INFO= service+"/itms-api/services/exitEntryBookingService/checkUser2";
	/**
	 * The digit in a field name does not track the digit in its path. YW_AUDIT_USER_INFO hits
	 * checkUser2, while YW_AUDIT_USER_INFO3 hits checkUser3.
	 */
	public static final String YW_AUDIT_USER_INFO3= service+"/itms-api/services/exitEntryBookingService/checkUser3";
	/**
	 * Likewise, YW_APPLY_USER_INFO maps to bookApply2.
	 */
	public static final String YW_APPLY_USER_INFO= service+"/itms-api/services/exitEntryBookingService/bookApply2";
	/**
	 * YW_APPLY_USER_INFO_3 maps to bookApply3, the form with a 3 in its path.
	 */
	public static final String YW_APPLY_USER_INFO_3 =service+ "/itms-api/services/exitEntryBookingService/bookApply3";
	/**
	 * Booking dates come from queryBookDate2 on the same exitEntryBookingService prefix.
	 */
	public static final String YW_DATATIME =service+ "/itms-api/services/exitEntryBookingService/queryBookDate2";
	//证件有效期查询
	public static final String ValidDate= service+"/itms-api/services/exitEntryApplyService/queryzjyxq2";
	/**
	 * Sits under violationService, the same prefix as findViolationPayment and
	 * submitViolationPayment below.
	 */
	public static final String violationAffirm =service+ "/itms-api/services/violationService/violationAffirm";
	//更改绑定手机
	public static final String modifyPhoneNum = service+"/itms-api/services/realUserInfoService/modifyPhoneNum";
	//电子眼查询
	public static final String findElecEyeInfo = service+"/itms-api/services/elecEyeService/findElecEyeInfo";

	//我的常用路线
	public static final String myRoute = service+"/itms-api/services/collectLineService/listLine";
	//我的常用相应路线的数据信息
	public static final String getLine = service+"/itms-api/services/collectLineService/getLine";
	//新增或更新线路
	public static final String SaveUpdateLine =service + "/itms-api/services/collectLineService/saveLine";
	//删除线路
	public static final String  removeLine = service + "/itms-api/services/collectLineService/removeLine";
	//预校验办事处
	public static final String CHECK_BUSSINESS = service + "/itms-api/services/officeValidateService/checkOfficeConstraint";
	//预约设置
	public static final String SAVE_SETTING =service+ "/itms-api/services/applynoService/saveApplyno";
	//出入境申请
	public static final String APPLY =service+ "/itms-api/gzcrjsoap/services/apply2";
	//取消
	public static final String bookCancel = service+"/itms-api/services/exitEntryBookingService/bookCancel2";
	//个人信息认证
	public static final String savaPersonRealInfo = service+"/itms-api/services/personalRealInfo/savaPersonalRealInfo";
	//查询个人信息认证
	public static final String findPersonRealInfo =  service+"/itms-api/services/personalRealInfo/findPersonalRealInfo";
	//设置默认地址
	public static final String setDefaultPostAddress =service+"/itms-api/services/postAddressService/setDefaultPostAddress";
	//获取默认地址
	public static final String findPostAddressByDefault = service+"/itms-api/services/postAddressService/findPostAddressByDefault";
	//绑定扣款账号
	public static final String findBindBank  = service+"/itms-api/services/bindService/findBindBankAccount";
	/**
	 * cancelBindBankAccount and bindBankAccount share the bindService prefix with the findBindBank
	 * lookup just above.
	 */
	public static final String cancelBindBankAccount= service+"/itms-api/services/bindService/cancelBindBankAccount";
	/**
	 * Each bind and cancel pair in this class, for vehicle, driver licence and bank account, lives
	 * under the same bindService path.
	 */
	public static final String bindBankAccount = service+"/itms-api/services/bindService/bindBankAccount";
	//查询违法缴款
	public static final String findViolationPayment = service+"/itms-api/services/violationService/findViolationPayment";
	//违法确认校验
	public static final String violationConfirmCheck = service+"/itms-api/services/officeValidateService/violationConfirmCheck";
	//交易下单
	public static final String submitViolationPayment = service+"/itms-api/services/violationService/submitViolationPayment";
	//查询银行列表
	public static final String findbankInfoList = service+"/itms-api/services/bankService/findbankInfoList";
	//新车上牌
	public static final String checkVehInfo = service+"/itms-api/services/newCarRegisterService/checkVehInfo";
	/**
	 * The newCarRegisterService group runs from checkVehInfo to withdrawAppointment and shares one
	 * prefix built from service.
	 */
	public static final String getAvailableDates = service+"/itms-api/services/newCarRegisterService/getAvailableDates";
	/**
	 * Returns the vehicle offices; the name suggests availability.
	 */
	public static final String getAvailableVehOffice = service+"/itms-api/services/newCarRegisterService/getAvailableVehOffice";
	/**
	 * Service times are looked up per vehicle office on the same prefix.
	 */
	public static final String getVehOfficeServiceTime = service+"/itms-api/services/newCarRegisterService/getVehOfficeServiceTime";
	/**
	 * Creates the appointment on newCarRegisterService.
	 */
	public static final String makeAppointment = service+"/itms-api/services/newCarRegisterService/makeAppointment";
	/**
	 * Reads back an existing appointment.
	 */
	public static final String getAppointment = service+"/itms-api/services/newCarRegisterService/getAppointment";
	/**
	 * Withdraws an appointment. Like every URL in the group, it is a final string fixed when the
	 * class loads.
	 */
	public static final String withdrawAppointment = service+"/itms-api/services/newCarRegisterService/withdrawAppointment";
}
