/*
 * Holds the full detail of one repair order as flat fields. These cover who received it and when,
 * its source and urgency, the address and contact, its assignment, the tenant and person in charge
 * of the repair, processing times and record, filing, status, and a coordinate pair. As in the
 * list row, each code and its name are separate fields with no consistency check, and times are
 * plain strings. Every accessor only reads or writes its own field.
 */
package com.selraro.iguandian.bean;

public class RepairMesBean {

    private String Id;
    /**
     * ReceiveTime and the other time fields are strings stored unchanged, so no order between
     * them, such as arrival before recovery, is checked here.
     */
    private String ReceiveTime;
    private String ReceivePersonId;
    private String ReceivePersonName;
    /**
     * Phone numbers are kept as strings, so leading zeros, spaces and symbols survive exactly as
     * set.
     */
    private String ReceivePhoneNo;
    /**
     * RepairSource and EmergencyLevel are ints that read 0 when never set; their readable forms
     * come only from RepairSourceName and EmergencyLevelName, which are set separately.
     */
    private int RepairSource;
    private String RepairSourceName;
    private int EmergencyLevel;
    private String EmergencyLevelName;
    private String Situation;
    /**
     * Tenant and person references are id/name pairs. Setting an id does not update the matching
     * name, so both must be set for them to agree.
     */
    private String SourceTenantId;
    private String SourceTenantName;
    private String Address;
    private String ContactPerson;
    private String ContactPhoneNo;
    private String OrderCode;
    /**
     * Assignment fields record the assigner's id, name and phone apart from the repair tenant and
     * the person in charge, which follow as their own pairs.
     */
    private String AssignTime;
    private String AssignerId;
    private String AssignerName;
    private String AssignerPhone;
    private String RepairTenantId;
    private String RepairTenantName;
    private String ChargePersonId;
    private String ChargePersonName;
    private String ChargePhoneNo;
    private String CompleteTime;
    /**
     * The processing person is stored separately from the charge person, and nothing here requires
     * the two ids to differ or match.
     */
    private String ProcessPersonId;
    private String ProcessPersonName;
    private String ArriveTime;
    private String ProcessTime;
    private String RecoverTime;
    /**
     * ProcessRecord is free text stored as given, with no length or format rule applied here.
     */
    private String ProcessRecord;
    private String FileTime;
    private String FilePersonId;
    private String FilePersonName;
    /**
     * Status pairs with StatusName the same way as the other codes: an int that reads 0 when
     * unset, with a name field that is not derived from it.
     */
    private int Status;
    private String StatusName;
    /**
     * Latitude and Longitude are primitive doubles. An order without coordinates reads 0.0 for
     * both, which is also a real position, so callers cannot detect missing coordinates from these
     * fields alone.
     */
    private double Latitude;
    private double Longitude;

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String ReceiveTime) {
        this.ReceiveTime = ReceiveTime;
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

    public String getReceivePhoneNo() {
        return ReceivePhoneNo;
    }

    public void setReceivePhoneNo(String ReceivePhoneNo) {
        this.ReceivePhoneNo = ReceivePhoneNo;
    }

    public int getRepairSource() {
        return RepairSource;
    }

    public void setRepairSource(int RepairSource) {
        this.RepairSource = RepairSource;
    }

    public String getRepairSourceName() {
        return RepairSourceName;
    }

    public void setRepairSourceName(String RepairSourceName) {
        this.RepairSourceName = RepairSourceName;
    }

    public int getEmergencyLevel() {
        return EmergencyLevel;
    }

    public void setEmergencyLevel(int EmergencyLevel) {
        this.EmergencyLevel = EmergencyLevel;
    }

    public String getEmergencyLevelName() {
        return EmergencyLevelName;
    }

    public void setEmergencyLevelName(String EmergencyLevelName) {
        this.EmergencyLevelName = EmergencyLevelName;
    }

    public String getSituation() {
        return Situation;
    }

    public void setSituation(String Situation) {
        this.Situation = Situation;
    }

    public String getSourceTenantId() {
        return SourceTenantId;
    }

    public void setSourceTenantId(String SourceTenantId) {
        this.SourceTenantId = SourceTenantId;
    }

    public String getSourceTenantName() {
        return SourceTenantName;
    }

    public void setSourceTenantName(String SourceTenantName) {
        this.SourceTenantName = SourceTenantName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String ContactPerson) {
        this.ContactPerson = ContactPerson;
    }

    public String getContactPhoneNo() {
        return ContactPhoneNo;
    }

    public void setContactPhoneNo(String ContactPhoneNo) {
        this.ContactPhoneNo = ContactPhoneNo;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public String getAssignTime() {
        return AssignTime;
    }

    public void setAssignTime(String AssignTime) {
        this.AssignTime = AssignTime;
    }

    public String getAssignerId() {
        return AssignerId;
    }

    public void setAssignerId(String AssignerId) {
        this.AssignerId = AssignerId;
    }

    public String getAssignerName() {
        return AssignerName;
    }

    public void setAssignerName(String AssignerName) {
        this.AssignerName = AssignerName;
    }

    public String getAssignerPhone() {
        return AssignerPhone;
    }

    public void setAssignerPhone(String AssignerPhone) {
        this.AssignerPhone = AssignerPhone;
    }

    public String getRepairTenantId() {
        return RepairTenantId;
    }

    public void setRepairTenantId(String RepairTenantId) {
        this.RepairTenantId = RepairTenantId;
    }

    public String getRepairTenantName() {
        return RepairTenantName;
    }

    public void setRepairTenantName(String RepairTenantName) {
        this.RepairTenantName = RepairTenantName;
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

    public String getChargePhoneNo() {
        return ChargePhoneNo;
    }

    public void setChargePhoneNo(String ChargePhoneNo) {
        this.ChargePhoneNo = ChargePhoneNo;
    }

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String CompleteTime) {
        this.CompleteTime = CompleteTime;
    }

    public String getProcessPersonId() {
        return ProcessPersonId;
    }

    public void setProcessPersonId(String ProcessPersonId) {
        this.ProcessPersonId = ProcessPersonId;
    }

    public String getProcessPersonName() {
        return ProcessPersonName;
    }

    public void setProcessPersonName(String ProcessPersonName) {
        this.ProcessPersonName = ProcessPersonName;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String ArriveTime) {
        this.ArriveTime = ArriveTime;
    }

    public String getProcessTime() {
        return ProcessTime;
    }

    public void setProcessTime(String ProcessTime) {
        this.ProcessTime = ProcessTime;
    }

    public String getRecoverTime() {
        return RecoverTime;
    }

    public void setRecoverTime(String RecoverTime) {
        this.RecoverTime = RecoverTime;
    }

    public String getProcessRecord() {
        return ProcessRecord;
    }

    public void setProcessRecord(String ProcessRecord) {
        this.ProcessRecord = ProcessRecord;
    }

    public String getFileTime() {
        return FileTime;
    }

    public void setFileTime(String FileTime) {
        this.FileTime = FileTime;
    }

    public String getFilePersonId() {
        return FilePersonId;
    }

    public void setFilePersonId(String FilePersonId) {
        this.FilePersonId = FilePersonId;
    }

    public String getFilePersonName() {
        return FilePersonName;
    }

    public void setFilePersonName(String FilePersonName) {
        this.FilePersonName = FilePersonName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }
}
