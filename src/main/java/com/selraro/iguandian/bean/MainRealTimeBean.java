/*
 * Holds one real-time snapshot as plain mutable data. It has a single LoadDataBean of 22 double
 * readings, plus four lists of name/value records grouped as quantity, status, environment and
 * other data. The outer class only stores references: each getter returns the same object or list
 * last passed to its setter, so edits made through a returned list are seen by every holder of
 * this bean. Nothing is computed or validated, and any field never set stays null, or 0.0 for the
 * load readings.
 */
package com.selraro.iguandian.bean;

import java.util.List;

public class MainRealTimeBean {

    /**
     * A single object rather than a list, and null until setLoadData is called, so callers reading
     * its doubles must check it first.
     */
    private LoadDataBean LoadData;
    /**
     * The four lists hold records of identical shape (IntervalId, Name, Value, Unit, Type,
     * CreateTime) but use separate nested types, so a record from one group cannot go into another
     * group's list without copying its fields.
     */
    private List<QuantityDataBean> QuantityData;
    private List<StatusDataBean> StatusData;
    private List<EnvironmentDataBean> EnvironmentData;
    /**
     * Like the other lists, this stays null until its setter runs; an empty list and a missing
     * list are distinct states that callers need to handle separately.
     */
    private List<OtherDataBean> OtherData;

    public LoadDataBean getLoadData() {
        return LoadData;
    }

