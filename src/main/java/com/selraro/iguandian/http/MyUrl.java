/*
 * Builds every server endpoint address from one base address. initUrl reads the production or test
 * base from string resources, appends api/, and sets each static field to that prefix plus a
 * controller and action. Every field is an empty string until initUrl runs, so it must be called
 * before any request. Calling it again switches every address at once. getHttpUrl turns relative
 * file paths from responses into absolute addresses on the same base.
 */
package com.selraro.iguandian.http;

import com.selraro.iguandian.R;
import com.selraro.iguandian.app.MyApplication;

/**
 * 接口地址。服务器地址来自字符串资源 api_url（正式）与 api_url_test（测试），由 initUrl 选择。
 */
public class MyUrl {
    /**
     * Fixed in code rather than read from the installed package.
     */
    public static String APP_VERSION = "1.0.0";
    /** 服务器根地址，文件路径在其后拼接 */
    public static String BASE_URL = "";

    /**
     * Each endpoint field starts empty and is filled only by initUrl. A request made before that
     * would go to an empty address.
     */
    public static String Url_LoginUserLogin1 = "";
    public static String Url_SendCodeVerificationCode2 = "";
    public static String Url_ForgotPasswordUserLogin3 = "";
    public static String Url_LoginForCodeUserLogin4 = "";
    public static String URL_LoginForWxUserLogin = "";
    public static String URL_BindWxUserLogin = "";
    public static String URL_GetSettingValue = "";
    public static String Url_GetUser11 = "";
    public static String Url_CreateFeedback12 = "";
    public static String Url_GetsFeedback13 = "";
    public static String Url_ModifyForPasswordUser14 = "";
    public static String URL_ModifyForHeadImageUser53 = "";
    public static String URL_UnbindWxUser = "";
    public static String Url_SignOutUser = "";
    public static String URL_CancellationUser = "";
    public static String URL_GetAgreement50 = "";
    public static String URL_UploadFile52 = "";
    public static String URL_GetAppVersionInfo54 = "";
    public static String URL_GetTenant56 = "";
    public static String URL_GetstTenant = "";
    public static String URL_HomeGet = "";
    public static String URL_GetAssets63 = "";
    public static String Url_ConfirmWarning16 = "";
    public static String Url_GetsWarning17 = "";
    public static String Url_GetWarning18 = "";
    public static String Url_GetSituationElectric = "";
    public static String Url_GetElectricFeeSituationElectric = "";
    public static String Url_GetElectricPowerFactorSituationElectric = "";
    public static String Url_GetElectricLoadSituationElectric = "";
    public static String Url_GetElectricQuantitySituationElectric = "";
    public static String URL_GetEntityRelationRealTimeMonitor = "";
    public static String Url_GetMeasureDataRealTimeMonitor = "";
    public static String Url_GetMeasureHistoryDataRealTimeMonitor = "";
    public static String Url_GetMonitorVideoMonitor = "";
    public static String Url_GetPlayUrlVideoMonitor = "";
    public static String URL_GetTreesFlatEntityRelation = "";
    public static String URL_GetsByTenantIdEmployee = "";
    public static String Url_GetsAssetsBug = "";
    public static String Url_GetAssetsBug = "";
    public static String Url_CreateAssetsBug = "";
    public static String Url_RemoveAssetsBug = "";
    public static String Url_AssignAssetsBug = "";
    public static String Url_CreateProcessBug = "";
    public static String Url_CreateReceiveBug = "";
    public static String Url_GetsRepairOrderReceive38 = "";
    public static String Url_GetRepairOrderReceive = "";
    public static String Url_GetByWarningIdRepairOrderReceive = "";
    public static String Url_CreateRepairOrderReceive28 = "";
    public static String Url_RemoveRepairOrderReceive = "";
    public static String Url_AssignRepairOrderReceive = "";
    public static String Url_CreateRepairOrderProcess = "";
    public static String Url_CreateRepairOrderFile = "";
    public static String Url_GetsPatrolJob = "";
    public static String Url_CreatePatrolJob = "";
    public static String Url_GetPatrolJob = "";
    public static String Url_GetReportPatrolJob = "";
    public static String Url_SubmitRecordPatrolJob = "";
    public static String Url_ConfirmRecordPatrolJob = "";

