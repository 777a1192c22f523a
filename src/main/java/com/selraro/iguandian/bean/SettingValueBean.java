/*
 * Carries the single boolean returned by a server setting lookup. It defaults to false when never
 * set.
 */
package com.selraro.iguandian.bean;

/**
 * 服务器开关设置的值（如 app_switch/network_proxy）
 */
public class SettingValueBean {
    private boolean Settingitemkey;

    public boolean isSettingitemkey() {
        return Settingitemkey;
    }
}
