/*
 * Holds one power sample: two power values and a power factor as doubles, plus a time string.
 */
package com.selraro.iguandian.bean;

/**
 *
 *  功率
 */
public class GonLvBean {
    /**
     * EPPH :
     * EQPH :
     * PowerFactor :
     * CreateTime :
     */

    private double EPPH;
    private double EQPH;
    private double PowerFactor;
    private String CreateTime;

    public double getEPPH() {
        return EPPH;
    }

    public void setEPPH(double EPPH) {
        this.EPPH = EPPH;
    }

    public double getEQPH() {
        return EQPH;
    }

    public void setEQPH(double EQPH) {
        this.EQPH = EQPH;
    }

    public double getPowerFactor() {
        return PowerFactor;
    }

    public void setPowerFactor(double PowerFactor) {
        this.PowerFactor = PowerFactor;
    }

    public String getCreateTime() {
        // Cuts CreateTime to its first 10 characters and writes the cut value back into the field,
        // so the longer text is lost after the first call. A 19-character time keeps only its
        // first 10 characters, and a value of 10 or fewer characters is returned unchanged.
        if (CreateTime.length()>10){
            CreateTime=  CreateTime.substring(0,10);
        }
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
