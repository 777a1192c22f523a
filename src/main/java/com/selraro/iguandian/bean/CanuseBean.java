/*
 * Holds the electricity-use summary from the data object shown above: highest and current load,
 * average and current power factor, energy for today and this month with the sharp, peak, flat and
 * valley split, and the fee breakdown. Every field is a double, so integers like 15 and decimals
 * like 1.000000 in the JSON both fit, and a field missing from the response reads 0.0. Accessors
 * only store and return values; nothing is computed or checked here.
 */
package com.selraro.iguandian.bean;

//{"result":true,"code":"Success","message":"",
// "data":{
//    "ThisMonthLoadHighest":15,负荷
//    "LastMonthLoadHighest":25,负荷
//    "CurrentLoad":0,负荷
//    "ThisMonthPowerFactorAverage":1.000000,功率因数
//    "LastMonthPowerFactorAverage":15.000000,功率因数
//    "CurrentPowerFactor":0,功率因数
//    "TodayQuantity":50,度数
//    "ThisMonthQuantity":1500,度数
//    "ThisMonthSharpQuantity":30,度数
//    "ThisMonthPeakQuantity":20,度数
//    "ThisMonthFlatQuantity":30,度数
//    "ThisMonthValleyQuantity":20,度数
//    "TodayFee":100,电费
//    "ThisMonthFee":30,电费
//    "ThisMonthDegreeFee":0.000000,电费
//    "ThisMonthBaseFee":100,电费
//    "ThisMonthPowerAdjustmentFee":10
//}}

public class CanuseBean {

    /**
     * Load and power factor come as this-month, last-month and current values, and no field is
     * derived from another.
     */
    private double ThisMonthLoadHighest;  //当月负荷最高
    private double LastMonthLoadHighest;  //上月负荷最高
    private double CurrentLoad;  //当前负荷
    private double ThisMonthPowerFactorAverage;  //当月功率因数平均
    private double LastMonthPowerFactorAverage;  //上月功率因数平均
    /**
     * Zero is both the unset default and, as the sample shows, a real current reading, so this
     * value alone cannot tell the two apart.
     */
    private double CurrentPowerFactor;  //当前功率因数
    private double TodayQuantity;  //当天度数
    /**
     * The total is stored on its own and not summed from the four time-of-use parts; in the sample
     * the parts give 30 + 20 + 30 + 20 = 100 while the total is 1500, and the class keeps both
     * unchanged.
     */
    private double ThisMonthQuantity;  //当月度数
    private double ThisMonthSharpQuantity;  //当月尖时度数
    private double ThisMonthPeakQuantity;  //当月峰时度数
    private double ThisMonthFlatQuantity;  //当月平时度数
    private double ThisMonthValleyQuantity;  //当月谷时度数
    /**
     * Fees are likewise independent: in the sample, base 100 plus degree 0 plus adjustment 10
     * makes 110 while ThisMonthFee is 30, and no getter reconciles them.
     */
    private double TodayFee;  //当天电费
    private double ThisMonthFee;  //当月电费
    private double ThisMonthDegreeFee;  //当月度数电费
    private double ThisMonthBaseFee;  //当月基本电费
    private double ThisMonthPowerAdjustmentFee;  //当月力调费用

    public double getThisMonthLoadHighest() {
        return this.ThisMonthLoadHighest;
    }

    /**
     * Setter parameters in this class take the field name, either as written or with a lower-case
     * first letter, and the this. prefix assigns the field in both cases.
     */
    public void setThisMonthLoadHighest(double ThisMonthLoadHighest) {
        this.ThisMonthLoadHighest = ThisMonthLoadHighest;
    }

    public double getLastMonthLoadHighest() {
        return this.LastMonthLoadHighest;
    }

    public void setLastMonthLoadHighest(double LastMonthLoadHighest) {
        this.LastMonthLoadHighest = LastMonthLoadHighest;
    }


