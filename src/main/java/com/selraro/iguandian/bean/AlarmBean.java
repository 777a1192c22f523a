/*
 * Carries one alarm record from the alarm list service: tenant, room, cabinet and asset names and
 * ids, level and type codes with their display texts, the measured and threshold values, and
 * confirmation and audit fields. Except for the threshold getter, accessors pass values through
 * unchanged, so string getters can return null when a field was never set. Times stay as strings
 * and are never parsed here.
 */
package com.selraro.iguandian.bean;

//告警列表
//Warning/List
//Key	string
// :	认证秘钥
//Id(批量确认）	Guid		数据接口ID,格式如0456d129-9bbc-4918-b505-171a13385b78
//返回参数说明

public class AlarmBean {

    /**
     * The note says one value may hold several comma-separated ids, but the class keeps it as a
     * single string and never splits it.
     */
    private String Id;  //	Guid	多个id用，逗号隔开
    private String TenantId;  //	Guid	租户Id，多个租户Id请用，逗号隔开
    private String TenantName;  //	String
    /**
     * Level is stored as the raw code, and a field that was never set reads 0, which the note
     * lists as the lowest level, event.
     */
    private int Level;  //	Int	告警等级，0是事件，1是提示，2是次要，3是重要，4是紧急 多个等级请用，逗号隔开
    /**
     * LevelText and TypeText are separate display strings that nothing here derives from Level or
     * Type, so each pair can disagree if set apart.
     */
    private String LevelText;  //	String
    private int Type;  //	Int	告警类型0是温度超阈值，1是湿度超阈值，2是温度阈值恢复正常，3是湿度阈值恢复正常，4是智能通信模块通信中断，5是环境监测模块通信中断，6 是门禁异常，7是漏液ents、机柜温湿度计（布控球断电、布控球被拆卸、无线连接中断、空气质量超标、侧翻异常告警
    private String TypeText;  //	String
    /**
     * Kept as text exactly as delivered, so sorting or comparing times is left to callers.
     */
    private String Time;  //	Datetime	时间 创建时间
    private String SwitchRoomId;  //	Guid		机房Id
    private String SwitchRoomName;  //	String		机房名称
    private String CabinetId;  //	Guid		机柜Id
    private String CabinetName;  //	String		机柜名称
    private String AssetsId;  //	Guid		资产Id
    private String AssetsName;  //	String		资产名称
    /**
     * Per the notes, Signal and Description serve both devices and cabinets, and nothing in this
     * class marks which one applies.
     */
    private String Signal;  //	String		设备编号、机柜编号
    private String Description;  //	String		设备描述、机柜描述
    /**
     * Value and ThresholdValue are strings, so any numeric comparison needs parsing by the caller.
     */
    private String Value;  //	String		监控值
    private String ThresholdValue;  //	String		阈值

    public String getThresholdValue() {
        // The only getter in this class that maps null to an empty string; the other string
        // getters return null as it is.
        return this.ThresholdValue == null ? "" : this.ThresholdValue;
    }

    public void setThresholdValue(String thresholdValue) {
        this.ThresholdValue = thresholdValue;
    }

    /**
     * Booleans that were never set read false, so a missing flag looks like not recovered or not
     * confirmed.
     */
    private boolean IsRecovery;  //	Bool		是否恢复
    private boolean IsConfirmed;  //	Bool		是否确认
    private String ConfirmTime;  //	DateTime		确认时间
    /**
     * ConfirmPersonId and ConfirmPersonName are stored independently, and setting one does not
     * update the other.
     */
    private String ConfirmPersonId;  //	Guid		确认人Id
    private String ConfirmPersonName;  //	String		确认人名称
    private String HandleDescription;  //	String		处理描述

    public String getId() {
        // Returns the stored id untouched, null included.
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }


    public String getTenantId() {
        return this.TenantId;
    }

    public void setTenantId(String tenantId) {
        this.TenantId = tenantId;
    }