    /**
     * 设置服务器地址
     *
     * @param type 0 正式API，其他 测试API
     */
    public static void initUrl(int type) {
        // type 0 picks api_url; any other value picks api_url_test. The application instance must
        // already exist. The resource should end with a slash, because paths are appended
        // directly: a base of X/ gives X/api/UserLogin/Login.
        BASE_URL = MyApplication.getInstance().getString(type == 0 ? R.string.api_url : R.string.api_url_test);
        // Shared prefix: every endpoint below is this prefix plus Controller/Action. Each field
        // must be assigned in this method, or it stays empty.
        String api = BASE_URL + "api/";
        // Login by password or by code, verification code sending, password reset, and WeChat
        // login and binding.
        Url_LoginUserLogin1 = api + "UserLogin/Login";
        Url_SendCodeVerificationCode2 = api + "VerificationCode/SendCode";
        Url_ForgotPasswordUserLogin3 = api + "UserLogin/ForgotPassword";
        Url_LoginForCodeUserLogin4 = api + "UserLogin/LoginForCode";
        URL_LoginForWxUserLogin = api + "UserLogin/LoginForWx";
        URL_BindWxUserLogin = api + "UserLogin/BindWx";
        // Setting lookup by key.
        URL_GetSettingValue = api + "Setting/GetValue";
        // Calls on the user's own account: profile, feedback, password, head image, WeChat
        // unbinding, sign-out and account cancellation.
        Url_GetUser11 = api + "User/Get";
        Url_CreateFeedback12 = api + "Feedback/Create";
        Url_GetsFeedback13 = api + "Feedback/Gets";
        Url_ModifyForPasswordUser14 = api + "User/ModifyForPassword";
        URL_ModifyForHeadImageUser53 = api + "User/ModifyForHeadImage";
        URL_UnbindWxUser = api + "User/UnbindWx";
        Url_SignOutUser = api + "User/SignOut";
        URL_CancellationUser = api + "User/Cancellation";
        // Agreement text, file upload, app version check and tenant lookups.
        URL_GetAgreement50 = api + "Agreement/Get";
        URL_UploadFile52 = api + "File/Upload";
        URL_GetAppVersionInfo54 = api + "AppVersionInfo/Get";
        URL_GetTenant56 = api + "Tenant/Get";
        URL_GetstTenant = api + "Tenant/Getst";
        // Home page data, asset details and the warning list, detail and confirmation.
        URL_HomeGet = api + "Home/Get";
        URL_GetAssets63 = api + "Assets/Get";
        Url_ConfirmWarning16 = api + "Warning/Confirm";
        Url_GetsWarning17 = api + "Warning/Gets";
        Url_GetWarning18 = api + "Warning/Get";
        // Electricity statistics: overall situation, fee, power factor, load and quantity.
        Url_GetSituationElectric = api + "Electric/GetSituation";
        Url_GetElectricFeeSituationElectric = api + "Electric/GetElectricFeeSituation";
        Url_GetElectricPowerFactorSituationElectric = api + "Electric/GetElectricPowerFactorSituation";
        Url_GetElectricLoadSituationElectric = api + "Electric/GetElectricLoadSituation";
        Url_GetElectricQuantitySituationElectric = api + "Electric/GetElectricQuantitySituation";
        // Real-time monitoring tree and measurements, followed by the camera list and play
        // address.
        URL_GetEntityRelationRealTimeMonitor = api + "RealTimeMonitor/GetEntityRelation";
        Url_GetMeasureDataRealTimeMonitor = api + "RealTimeMonitor/GetMeasureData";
        Url_GetMeasureHistoryDataRealTimeMonitor = api + "RealTimeMonitor/GetMeasureHistoryData";
        Url_GetMonitorVideoMonitor = api + "VideoMonitor/GetMonitor";
        Url_GetPlayUrlVideoMonitor = api + "VideoMonitor/GetPlayUrl";
        // Flat entity tree and the employees of a tenant.
        URL_GetTreesFlatEntityRelation = api + "EntityRelation/GetTreesFlat";
        URL_GetsByTenantIdEmployee = api + "Employee/GetsByTenantId";
        // Asset bug flow: list, detail, create, remove, assign, process and receive.
        Url_GetsAssetsBug = api + "AssetsBug/Gets";
        Url_GetAssetsBug = api + "AssetsBug/Get";
        Url_CreateAssetsBug = api + "AssetsBug/Create";
        Url_RemoveAssetsBug = api + "AssetsBug/Remove";
        Url_AssignAssetsBug = api + "AssetsBug/Assign";
        Url_CreateProcessBug = api + "ProcessBug/Create";
        Url_CreateReceiveBug = api + "ReceiveBug/Create";
        // Repair order list, detail, lookup by warning, create, remove and assign, followed by the
        // process and file records.
        Url_GetsRepairOrderReceive38 = api + "RepairOrderReceive/Gets";
        Url_GetRepairOrderReceive = api + "RepairOrderReceive/Get";
        Url_GetByWarningIdRepairOrderReceive = api + "RepairOrderReceive/GetByWarningId";
        Url_CreateRepairOrderReceive28 = api + "RepairOrderReceive/Create";
        Url_RemoveRepairOrderReceive = api + "RepairOrderReceive/Remove";
        Url_AssignRepairOrderReceive = api + "RepairOrderReceive/Assign";
        Url_CreateRepairOrderProcess = api + "RepairOrderProcess/Create";
        Url_CreateRepairOrderFile = api + "RepairOrderFile/Create";
        // Patrol jobs: list, create, detail, report, record submission and record confirmation.
        Url_GetsPatrolJob = api + "PatrolJob/Gets";
        Url_CreatePatrolJob = api + "PatrolJob/Create";
        Url_GetPatrolJob = api + "PatrolJob/Get";
        Url_GetReportPatrolJob = api + "PatrolJob/GetReport";
        Url_SubmitRecordPatrolJob = api + "PatrolJob/SubmitRecord";
        Url_ConfirmRecordPatrolJob = api + "PatrolJob/ConfirmRecord";
    }

    /**
     * 服务器返回的文件相对路径转为完整地址；已是完整地址的原样返回
     */
    public static String getHttpUrl(String path) {
        // null, empty strings and absolute http or https addresses are returned unchanged. Only
        // other strings get the base put in front.
        if (path == null || path.length() == 0 || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Strips one leading slash because BASE_URL is expected to end with one: with base B/,
        // both upload/a.jpg and /upload/a.jpg become B/upload/a.jpg. Before initUrl, BASE_URL is
        // empty, so the relative path comes back without its slash.
        return BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }
}
