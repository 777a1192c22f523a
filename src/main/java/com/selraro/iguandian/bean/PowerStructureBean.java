/*
 * Holds two lists of chart data. QuantityData rows carry a unit, a label and this-month,
 * last-month and this-year numbers. QuantityPieChart rows carry a label, a total and four part
 * values. The two list fields are guarded against null in different places: QuantityData is
 * created empty on first read, while QuantityPieChart is replaced by an empty list when set to
 * null, so its getter still returns null if the setter was never called.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

public class PowerStructureBean {

    private List<QuantityDataBean> QuantityData;
    private List<QuantityPieChartBean> QuantityPieChart;

    public List<QuantityDataBean> getQuantityData() {
        // The list is stored once created, so later reads return the same instance and additions
        // through it persist.
        if (QuantityData == null)
            QuantityData = new ArrayList<>();
        return QuantityData;
    }

    public void setQuantityData(List<QuantityDataBean> QuantityData) {
        this.QuantityData = QuantityData;
    }

    public List<QuantityPieChartBean> getQuantityPieChart() {
        return QuantityPieChart;
    }

    public void setQuantityPieChart(List<QuantityPieChartBean> QuantityPieChart) {
        // A null argument becomes a new empty list, so after any call to this setter the getter
        // never returns null.
        this.QuantityPieChart = QuantityPieChart == null ? new ArrayList<QuantityPieChartBean>() : QuantityPieChart;
    }

    public static class QuantityDataBean {
        /**
         * Unit :
         * Text : 电表(台)
         * ThisMonth : 250
         * LastMonth : 250
         * ThisYear : 250
         */

        private String Unit;
        private String Text;
        /**
         * The three figures are doubles and read 0.0 when never set.
         */
        private double ThisMonth;
        private double LastMonth;
        private double ThisYear;

        /**
         * Wraps a non-empty unit in parentheses for display, e.g. "kWh" gives "(kWh)", and returns
         * "" unchanged. Unit must be non-null, since length() is called on it directly.
         */
        public String getUnit() {
            if (Unit.length() > 0) {
                return "(" + Unit + ")";
            } else {
                return Unit;
            }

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

        public double getThisYear() {
            return ThisYear;
        }

        public void setThisYear(double ThisYear) {
            this.ThisYear = ThisYear;
        }
    }

    public static class QuantityPieChartBean {
        /**
         * Text : 变压器(台)
         * Total : 330
         * Sharp : 100
         * Peak : 100
         * Flat : 100
         * Valley : 30
         */

        private String Text;
        /**
         * Total is stored as given; nothing here sums Sharp, Peak, Flat and Valley into it, so the
         * total and the parts can disagree.
         */
        private double Total;
        private double Sharp;
        private double Peak;
        private double Flat;
        private double Valley;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double Total) {
            this.Total = Total;
        }

        public double getSharp() {
            return Sharp;
        }

        public void setSharp(double Sharp) {
            this.Sharp = Sharp;
        }

        public double getPeak() {
            return Peak;
        }

        public void setPeak(double Peak) {
            this.Peak = Peak;
        }

        public double getFlat() {
            return Flat;
        }

        public void setFlat(double Flat) {
            this.Flat = Flat;
        }

        public double getValley() {
            return Valley;
        }

        public void setValley(double Valley) {
            this.Valley = Valley;
        }
    }
}
