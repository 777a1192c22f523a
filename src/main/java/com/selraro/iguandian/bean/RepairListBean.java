/*
 * Holds one row of a repair order list: identifiers, order code, status and urgency, a situation
 * text, creation time, source tenant, and the ids and names of two people. Each numeric code
 * travels with its own text field, Status with StatusText and EmergencyLevel with
 * EmergencyLevelText. Nothing here keeps such a pair consistent, so setting one leaves the other
 * unchanged.
 */
package com.selraro.iguandian.bean;

public class RepairListBean {

    private String Id;
    private String OrderCode;
    /**
     * Status and EmergencyLevel are ints, so a row never given them reads 0, which looks the same
     * as a real 0.
     */
    private int Status;
    private String StatusText;
    private int EmergencyLevel;
    private String EmergencyLevelText;
    private String Situation;
    /**
     * CreateTime keeps the exact string it was set to; no parsing or formatting happens here.
     */
    private String CreateTime;
    private String SourceTenantName;
    /**
     * Person ids and names are separate fields. No link between an id and its name is enforced, so
     * both must be set together to stay matched.
     */
    private String ChargePersonId;
    private String ChargePersonName;
    private String ReceivePersonId;
    private String ReceivePersonName;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    public int getEmergencyLevel() {
        return EmergencyLevel;
    }

    public void setEmergencyLevel(int EmergencyLevel) {
        this.EmergencyLevel = EmergencyLevel;
    }

    public String getEmergencyLevelText() {
        return EmergencyLevelText;
    }

    public void setEmergencyLevelText(String EmergencyLevelText) {
        this.EmergencyLevelText = EmergencyLevelText;
    }

    public String getSituation() {
        return Situation;
    }

    public void setSituation(String Situation) {
        this.Situation = Situation;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getSourceTenantName() {
        return SourceTenantName;
    }

    public void setSourceTenantName(String SourceTenantName) {
        this.SourceTenantName = SourceTenantName;
    }

    public String getChargePersonId() {
        return ChargePersonId;
    }

    public void setChargePersonId(String ChargePersonId) {
        this.ChargePersonId = ChargePersonId;
    }

    public String getChargePersonName() {
        return ChargePersonName;
    }

    public void setChargePersonName(String ChargePersonName) {
        this.ChargePersonName = ChargePersonName;
    }

    public String getReceivePersonId() {
        return ReceivePersonId;
    }

    public void setReceivePersonId(String ReceivePersonId) {
        this.ReceivePersonId = ReceivePersonId;
    }

    public String getReceivePersonName() {
        return ReceivePersonName;
    }

    public void setReceivePersonName(String ReceivePersonName) {
        this.ReceivePersonName = ReceivePersonName;
    }
}
