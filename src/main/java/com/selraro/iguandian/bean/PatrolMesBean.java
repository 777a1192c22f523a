/*
 * Holds the full detail of one patrol record. It stores tenant, contact, patrol staff, confirmer
 * and audit fields as Strings; int codes for nature, type, status, state, weather and temperature;
 * an execution flag; and a latitude/longitude pair. Only getPtrolNatureStr adds behaviour, mapping
 * the nature code to a Chinese label, while every other accessor stores or returns its field
 * unchanged. Times are unparsed Strings, and unset Strings stay null while unset numbers are 0 or
 * 0.0.
 */
package com.selraro.iguandian.bean;

public class PatrolMesBean {

    private String Id;
    private String No;
    private String TenantId;
    private String TenantName;
    /**
     * Spelled Ptrol rather than Patrol, as are its accessors; only getPtrolNatureStr turns codes 1
     * or 2 into text.
     */
    private int PtrolNature;
    private int PtrolType;
    /**
     * Status and State are two separate int fields with separate accessors; neither is derived
     * from the other, so each must be set on its own.
     */
    private int Status;
    private String ContactUserName;
    private String ContactPhone;
    private String PatrolTime;
    private String PatrolUserId;
    private String PatrolUserName;
    private String PatrolUserPhone;
    /**
     * Member ids and names are single Strings rather than lists, so splitting them into individual
     * members is left to callers.
     */
    private String PatrolMemberIds;
    private String PatrolMemberNames;
    private String PatrolScope;
    private String PatrolAddress;
    private String PatrolFinishTime;
    private String CreateUserId;
    private String CreateUserName;
    private String CreateTime;
    private String UpdateUserName;
    private String UpdateTime;
    private String ConfirmUserId;
    private String ConfirmUserName;
    private String ConfirmUserPhone;
    private String ConfirmTime;
    /**
     * Weather is an int code with no label mapping in this class, and Temperature is an int, so
     * fractional values cannot be stored.
     */
    private int Weather;
    private int Temperature;
    private String ElectricSign;
    private boolean IsExecute;
    private int State;
    /**
     * Both coordinates default to 0.0 when unset, so a record without a position cannot be told
     * apart from one at exactly 0,0.
     */
    private double Latitude;
    private double Longitude;

    public double getLatitude() {
        return Latitude;
    }

    /**
     * Assigns without this because the lowercase parameter name does not shadow the capitalized
     * field.
     */
    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String TenantId) {
        this.TenantId = TenantId;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String TenantName) {
        this.TenantName = TenantName;
    }

    public int getPtrolNature() {
        return PtrolNature;
    }

    /**
     * Builds the label from PtrolNature on each call instead of storing it, so it always matches
     * the current code. Code 1 gives the regular-patrol text and code 2 gives the temporary-patrol
     * text.
     */
    public String getPtrolNatureStr() {
        if (PtrolNature ==1){
            return "定期巡视";
        }else if (PtrolNature ==2){
            return "临时巡视";
        }
        // Any other code, including the default 0 of a bean whose setPtrolNature was never called,
        // yields an empty string rather than null.
        return  "";
    }
    /**
     * A new code changes what getPtrolNatureStr returns on its next call, because no label is
     * cached.
     */
    public void setPtrolNature(int PtrolNature) {
        this.PtrolNature = PtrolNature;
    }

    public int getPtrolType() {
        return PtrolType;
    }

    public void setPtrolType(int PtrolType) {
        this.PtrolType = PtrolType;
    }


    /**
     * Named isIsExecute after the field IsExecute; it returns false when never set.
     */
    public boolean isIsExecute() {
        return IsExecute;
    }

    public void setIsExecute(boolean IsExecute) {
        this.IsExecute = IsExecute;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Writes Status only; State keeps whatever value it already had.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getContactUserName() {
        return ContactUserName;
    }

    public void setContactUserName(String ContactUserName) {
        this.ContactUserName = ContactUserName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public String getPatrolTime() {
        return PatrolTime;
    }

    public void setPatrolTime(String PatrolTime) {
        this.PatrolTime = PatrolTime;
    }

    public String getPatrolUserId() {
        return PatrolUserId;
    }

    public void setPatrolUserId(String PatrolUserId) {
        this.PatrolUserId = PatrolUserId;
    }

    public String getPatrolUserName() {
        return PatrolUserName;
    }

    public void setPatrolUserName(String PatrolUserName) {
        this.PatrolUserName = PatrolUserName;
    }

    public String getPatrolUserPhone() {
        return PatrolUserPhone;
    }

    public void setPatrolUserPhone(String PatrolUserPhone) {
        this.PatrolUserPhone = PatrolUserPhone;
    }

    public String getPatrolMemberIds() {
        return PatrolMemberIds;
    }

    public void setPatrolMemberIds(String PatrolMemberIds) {
        this.PatrolMemberIds = PatrolMemberIds;
    }

    public String getPatrolMemberNames() {
        return PatrolMemberNames;
    }

    public void setPatrolMemberNames(String PatrolMemberNames) {
        this.PatrolMemberNames = PatrolMemberNames;
    }

    public String getPatrolScope() {
        return PatrolScope;
    }

    public void setPatrolScope(String PatrolScope) {
        this.PatrolScope = PatrolScope;
    }

    public String getPatrolAddress() {
        return PatrolAddress;
    }

    public void setPatrolAddress(String PatrolAddress) {
        this.PatrolAddress = PatrolAddress;
    }

    public String getPatrolFinishTime() {
        return PatrolFinishTime;
    }

    public void setPatrolFinishTime(String PatrolFinishTime) {
        this.PatrolFinishTime = PatrolFinishTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String UpdateUserName) {
        this.UpdateUserName = UpdateUserName;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getConfirmUserId() {
        return ConfirmUserId;
    }

    public void setConfirmUserId(String ConfirmUserId) {
        this.ConfirmUserId = ConfirmUserId;
    }

    public String getConfirmUserName() {
        return ConfirmUserName;
    }

    public void setConfirmUserName(String ConfirmUserName) {
        this.ConfirmUserName = ConfirmUserName;
    }

    public String getConfirmUserPhone() {
        return ConfirmUserPhone;
    }

    public void setConfirmUserPhone(String ConfirmUserPhone) {
        this.ConfirmUserPhone = ConfirmUserPhone;
    }

    public String getConfirmTime() {
        return ConfirmTime;
    }

    public void setConfirmTime(String ConfirmTime) {
        this.ConfirmTime = ConfirmTime;
    }

    public int getWeather() {
        return Weather;
    }

    public void setWeather(int Weather) {
        this.Weather = Weather;
    }

    public int getTemperature() {
        return Temperature;
    }

    public void setTemperature(int Temperature) {
        this.Temperature = Temperature;
    }

    /**
     * Stored as an arbitrary String with no format check, and null until set.
     */
    public String getElectricSign() {
        return ElectricSign;
    }

    public void setElectricSign(String ElectricSign) {
        this.ElectricSign = ElectricSign;
    }

}
