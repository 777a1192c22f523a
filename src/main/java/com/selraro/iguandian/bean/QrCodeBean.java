/*
 * Holds an int Type, which reads 0 until set, and a String Id behind plain getters and setters.
 */
package com.selraro.iguandian.bean;

public class QrCodeBean {

    private int Type;
    private String Id;

    public int getType() {
        return this.Type;
    }

    public void setType(int value) {
        this.Type = value;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String value) {
        this.Id = value;
    }
}
