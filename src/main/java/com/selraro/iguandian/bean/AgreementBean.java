/*
 * Holds four agreement and introduction texts. Every getter turns a null field into an empty
 * string, so callers can show or test the text without a null check, while setters store whatever
 * they receive.
 */
package com.selraro.iguandian.bean;

//        通用服务协议
//        隐私协议
//        订单取消须知
//        应用介绍
public class AgreementBean {
    private String Licence;
    private String Privacy;
    private String Cancellation;

    public String getLicence() {

        return this.Licence == null ? "" : this.Licence;
    }

    public void setLicence(String Licence) {

        this.Licence = Licence;
    }

    public String getPrivacy() {

        return this.Privacy == null ? "" : this.Privacy;
    }

    public void setPrivacy(String Privacy) {

        this.Privacy = Privacy;
    }

    public String getCancellation() {

        return this.Cancellation == null ? "" : this.Cancellation;
    }

    public void setCancellation(String cancellation) {
        this.Cancellation = cancellation;
    }

    private String Introduction;  //应用介绍

    public String getIntroduction() {

        return this.Introduction == null ? "" : this.Introduction;

    }

    public void setIntroduction(String Introduction) {

        this.Introduction = Introduction;
    }
}
