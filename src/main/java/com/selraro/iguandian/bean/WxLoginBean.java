/*
 * Token is expected only when IsBind is true.
 */
package com.selraro.iguandian.bean;

/**
 * 微信登录结果：已绑定时带登录令牌
 */
public class WxLoginBean {
    private boolean IsBind;
    private String Token;

    public boolean isIsBind() {
        return IsBind;
    }

    public String getToken() {
        return Token;
    }
}
