/*
 * Holds one user profile record: identifiers and text as Strings, plus three int totals. Most
 * String getters turn a null field into an empty string so callers can use them without null
 * checks; getId is the exception and can still return null. The int totals are 0 when never set.
 */
package com.selraro.iguandian.bean;

public class MineBean {

    /**
     * Unlike the other String fields, Id has no null-to-empty fallback in its getter.
     */
    private String Id;
    private String UserName;
    private String HeadImage;
    private String Name;
    private String TenantName;
    /**
     * Plain ints with no lower bound, so negative totals pass through unchanged.
     */
    private int RepairTotal;
    private int PatrolTotal;
    private int AssetsBugTotal;
    private String Telephone;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * The accessor pair is spelled Username while the field is UserName, so the field and its
     * accessors cannot be found by one shared name.
     */
    public String getUsername() {
        return UserName == null ? "" : UserName;
    }

    public void setUsername(String Username) {
        this.UserName = Username;
    }

    public String getHeadImage() {
        return HeadImage == null ? "" : HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTenantName() {
        return TenantName == null ? "" : TenantName;
    }

    public void setTenantName(String TenantName) {
        this.TenantName = TenantName;
    }

    public int getRepairTotal() {
        return RepairTotal;
    }

    public void setRepairTotal(int RepairTotal) {
        this.RepairTotal = RepairTotal;
    }

    public int getPatrolTotal() {
        return PatrolTotal;
    }

    public void setPatrolTotal(int PatrolTotal) {
        this.PatrolTotal = PatrolTotal;
    }

    public int getAssetsBugTotal() {
        return AssetsBugTotal;
    }

    public void setAssetsBugTotal(int AssetsBugTotal) {
        this.AssetsBugTotal = AssetsBugTotal;
    }

    public String getTelephone() {
        return Telephone == null ? "" : Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }
}
