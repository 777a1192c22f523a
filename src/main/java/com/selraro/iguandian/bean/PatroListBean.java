/*
 * Holds one row of a patrol list. Identifiers, names and times are Strings, and PatrolNature and
 * State are ints, each paired with a separate text field. Each code and its text are set
 * independently, and nothing here keeps them consistent, so a caller changing one should change
 * the other. Getters return fields exactly as set, so unset Strings come back null, unlike the
 * null-to-empty getters in MineBean.
 */
package com.selraro.iguandian.bean;

public class PatroListBean {

    private String Id;
    private String No;
    private String TenantName;
    /**
     * A numeric code with no mapping in this class; its readable form is stored separately in
     * PatrolNatureText.
     */
    private int PatrolNature;
    private String PatrolNatureText;
    /**
     * Only the text form of the patrol type is stored in this row; there is no numeric type field
     * beside it.
     */
    private String PatrolTypeText;
    /**
     * An int code that defaults to 0 when unset; StateText is not derived from it.
     */
    private int State;
    private String StateText;
    private String PatrolScope;
    private boolean IsExecute;
    private String ContactUserName;
    /**
     * Kept as an unparsed String, so ordering or comparing times is left to callers.
     */
    private String PatrolTime;
    private String PatrolUserName;
    private String ConfirmUserName;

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

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String TenantName) {
        this.TenantName = TenantName;
    }

    public int getPatrolNature() {
        return PatrolNature;
    }

    public void setPatrolNature(int PatrolNature) {
        this.PatrolNature = PatrolNature;
    }

    public String getPatrolNatureText() {
        return PatrolNatureText;
    }

    public void setPatrolNatureText(String PatrolNatureText) {
        this.PatrolNatureText = PatrolNatureText;
    }

    public String getPatrolTypeText() {
        return PatrolTypeText;
    }

    public void setPatrolTypeText(String PatrolTypeText) {
        this.PatrolTypeText = PatrolTypeText;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getStateText() {
        return StateText;
    }

    public void setStateText(String StateText) {
        this.StateText = StateText;
    }

    public String getPatrolScope() {
        return PatrolScope;
    }

    public void setPatrolScope(String PatrolScope) {
        this.PatrolScope = PatrolScope;
    }

    /**
     * Named isIsExecute after the field IsExecute; it returns false when the setter was never
     * called.
     */
    public boolean isIsExecute() {
        return IsExecute;
    }

    public void setIsExecute(boolean IsExecute) {
        this.IsExecute = IsExecute;
    }

    public String getContactUserName() {
        return ContactUserName;
    }

    public void setContactUserName(String ContactUserName) {
        this.ContactUserName = ContactUserName;
    }

    public String getPatrolTime() {
        return PatrolTime;
    }

    public void setPatrolTime(String PatrolTime) {
        this.PatrolTime = PatrolTime;
    }

    public String getPatrolUserName() {
        return PatrolUserName;
    }

    public void setPatrolUserName(String PatrolUserName) {
        this.PatrolUserName = PatrolUserName;
    }

    public String getConfirmUserName() {
        return ConfirmUserName;
    }

    public void setConfirmUserName(String ConfirmUserName) {
        this.ConfirmUserName = ConfirmUserName;
    }
}
