/*
 * Holds one generic entry: a text, an int that may be an image resource or a number, and a title.
 */
package com.selraro.iguandian.bean;

/**
 * 通用的一项：mes 文字或值，img 图片或编号，title 标题
 */
public class BaseBean {
    /** Starts as "", never null unless set so. */
    private String mes = "";
    private int img;
    private String title;

    public BaseBean() {
    }

    /**
     * Leaves title null. mes takes whatever is passed, null included.
     */
    public BaseBean(String mes, int img) {
        this.mes = mes;
        this.img = img;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
