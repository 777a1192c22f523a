/*
 * Validates a phone number and returns an IsOk carrying the result flag and the message to show.
 */
package com.selraro.iguandian.other;

/**
 * 手机号校验：11 位数字，以 1 开头
 */
public class isPhone {

    public static IsOk isPhone(String phone) {
        if (phone == null || phone.length() == 0) {
            return new IsOk(false, "请输入手机号");
        }
        // matches requires the whole string to fit, so "12345678901" passes, while
        // "+8612345678901" or a 10-digit string gets the second message.
        if (!phone.matches("1\\d{10}")) {
            return new IsOk(false, "请输入正确的手机号");
        }
        return new IsOk(true, "");
    }

    public static class IsOk {
        private final boolean ok;
        private final String mes;

        public IsOk(boolean ok, String mes) {
            this.ok = ok;
            this.mes = mes;
        }

        public boolean isok() {
            return ok;
        }

        public String getMes() {
            return mes;
        }
    }
}
