/*
 * Holds load figures for two views. One is a list of LoadDataBean rows, each with a label, a unit
 * and values for today, this month and last month. The other is a LoadCurveBean with axis labels
 * and highest, lowest and average series. The curve getters replace a null list with a new empty
 * one stored in the field, so chart code can loop over them without null checks, while the outer
 * getters have no such guard. LoadDataBean.getUnit formats the unit for display by wrapping a
 * non-empty one in parentheses.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Package:  com.selraro.iguandian.bean
 * Description: 负荷分析
 */
public class LoadAnalysisBean {

    /**
     * LoadData : [{"Text":"用电量","Unit":"kW·h","Today":0,"ThisMonth":0,"LastMonth":0},{"Text":"最大需求","Unit":"kW","Today":0,"ThisMonth":0,"LastMonth":0},{"Text":"负载率","Unit":"","Today":0,"ThisMonth":0,"LastMonth":0},{"Text":"平均功率因数","Unit":"","Today":0,"ThisMonth":0,"LastMonth":0}]
     * LoadCurve : {"XAxis":["00:00","00:15","00:30","00:45","01:00","01:15","01:30","01:45"],"Highest":[],"Lowest":[],"Average":[]}
     */

    private LoadCurveBean LoadCurve;
    private List<LoadDataBean> LoadData;

    /**
     * Returns the stored curve or null; only the lists inside it are guarded.
     */
    public LoadCurveBean getLoadCurve() {
        return LoadCurve;
    }

    public void setLoadCurve(LoadCurveBean LoadCurve) {
        this.LoadCurve = LoadCurve;
    }

    public List<LoadDataBean> getLoadData() {
        return LoadData;
    }

    public void setLoadData(List<LoadDataBean> LoadData) {
        this.LoadData = LoadData;
    }

    /**
     * The four lists are set independently. Nothing checks that Highest, Lowest and Average have
     * as many entries as XAxis, and the sample above shows empty series beside filled labels.
     */
    public static class LoadCurveBean {
        private List<String> XAxis;
        private List<Float> Highest;
        private List<Float> Lowest;
        private List<Float> Average;

        public List<String> getXAxis() {
            // The new list is kept in the field, so later calls, and anything the caller adds to
            // it, see the same list.
            if (XAxis==null){
                XAxis=new ArrayList<String>();
            }
            return XAxis;
        }

        public void setXAxis(List<String> XAxis) {
            this.XAxis = XAxis;
        }

        public List<Float> getHighest() {
            if (Highest==null){
                Highest=new ArrayList<Float>();
            }
            return Highest;
        }

        public void setHighest(List<Float> Highest) {
            this.Highest = Highest;
        }

        public List<Float> getLowest() {
            if (Lowest==null){
                Lowest=new ArrayList<Float>();
            }
            return Lowest;
        }

        public void setLowest(List<Float> Lowest) {
            this.Lowest = Lowest;
        }

        public List<Float> getAverage() {
            if (Average==null){
                Average=new ArrayList<Float>();
            }
            return Average;
        }

        public void setAverage(List<Float> Average) {
            this.Average = Average;
        }
    }

    public static class LoadDataBean {
        /**
         * Text : 用电量
         * Unit : kW·h
         * Today : 0
         * ThisMonth : 0
         * LastMonth : 0
         */

        private String Text;
        private String Unit;
        private double Today;
        private double ThisMonth;
        private double LastMonth;

        /**
         * Builds the display form from Unit: "kW" becomes "(kW)", and an empty Unit comes back as
         * the same empty string, so a label can append the result without showing empty brackets.
         */
        public String getUnit() {
            String ss;
            if (Unit.length()>0){
                ss="("+Unit+")";
            }else{
                ss=Unit;
            }


            return ss;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public double getToday() {
            return Today;
        }

        public void setToday(double Today) {
            this.Today = Today;
        }

        public double getThisMonth() {
            return ThisMonth;
        }

        public void setThisMonth(double ThisMonth) {
            this.ThisMonth = ThisMonth;
        }

        public double getLastMonth() {
            return LastMonth;
        }

        public void setLastMonth(double LastMonth) {
            this.LastMonth = LastMonth;
        }
    }
}
