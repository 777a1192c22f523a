/*
 * Immutable item for the picker wheels: the text shown, an id string, and a number that stays 0
 * when the two-argument constructor is used.
 */
package com.selraro.iguandian.widget;

/**
 * 选择器条目：显示内容、对应id、序号
 */
public class Pickers {
    private String showConetnt;
    private String showId;
    private int number;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public Pickers(String showConetnt, String showId, int number) {
        this.showConetnt = showConetnt;
        this.showId = showId;
        this.number = number;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    public int getNumber() {
        return number;
    }
}
