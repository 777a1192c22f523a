/*
 * Holds the fields returned for one code lookup as a flat set of strings, flags and counts behind
 * plain getters and setters. The accessors named Title read and write the Type field.
 */
package com.selraro.iguandian.bean;

public class QrCodeApiBean {

    private String Type;
    private String SerialCode;
    private String ModelName;
    /**
     * OnLine and Days are primitives, so values never set read false and 0.
     */
    private boolean OnLine;
    private String Name;
    private String TenantName;
    private String StartTime;
    private int Days;
    private int CT;
    private int PT;

    /**
     * Reads the Type field; no accessor is named after Type itself, so callers use getTitle and
     * setTitle.
     */
    public String getTitle() {
        return Type;
    }

    public void setTitle(String value) {
        Type = value;
    }

    public String getSerialCode() {
        return SerialCode;
    }

    public void setSerialCode(String value) {
        SerialCode = value;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String value) {
        ModelName = value;
    }

    public boolean isOnLine() {
        return OnLine;
    }

    public void setOnLine(boolean value) {
        OnLine = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String value) {
        TenantName = value;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String value) {
        StartTime = value;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int value) {
        Days = value;
    }

    public int getCT() {
        return CT;
    }

    public void setCT(int value) {
        CT = value;
    }

    public int getPT() {
        return PT;
    }

    public void setPT(int value) {
        PT = value;
    }
}
