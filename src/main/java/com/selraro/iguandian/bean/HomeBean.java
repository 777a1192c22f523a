/*
 * Carries the figures for one summary screen: contract capacity and room count, energy quantities
 * for this month, last month and this year, a quantity curve, four fees each with an over-ratio,
 * three monthly groups for patrol, repair and warning, and a list of banners. Each group is its
 * own static nested class, and the outer class only stores references to them. No getter computes
 * or checks anything; each returns its field as stored, so a nested object or list that was never
 * set stays null and any number never set reads as 0.0.
 */
package com.selraro.iguandian.bean;

import java.util.List;

/**
 * 首页接口
 */

public class HomeBean {

    /**
     * Every numeric figure is a double, counts included, so a count of 3 reads back as 3.0 and any
     * rounding to whole numbers has to happen where the value is shown.
     */
    private double TotalContractCapacity;
    private double SwitchingRoomCount;
    /**
     * The three quantity figures are independent fields; QuantityThisYear is not summed from the
     * monthly values here.
     */
    private double QuantityThisMonth;
    private double QuantityLastMonth;
    private double QuantityThisYear;
    /**
     * Chart data object that stays null until set, since its getter has no fallback, unlike the
     * lists in LoadAnalysisBean.LoadCurveBean.
     */
    private QuantityCurveBean QuantityCurve;
    /**
     * Each fee is followed by its OverRatio field, and that ratio is stored as given, not worked
     * out from any fee in this class.
     */
    private double TotalFee;
    private double TotalFeeOverRatio;
    private double DegreeFee;
    private double DegreeFeeOverRatio;
    private double BaseFee;
    private double BaseFeeOverRatio;
    /**
     * TotalFee is its own stored value, not the sum of DegreeFee, BaseFee and PowerAdjustmentFee,
     * so the four can disagree if the figures set on them do not add up.
     */
    private double PowerAdjustmentFee;
    private double PowerAdjustmentFeeOverRatio;
    /**
     * The three monthly groups are separate objects, each with its own TotalCount and rate; they
     * share no state.
     */
    private PatrolThisMonthBean PatrolThisMonth;
    private RepairThisMonthBean RepairThisMonth;
    private WarningThisMonthBean WarningThisMonth;
    /**
     * getBanners returns this list as is, so it is null rather than empty when never set.
     */
    private List<BannersBean> Banners;

    public double getTotalContractCapacity() {
        return TotalContractCapacity;
    }

    public void setTotalContractCapacity(double TotalContractCapacity) {
        this.TotalContractCapacity = TotalContractCapacity;
    }

    public double getSwitchingRoomCount() {
        return SwitchingRoomCount;
    }

    public void setSwitchingRoomCount(double SwitchingRoomCount) {
        this.SwitchingRoomCount = SwitchingRoomCount;
    }

    public double getQuantityThisMonth() {
        return QuantityThisMonth;
    }

    public void setQuantityThisMonth(double QuantityThisMonth) {
        this.QuantityThisMonth = QuantityThisMonth;
    }

    public double getQuantityLastMonth() {
        return QuantityLastMonth;
    }

    public void setQuantityLastMonth(double QuantityLastMonth) {
        this.QuantityLastMonth = QuantityLastMonth;
    }

    public double getQuantityThisYear() {
        return QuantityThisYear;
    }