    public double getCurrentLoad() {
        return this.CurrentLoad;
    }

    public void setCurrentLoad(double CurrentLoad) {
        this.CurrentLoad = CurrentLoad;
    }


    /**
     * Values are returned at full double precision, and rounding for display is left to callers.
     */
    public double getThisMonthPowerFactorAverage() {
        return this.ThisMonthPowerFactorAverage;
    }

    public void setThisMonthPowerFactorAverage(double thisMonthPowerFactorAverage) {
        this.ThisMonthPowerFactorAverage = thisMonthPowerFactorAverage;
    }

    public double getLastMonthPowerFactorAverage() {
        return this.LastMonthPowerFactorAverage;
    }

    public void setLastMonthPowerFactorAverage(double lastMonthPowerFactorAverage) {
        this.LastMonthPowerFactorAverage = lastMonthPowerFactorAverage;
    }

    public double getCurrentPowerFactor() {
        return this.CurrentPowerFactor;
    }

    public void setCurrentPowerFactor(double currentPowerFactor) {
        this.CurrentPowerFactor = currentPowerFactor;
    }

    /**
     * Today's quantity and fee sit beside the monthly figures, and the monthly totals are not
     * built from them here.
     */
    public double getTodayQuantity() {
        return this.TodayQuantity;
    }

    public void setTodayQuantity(double todayQuantity) {
        this.TodayQuantity = todayQuantity;
    }

    public double getThisMonthQuantity() {
        return this.ThisMonthQuantity;
    }

    public void setThisMonthQuantity(double thisMonthQuantity) {
        this.ThisMonthQuantity = thisMonthQuantity;
    }

    public double getThisMonthSharpQuantity() {
        return this.ThisMonthSharpQuantity;
    }

    public void setThisMonthSharpQuantity(double thisMonthSharpQuantity) {
        this.ThisMonthSharpQuantity = thisMonthSharpQuantity;
    }

    public double getThisMonthPeakQuantity() {
        return this.ThisMonthPeakQuantity;
    }

    public void setThisMonthPeakQuantity(double thisMonthPeakQuantity) {
        this.ThisMonthPeakQuantity = thisMonthPeakQuantity;
    }

    public double getThisMonthFlatQuantity() {
        return this.ThisMonthFlatQuantity;
    }

    public void setThisMonthFlatQuantity(double thisMonthFlatQuantity) {
        this.ThisMonthFlatQuantity = thisMonthFlatQuantity;
    }

    public double getThisMonthValleyQuantity() {
        return this.ThisMonthValleyQuantity;
    }

    public void setThisMonthValleyQuantity(double thisMonthValleyQuantity) {
        this.ThisMonthValleyQuantity = thisMonthValleyQuantity;
    }

    public double getTodayFee() {
        return this.TodayFee;
    }

    public void setTodayFee(double todayFee) {
        this.TodayFee = todayFee;
    }

    public double getThisMonthFee() {
        return this.ThisMonthFee;
    }

    public void setThisMonthFee(double thisMonthFee) {
        this.ThisMonthFee = thisMonthFee;
    }

    public double getThisMonthDegreeFee() {
        return this.ThisMonthDegreeFee;
    }

    public void setThisMonthDegreeFee(double thisMonthDegreeFee) {
        this.ThisMonthDegreeFee = thisMonthDegreeFee;
    }

    public double getThisMonthBaseFee() {
        return this.ThisMonthBaseFee;
    }

    public void setThisMonthBaseFee(double thisMonthBaseFee) {
        this.ThisMonthBaseFee = thisMonthBaseFee;
    }

    public double getThisMonthPowerAdjustmentFee() {
        return this.ThisMonthPowerAdjustmentFee;
    }

    public void setThisMonthPowerAdjustmentFee(double thisMonthPowerAdjustmentFee) {
        this.ThisMonthPowerAdjustmentFee = thisMonthPowerAdjustmentFee;
    }
}
