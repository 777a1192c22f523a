/*
 * Holds a WeChat user profile. Every field has a setter, but only unionid has a getter, so the
 * other values cannot be read back through this class's methods.
 */
package com.selraro.iguandian.bean;

/**
 * 微信用户信息（字段名同微信接口）
 */
public class WxLoginDataBean {
    private String openid;
    private String nickname;
    private int sex;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    private String unionid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * sex holds WeChat's raw int code unchanged.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * The one value that can be read back. In WeChat it identifies the same user across the apps
     * of one developer account.
     */
    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