    public void setQuantityThisYear(double QuantityThisYear) {
        this.QuantityThisYear = QuantityThisYear;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object show up in this
     * HomeBean.
     */
    public QuantityCurveBean getQuantityCurve() {
        return QuantityCurve;
    }

    public void setQuantityCurve(QuantityCurveBean QuantityCurve) {
        this.QuantityCurve = QuantityCurve;
    }

    public double getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(double TotalFee) {
        this.TotalFee = TotalFee;
    }

    public double getTotalFeeOverRatio() {
        return TotalFeeOverRatio;
    }

    public void setTotalFeeOverRatio(double TotalFeeOverRatio) {
        this.TotalFeeOverRatio = TotalFeeOverRatio;
    }

    public double getDegreeFee() {
        return DegreeFee;
    }

    public void setDegreeFee(double DegreeFee) {
        this.DegreeFee = DegreeFee;
    }

    public double getDegreeFeeOverRatio() {
        return DegreeFeeOverRatio;
    }

    public void setDegreeFeeOverRatio(double DegreeFeeOverRatio) {
        this.DegreeFeeOverRatio = DegreeFeeOverRatio;
    }

    public double getBaseFee() {
        return BaseFee;
    }

    public void setBaseFee(double BaseFee) {
        this.BaseFee = BaseFee;
    }

    public double getBaseFeeOverRatio() {
        return BaseFeeOverRatio;
    }

    public void setBaseFeeOverRatio(double BaseFeeOverRatio) {
        this.BaseFeeOverRatio = BaseFeeOverRatio;
    }

    public double getPowerAdjustmentFee() {
        return PowerAdjustmentFee;
    }

    public void setPowerAdjustmentFee(double PowerAdjustmentFee) {
        this.PowerAdjustmentFee = PowerAdjustmentFee;
    }

    public double getPowerAdjustmentFeeOverRatio() {
        return PowerAdjustmentFeeOverRatio;
    }

    public void setPowerAdjustmentFeeOverRatio(double PowerAdjustmentFeeOverRatio) {
        this.PowerAdjustmentFeeOverRatio = PowerAdjustmentFeeOverRatio;
    }

    public PatrolThisMonthBean getPatrolThisMonth() {
        return PatrolThisMonth;
    }

    public void setPatrolThisMonth(PatrolThisMonthBean PatrolThisMonth) {
        this.PatrolThisMonth = PatrolThisMonth;
    }

    public RepairThisMonthBean getRepairThisMonth() {
        return RepairThisMonth;
    }

    public void setRepairThisMonth(RepairThisMonthBean RepairThisMonth) {
        this.RepairThisMonth = RepairThisMonth;
    }

    public WarningThisMonthBean getWarningThisMonth() {
        return WarningThisMonth;
    }

    public void setWarningThisMonth(WarningThisMonthBean WarningThisMonth) {
        this.WarningThisMonth = WarningThisMonth;
    }

    /**
     * Hands out the stored list without copying it, so adding or removing banners through the
     * result changes this bean.
     */
    public List<BannersBean> getBanners() {
        return Banners;
    }

    public void setBanners(List<BannersBean> Banners) {
        this.Banners = Banners;
    }

    /**
     * Pairs a list of axis labels with a list of Float values for one curve. The class does not
     * check that both lists are the same length, so code that plots value i against label i must
     * handle a mismatch itself.
     */
    public static class QuantityCurveBean {
        /**
         * Either list may be null; neither getter puts an empty list in its place.
         */
        private List<String> XAxis;
        private List<Float> Value;

        public List<String> getXAxis() {
            return XAxis;
        }

        public void setXAxis(List<String> XAxis) {
            this.XAxis = XAxis;
        }

        public List<Float> getValue() {
            return Value;
        }

        public void setValue(List<Float> Value) {
            this.Value = Value;
        }
    }

    /**
     * Monthly patrol counts, split into regular and temporary work, plus a completion rate; every
     * field is a plain double and no link between them is enforced.
     */
    public static class PatrolThisMonthBean {
        /**
         * PlanCount : 0
         * TotalCount : 0
         * ExecutedCount : 0
         * UnExecutedCount : 0
         * RegularCount : 0
         * RegularExecutedCount : 0
         * TemporaryCount : 0
         * TemporaryExecutedCount : 0
         * CompletionRate : 0
         */

        private double PlanCount;
        /**
         * TotalCount, ExecutedCount and UnExecutedCount are stored separately, so TotalCount
         * equals ExecutedCount plus UnExecutedCount only when the values set make it so.
         */
        private double TotalCount;
        private double ExecutedCount;
        private double UnExecutedCount;
        /**
         * RegularCount and TemporaryCount are likewise not added into TotalCount here.
         */
        private double RegularCount;
        private double RegularExecutedCount;
        private double TemporaryCount;
        private double TemporaryExecutedCount;
        /**
         * CompletionRate is stored as set, not computed from the counts; with ExecutedCount 3 and
         * TotalCount 4 it stays whatever was set rather than becoming 0.75.
         */
        private double CompletionRate;

        public double getPlanCount() {
            return PlanCount;
        }

        public void setPlanCount(double PlanCount) {
            this.PlanCount = PlanCount;
        }

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(double TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getExecutedCount() {
            return ExecutedCount;
        }

        public void setExecutedCount(double ExecutedCount) {
            this.ExecutedCount = ExecutedCount;
        }

        public double getUnExecutedCount() {
            return UnExecutedCount;
        }

        public void setUnExecutedCount(double UnExecutedCount) {
            this.UnExecutedCount = UnExecutedCount;
        }

        public double getRegularCount() {
            return RegularCount;
        }

        public void setRegularCount(double RegularCount) {
            this.RegularCount = RegularCount;
        }

        public double getRegularExecutedCount() {
            return RegularExecutedCount;
        }

        public void setRegularExecutedCount(double RegularExecutedCount) {
            this.RegularExecutedCount = RegularExecutedCount;
        }

        public double getTemporaryCount() {
            return TemporaryCount;
        }

        public void setTemporaryCount(double TemporaryCount) {
            this.TemporaryCount = TemporaryCount;
        }

        public double getTemporaryExecutedCount() {
            return TemporaryExecutedCount;
        }

        public void setTemporaryExecutedCount(double TemporaryExecutedCount) {
            this.TemporaryExecutedCount = TemporaryExecutedCount;
        }

        public double getCompletionRate() {
            return CompletionRate;
        }

        public void setCompletionRate(double CompletionRate) {
            this.CompletionRate = CompletionRate;
        }
    }

    /**
     * Monthly repair counts by source and by outcome, with a completion rate; the class only holds
     * them and derives none from the others.
     */
    public static class RepairThisMonthBean {
        /**
         * TotalCount : 0
         * ApplyCount : 0
         * UserReportCount : 0
         * BugWarningCount : 0
         * DispatchCount : 0
         * CompletionCount : 0
         * InCompletionCount : 0
         * CompletionRate : 0
         */

        private double TotalCount;
        /**
         * ApplyCount, UserReportCount and BugWarningCount are separate counts, and nothing here
         * adds them into TotalCount.
         */
        private double ApplyCount;
        private double UserReportCount;
        private double BugWarningCount;
        private double DispatchCount;
        /**
         * CompletionCount and InCompletionCount are not checked against TotalCount or
         * DispatchCount.
         */
        private double CompletionCount;
        private double InCompletionCount;
        /**
         * Stored as set; it equals CompletionCount divided by TotalCount only if the value given
         * was made that way.
         */
        private double CompletionRate;

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(double TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getApplyCount() {
            return ApplyCount;
        }

        public void setApplyCount(double ApplyCount) {
            this.ApplyCount = ApplyCount;
        }

        public double getUserReportCount() {
            return UserReportCount;
        }

        public void setUserReportCount(double UserReportCount) {
            this.UserReportCount = UserReportCount;
        }

        public double getBugWarningCount() {
            return BugWarningCount;
        }

        public void setBugWarningCount(double BugWarningCount) {
            this.BugWarningCount = BugWarningCount;
        }

        public double getDispatchCount() {
            return DispatchCount;
        }

        public void setDispatchCount(double DispatchCount) {
            this.DispatchCount = DispatchCount;
        }

        public double getCompletionCount() {
            return CompletionCount;
        }

        public void setCompletionCount(double CompletionCount) {
            this.CompletionCount = CompletionCount;
        }

        public double getInCompletionCount() {
            return InCompletionCount;
        }

        public void setInCompletionCount(double InCompletionCount) {
            this.InCompletionCount = InCompletionCount;
        }

        public double getCompletionRate() {
            return CompletionRate;
        }

        public void setCompletionRate(double CompletionRate) {
            this.CompletionRate = CompletionRate;
        }
    }

    /**
     * Monthly warning counts plus a processed rate; AddUpCount and TotalCount are separate fields
     * and neither is derived from the other.
     */
    public static class WarningThisMonthBean {
        /**
         * AddUpCount : 0
         * TotalCount : 0
         * ProcessedCount : 0
         * UnProcessedCount : 0
         * ProcessedRate : 0
         */

        private double AddUpCount;
        private double TotalCount;
        private double ProcessedCount;
        /**
         * Stored on its own, so ProcessedCount plus UnProcessedCount may differ from TotalCount.
         */
        private double UnProcessedCount;
        /**
         * Rate stored as set, not worked out from ProcessedCount and TotalCount.
         */
        private double ProcessedRate;

        public double getAddUpCount() {
            return AddUpCount;
        }

        public void setAddUpCount(double AddUpCount) {
            this.AddUpCount = AddUpCount;
        }

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(double TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getProcessedCount() {
            return ProcessedCount;
        }

        public void setProcessedCount(double ProcessedCount) {
            this.ProcessedCount = ProcessedCount;
        }

        public double getUnProcessedCount() {
            return UnProcessedCount;
        }

        public void setUnProcessedCount(double UnProcessedCount) {
            this.UnProcessedCount = UnProcessedCount;
        }

        public double getProcessedRate() {
            return ProcessedRate;
        }

        public void setProcessedRate(double ProcessedRate) {
            this.ProcessedRate = ProcessedRate;
        }
    }

    /**
     * One banner entry holding a Url string, an int JumpType and a JumpTarget string. This class
     * gives no meaning to JumpType values, so the code reading the banner decides how the type and
     * the target are used.
     */
    public static class BannersBean {

        private String Url;
        /**
         * Reads as 0 when never set, so here a 0 cannot be told apart from a missing value.
         */
        private int JumpType;
        private String JumpTarget;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getJumpTarget() {
            return JumpTarget;
        }

        public void setJumpTarget(String JumpTarget) {
            this.JumpTarget = JumpTarget;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }
    }
}