    public void setLoadData(LoadDataBean LoadData) {
        this.LoadData = LoadData;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's data.
     */
    public List<QuantityDataBean> getQuantityData() {
        return QuantityData;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here without another set call.
     */
    public void setQuantityData(List<QuantityDataBean> QuantityData) {
        this.QuantityData = QuantityData;
    }

    /**
     * Returns null when setStatusData was never called, the same as the other list getters.
     */
    public List<StatusDataBean> getStatusData() {
        return StatusData;
    }

    public void setStatusData(List<StatusDataBean> StatusData) {
        this.StatusData = StatusData;
    }

    public List<EnvironmentDataBean> getEnvironmentData() {
        return EnvironmentData;
    }

    public void setEnvironmentData(List<EnvironmentDataBean> EnvironmentData) {
        this.EnvironmentData = EnvironmentData;
    }

    public List<OtherDataBean> getOtherData() {
        return OtherData;
    }

    public void setOtherData(List<OtherDataBean> OtherData) {
        this.OtherData = OtherData;
    }


    /**
     * A flat set of 22 double readings. UA/UB/UC and IA/IB/IC come as triples with no bare member,
     * while P, Q, S and PF each have a bare member plus A, B and C variants. Each accessor pair
     * only stores and returns its value, and an unset reading is 0.0, which cannot be told apart
     * from a real zero.
     */
    public static class LoadDataBean {

        /**
         * No range is enforced on any reading; negative values, NaN and infinities are kept
         * exactly as given.
         */
        private double UA;
        private double UB;
        private double UC;
        private double IA;
        private double IB;
        private double IC;
        /**
         * No accessor derives P from PA, PB and PC, or any reading from another, so a bare value
         * and its suffixed variants can disagree if the source sends inconsistent numbers.
         */
        private double P;
        private double PA;
        private double PB;
        private double PC;
        private double Q;
        private double QA;
        private double QB;
        private double QC;
        private double S;
        private double SA;
        private double SB;
        private double SC;
        /**
         * PF and its A, B and C variants follow the same pattern as the P, Q and S families: four
         * independent doubles with no link between them.
         */
        private double PF;
        private double PFA;
        private double PFB;
        private double PFC;

        public double getUA() {
            return UA;
        }

        public void setUA(double UA) {
            this.UA = UA;
        }

        public double getUB() {
            return UB;
        }

        public void setUB(double UB) {
            this.UB = UB;
        }

        public double getUC() {
            return UC;
        }

        public void setUC(double UC) {
            this.UC = UC;
        }

        public double getIA() {
            return IA;
        }

        public void setIA(double IA) {
            this.IA = IA;
        }

        public double getIB() {
            return IB;
        }

        public void setIB(double IB) {
            this.IB = IB;
        }

        public double getIC() {
            return IC;
        }

        public void setIC(double IC) {
            this.IC = IC;
        }

        public double getP() {
            return P;
        }

        public void setP(double P) {
            this.P = P;
        }

        public double getPA() {
            return PA;
        }

        public void setPA(double PA) {
            this.PA = PA;
        }

        public double getPB() {
            return PB;
        }

        public void setPB(double PB) {
            this.PB = PB;
        }

        public double getPC() {
            return PC;
        }

        public void setPC(double PC) {
            this.PC = PC;
        }

        public double getQ() {
            return Q;
        }

        public void setQ(double Q) {
            this.Q = Q;
        }

        public double getQA() {
            return QA;
        }

        public void setQA(double QA) {
            this.QA = QA;
        }

        public double getQB() {
            return QB;
        }

        public void setQB(double QB) {
            this.QB = QB;
        }

        public double getQC() {
            return QC;
        }

        public void setQC(double QC) {
            this.QC = QC;
        }

        public double getS() {
            return S;
        }

        public void setS(double S) {
            this.S = S;
        }

        public double getSA() {
            return SA;
        }

        public void setSA(double SA) {
            this.SA = SA;
        }

        public double getSB() {
            return SB;
        }

        public void setSB(double SB) {
            this.SB = SB;
        }

        public double getSC() {
            return SC;
        }

        public void setSC(double SC) {
            this.SC = SC;
        }

        public double getPF() {
            return PF;
        }

        public void setPF(double PF) {
            this.PF = PF;
        }

        public double getPFA() {
            return PFA;
        }

        public void setPFA(double PFA) {
            this.PFA = PFA;
        }

        public double getPFB() {
            return PFB;
        }

        public void setPFB(double PFB) {
            this.PFB = PFB;
        }

        public double getPFC() {
            return PFC;
        }

        public void setPFC(double PFC) {
            this.PFC = PFC;
        }
    }

    /**
     * A name/value record whose String fields come back null when unset; the getters do no
     * null-to-empty conversion.
     */
    public static class QuantityDataBean {

        /**
         * A String key that this class never checks for format or uniqueness, so two records in
         * one list may share it.
         */
        private String IntervalId;
        private String Name;
        /**
         * Value is a String even when it holds a number, so any arithmetic needs the caller to
         * parse it, and the parse must cope with null or non-numeric text.
         */
        private String Value;
        private String Unit;
        private String Type;
        /**
         * Typed as Object, so whatever the setter received is returned with no conversion; a
         * caller must check for null and test the runtime type before using it.
         */
        private Object CreateTime;

        public String getIntervalId() {
            return IntervalId;
        }

        public void setIntervalId(String IntervalId) {
            this.IntervalId = IntervalId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    /**
     * Has the same six fields and accessors as QuantityDataBean, kept as its own type so the
     * StatusData list stays distinct.
     */
    public static class StatusDataBean {

        private String IntervalId;
        private String Name;
        private String Value;
        private String Unit;
        private String Type;
        /**
         * Object-typed like the CreateTime of the other groups and returned unchanged.
         */
        private Object CreateTime;

        public String getIntervalId() {
            return IntervalId;
        }

        public void setIntervalId(String IntervalId) {
            this.IntervalId = IntervalId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    /**
     * Another record of the same shape, used only for the EnvironmentData list.
     */
    public static class EnvironmentDataBean {

        private String IntervalId;
        private String Name;
        private String Value;
        private String Unit;
        private String Type;
        /**
         * Object-typed; a caller must check what it holds before treating it as a time.
         */
        private Object CreateTime;

        public String getIntervalId() {
            return IntervalId;
        }

        public void setIntervalId(String IntervalId) {
            this.IntervalId = IntervalId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    /**
     * Same six-field shape again, reserved for records placed in OtherData.
     */
    public static class OtherDataBean {

        private String IntervalId;
        private String Name;
        private String Value;
        private String Unit;
        private String Type;
        /**
         * Object-typed and stored as received, like every CreateTime in this file.
         */
        private Object CreateTime;

        public String getIntervalId() {
            return IntervalId;
        }

        public void setIntervalId(String IntervalId) {
            this.IntervalId = IntervalId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
