/*
 * Envelope for responses from the app's server. data is kept as a raw string and parsed a second
 * time into the specific bean. Callers check errorcode before reading data. total stays 0 unless
 * the response sets it.
 */
package com.selraro.iguandian.http;

/**
 * 接口返回的外层数据：code、msg、datetime、token、total、data（data 统一为字符串）
 */
public class DataBase {
    /**
     * JSON "code". 0 is success; a body without "code" also reads as 0.
     */
    private int errorcode = 0;
    private String errormsg;
    private String datetime;
    private String ticket;
    private int total;
    /**
     * Kept as text so each caller can parse it into its own type. DataBackwx also stores the whole
     * raw WeChat response here.
     */
    private String data;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
