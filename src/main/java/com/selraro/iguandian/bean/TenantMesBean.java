/*
 * Holds one tenant's registration, location, contact, industry and capacity details as a mutable
 * bean. Its getters and setters only read and write the matching private field, with no
 * validation, conversion or derived values. Unset fields keep Java defaults: strings are null,
 * IsEnable is false, coordinates are 0.0 and capacities are 0, so callers cannot tell an unset
 * number from a real zero.
 */
package com.selraro.iguandian.bean;

public class TenantMesBean {

    /**
     * Field names start with a capital letter, and each setter assigns by bare name; this works
     * because the lower-case parameter never shadows the field.
     */
    private String Id;
    private String Name;
    private String ArtificialPerson;
    private String CreditCode;
    /**
     * A primitive boolean, so a missing value reads as false rather than null; its accessors keep
     * the field name after the prefix, giving isIsEnable and setIsEnable.
     */
    private boolean IsEnable;
    private String Attribute;
    private String PrincipleActivityCode;
    private String PrincipleActivityName;
    private String IndustryCode;
    private String IndustryName;
    private String Province;
    private String City;
    private String Area;
    private String Address;
    private String ContactPerson;
    private String MobilePhone;
    private String PhoneNo;
    /**
     * ParentId and ParentName are stored independently; nothing here keeps them consistent with
     * each other or with any parent record.
     */
    private String ParentId;
    private String ParentName;
    /**
     * Longitude and Latitude are plain doubles with no range check, so any value, including NaN,
     * is stored as given.
     */
    private double Longitude;
    private double Latitude;
    /**
     * CreateTime is kept as text with no format parsed or enforced here, and the same holds for
     * StartTime.
     */
    private String CreateTime;
    private String MainType;//行业主分类
    private String SubType;//行业子分类
    private String UserType;//用户类型名称
    private String StartTime;//启用时间
    /**
     * ContractCapacity and OperatingCapacity are ints with no unit or relation enforced; nothing
     * checks that the operating figure stays within the contract one.
     */
    private int ContractCapacity;
    private int OperatingCapacity;
    /**
     * VoltLevelText is free text and has no link to any numeric field in this class.
     */
    private String VoltLevelText;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getArtificialPerson() {
        return ArtificialPerson;
    }

    public void setArtificialPerson(String artificialPerson) {
        ArtificialPerson = artificialPerson;
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public void setCreditCode(String creditCode) {
        CreditCode = creditCode;
    }

    /**
     * Returns the primitive, so callers never need a null check for this flag.
     */
    public boolean isIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean isEnable) {
        IsEnable = isEnable;
    }

    public String getAttribute() {
        return Attribute;
    }

    public void setAttribute(String attribute) {
        Attribute = attribute;
    }

    public String getPrincipleActivityCode() {
        return PrincipleActivityCode;
    }

    public void setPrincipleActivityCode(String principleActivityCode) {
        PrincipleActivityCode = principleActivityCode;
    }

    public String getPrincipleActivityName() {
        return PrincipleActivityName;
    }

    public void setPrincipleActivityName(String principleActivityName) {
        PrincipleActivityName = principleActivityName;
    }

    public String getIndustryCode() {
        return IndustryCode;
    }

    public void setIndustryCode(String industryCode) {
        IndustryCode = industryCode;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getContractCapacity() {
        return ContractCapacity;
    }

    public void setContractCapacity(int contractCapacity) {
        ContractCapacity = contractCapacity;
    }

    public int getOperatingCapacity() {
        return OperatingCapacity;
    }

    public void setOperatingCapacity(int operatingCapacity) {
        OperatingCapacity = operatingCapacity;
    }

    public String getVoltLevelText() {
        return VoltLevelText;
    }

    public void setVoltLevelText(String voltLevelText) {
        VoltLevelText = voltLevelText;
    }

    /**
     * The accessors for StartTime, MainType, SubType and UserType come after the capacity ones,
     * out of field order; their position has no effect on behaviour.
     */
    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getMainType() {
        return MainType;
    }

    public void setMainType(String mainType) {
        MainType = mainType;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
