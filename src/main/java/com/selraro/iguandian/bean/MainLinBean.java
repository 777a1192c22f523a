/*
 * Holds one time-stamped reading, a CreateTime string and a float Value, read and written through
 * plain accessors.
 */
package com.selraro.iguandian.bean;

/**
 *
 * 功率，电流，电压
 */
public class MainLinBean {

    private String CreateTime;
    private float Value;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public float getValue() {
        return Value;
    }

    public void setValue(float Value) {
        this.Value = Value;
    }
}
