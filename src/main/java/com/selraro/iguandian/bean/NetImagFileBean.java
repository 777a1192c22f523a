/*
 * Holds one entry of an image list as a kind code plus a path. Both fields can be set, so an entry
 * can change kind in place.
 */
package com.selraro.iguandian.bean;

/**
 * 一张图片：Type 0 服务器上的路径，1 本地文件，-1 “添加”占位
 */
public class NetImagFileBean {
    private int Type;
    private String Url;

    public NetImagFileBean(int type, String url) {
        this.Type = type;
        this.Url = url;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getUrl() {
        return Url;
    }

    /**
     * For Type 0 the value can be passed through MyUrl.getHttpUrl to get a full address.
     */
    public void setUrl(String url) {
        this.Url = url;
    }
}