    public String getTenantName() {
        return this.TenantName;
    }

    public void setTenantName(String tenantName) {
        this.TenantName = tenantName;
    }

    public int getLevel() {
        return this.Level;
    }

    public void setLevel(int level) {
        this.Level = level;
    }

    public String getLevelText() {
        return this.LevelText;
    }

    public void setLevelText(String levelText) {
        this.LevelText = levelText;
    }

    public String getTypeText() {
        return this.TypeText;
    }

    public void setTypeText(String typeText) {
        this.TypeText = typeText;
    }

    public int getType() {
        return this.Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getTime() {
        return this.Time;
    }

    public void setTime(String time) {
        this.Time = time;
    }

    public String getSwitchRoomId() {
        return this.SwitchRoomId;
    }

    public void setSwitchRoomId(String switchRoomId) {
        this.SwitchRoomId = switchRoomId;
    }

    public String getSwitchRoomName() {
        return this.SwitchRoomName;
    }

    public void setSwitchRoomName(String switchRoomName) {
        this.SwitchRoomName = switchRoomName;
    }


    public String getCabinetId() {
        return this.CabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.CabinetId = cabinetId;
    }

    public String getCabinetName() {
        return this.CabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.CabinetName = cabinetName;
    }

    public String getAssetsId() {
        return this.AssetsId;
    }

    public void setAssetsId(String assetsId) {
        this.AssetsId = assetsId;
    }

    public String getAssetsName() {
        return this.AssetsName;
    }

    public void setAssetsName(String assetsName) {
        this.AssetsName = assetsName;
    }

    public String getSignal() {
        return this.Signal;
    }

    public void setSignal(String signal) {
        this.Signal = signal;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getValue() {
        return this.Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    /**
     * Named isIsRecovery because the field itself starts with Is, and callers must use this exact
     * name.
     */
    public boolean isIsRecovery() {
        return this.IsRecovery;
    }

    public void setIsRecovery(boolean IsRecovery) {
        this.IsRecovery = IsRecovery;
    }


    public boolean isIsConfirmed() {
        return this.IsConfirmed;
    }

    public void setIsConfirmed(boolean IsConfirmed) {
        this.IsConfirmed = IsConfirmed;
    }


    public String getConfirmTime() {
        return this.ConfirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.ConfirmTime = confirmTime;
    }


    public String getConfirmPersonId() {
        return this.ConfirmPersonId;
    }

    public void setConfirmPersonId(String confirmPersonId) {
        this.ConfirmPersonId = confirmPersonId;
    }

    public String getConfirmPersonName() {
        return this.ConfirmPersonName;
    }

    public void setConfirmPersonName(String confirmPersonName) {
        this.ConfirmPersonName = confirmPersonName;
    }

    public String getHandleDescription() {
        return this.HandleDescription;
    }

    public void setHandleDescription(String handleDescription) {
        this.HandleDescription = handleDescription;
    }



    /**
     * The user fields below hold ids, not names, and the times are strings like the rest.
     */
    private boolean IsReported;  //	Bool		是否上报
    private String CreateTime;  //	DateTime		创建时间
    private String CreateUser;  //	Guid		创建人Id
    private String UpdateTime;  //	DateTime		更新时间
    private String UpdateUser;  //	Guid		更新人Id
    /**
     * An int that was never set reads 0, which the note above marks as deleted rather than the
     * stated default of 1.
     */
    private int Status;  //	Int		状态，1为正常，0为删除，默认1


    /**
     * Like the other flags, it reads false unless set.
     */
    public boolean isIsReported() {
        return this.IsReported;
    }

    public void setIsReported(boolean IsReported) {
        this.IsReported = IsReported;
    }


    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getCreateUser() {
        return this.CreateUser;
    }

    public void setCreateUser(String createUser) {
        this.CreateUser = createUser;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }

    public String getUpdateUser() {
        return this.UpdateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.UpdateUser = updateUser;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }


}
