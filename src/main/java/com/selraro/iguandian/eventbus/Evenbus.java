/*
 * Carries one event as an integer code plus an optional message, a success flag and up to two
 * payload objects, with the EVENTBUS_TYPE constants giving code values. Each constructor fills
 * only its own subset of fields and leaves the rest at their defaults (null or false), so a
 * receiver should read only the fields that the sender for that code sets.
 */
package com.selraro.iguandian.eventbus;

public class Evenbus {
    private int code;
    private String mes;
    private Object object;
    private boolean isok;
    private Object object2;

    /**
     * Codes are plain ints, and nothing checks that one of these constants is used; the constant
     * values are not contiguous.
     */
    public static final int EVENTBUS_TYPE_0 = 0;

    public static final int EVENTBUS_TYPE_1 = 1;

    public static final int EVENTBUS_TYPE_3 = 3;

    public static final int EVENTBUS_TYPE_4 = 4;

    public static final int EVENTBUS_TYPE_5 = 5;

    public static final int EVENTBUS_TYPE_6 = 6;

    public static final int EVENTBUS_TYPE_7 = 7;

    public static final int EVENTBUS_TYPE_8 = 8;

    public static final int EVENTBUS_TYPE_9 = 9;

    public static final int EVENTBUS_TYPE_10 = 10;

    public static final int EVENTBUS_TYPE_11 = 11;

    public static final int EVENTBUS_TYPE_12 = 12;

    public static final int EVENTBUS_TYPE_13 = 13;

    public static final int EVENTBUS_TYPE_21 = 21;

    public static final int EVENTBUS_TYPE_22 = 22;

    public static final int EVENTBUS_TYPE_23 = 23;

    public static final int EVENTBUS_TYPE_24 = 24;

    public static final int EVENTBUS_TYPE_25 = 25;

    public static final int EVENTBUS_TYPE_26 = 26;

    public static final int EVENTBUS_TYPE_100 = 100;

    public static final int EVENTBUS_TYPE_101 = 101;

    public static final int EVENTBUS_TYPE_49 = 49;
    public static final int EVENTBUS_TYPE_51 = 51;
    public static final int EVENTBUS_TYPE_52 = 52;

    public static final int EVENTBUS_TYPE_53 = 53;

    /**
     * Leaves mes, object and object2 null.
     */
    public Evenbus(int code, boolean isok) {
        this.code = code;
        this.isok = isok;
    }

    public Object getObject2() {
        return object2;
    }

    public void setObject2(Object object2) {
        this.object2 = object2;
    }

    public Evenbus(int code, String mes, boolean isok) {
        this.code = code;
        this.mes = mes;
        this.isok = isok;
    }

    /**
     * Overloads resolve by static type: new Evenbus(1, null, obj) matches both this form and the
     * (int, Object, Object) form and picks this more specific one, so obj lands in object, object2
     * stays null and isok stays false.
     */
    public Evenbus(int code, String mes, Object object) {
        this.code = code;
        this.mes = mes;
        this.object = object;
    }

    public Evenbus(int code, Object object, Object object2) {
        this.code = code;
        this.object = object;
        this.object2 = object2;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isOk() {
        return isok;
    }

    public void setIsOk(boolean isok) {
        this.isok = isok;
    }
}
