/*
 * Holds one patrol report as a tree of plain data objects: report, weather, people and time fields
 * at the top, plus a list of RecordDetailBean entries that each hold a RoomBean, a PowerBean list
 * and two untyped lists. Some getters return a fallback instead of null. Weather and temperature
 * fall back to fixed strings. The RecordDetail and Power lists are created empty on first read and
 * then kept, so callers can add to the returned list directly. PowerBean keeps a list of
 * NetImagFileBean entries next to its comma-separated Attachment string. getFIles builds that list
 * from the string when the list is empty, and setAttachment() writes the type-0 entries back, so
 * list edits reach Attachment only after setAttachment() is called.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.myokhttp.utils.L;

public class PatrolPerformBean {

    private String ReportName;
    private String Weather;
    private String Temperature;
    private String ElectricSign;
    private String ConfirmUserId;
    private String ConfirmUserName;
    private String ConfirmUserPhone;
    private String PatrolUserName;
    private String PatrolMemberNames;
    private String PatrolTime;
    private String CreateUserName;
    private String UpdateUserName;
    private List<RecordDetailBean> RecordDetail;

    public String getReportName() {
        return ReportName;
    }

    public void setReportName(String ReportName) {
        this.ReportName = ReportName;
    }

    public String getWeather() {
        // Returns the fixed fallback "晴" when Weather is null or has length 0, so this getter
        // never yields null; any other stored string, even " ", comes back unchanged.
        return Weather == null || Weather.length() == 0 ? "晴" : Weather;
    }

    public void setWeather(String Weather) {
        this.Weather = Weather;
    }

    public String getTemperature() {
        // Same rule as getWeather: null or "" gives "25", anything else is returned as stored. The
        // value stays a String and is never parsed as a number here.
        return Temperature == null || Temperature.length() == 0 ? "25" : Temperature;
    }

    public void setTemperature(String Temperature) {
        this.Temperature = Temperature;
    }

    public String getElectricSign() {
        return ElectricSign;
    }

    public void setElectricSign(String ElectricSign) {
        this.ElectricSign = ElectricSign;
    }

    public String getConfirmUserId() {
        return ConfirmUserId;
    }

    public void setConfirmUserId(String ConfirmUserId) {
        this.ConfirmUserId = ConfirmUserId;
    }

    public String getConfirmUserName() {
        return ConfirmUserName;
    }

    public void setConfirmUserName(String ConfirmUserName) {
        this.ConfirmUserName = ConfirmUserName;
    }

    public String getConfirmUserPhone() {
        return ConfirmUserPhone;
    }

    public void setConfirmUserPhone(String ConfirmUserPhone) {
        this.ConfirmUserPhone = ConfirmUserPhone;
    }

    public String getPatrolUserName() {
        return PatrolUserName;
    }

    public void setPatrolUserName(String PatrolUserName) {
        this.PatrolUserName = PatrolUserName;
    }

    public String getPatrolMemberNames() {
        return PatrolMemberNames;
    }

    public void setPatrolMemberNames(String PatrolMemberNames) {
        this.PatrolMemberNames = PatrolMemberNames;
    }

    public String getPatrolTime() {
        return PatrolTime;
    }

    public void setPatrolTime(String PatrolTime) {
        this.PatrolTime = PatrolTime;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String UpdateUserName) {
        this.UpdateUserName = UpdateUserName;
    }

    public List<RecordDetailBean> getRecordDetail() {
        // Creates and stores an empty list on first read, so the result is never null and
        // additions made through it stay in this bean; after setRecordDetail(null) the next read
        // starts a fresh empty list.
        if (RecordDetail == null)
            RecordDetail = new ArrayList<>();
        return RecordDetail;
    }

    public void setRecordDetail(List<RecordDetailBean> RecordDetail) {
        this.RecordDetail = RecordDetail;
    }

    /**
     * One record of the report. Room carries per-room text and status fields, Power carries
     * per-device results, and Meter and Transfrom are lists with no element type and no default.
     */
    public static class RecordDetailBean {
        /**
         * Room : {"SwitchingRoomId":null,"SwitchingRoomName":null,"Result":null,"Suggest":null,"RoomHygieneStatus":1,"RoomLeakageStatus":1,"CableHydropsStatus":1,"InsulatingToolsStatus":1,"FireExtinguisherStatus":1,"RatGuardStatus":1}
         * Meter : []
         * Power : [{"DeviceId":null,"Name":null,"IsNormal":true,"ErrorDetail":null,"Attachment":null,"AssetsBugId":null,"AssetsBugNo":null}]
         * Transfrom : []
         */

        private RoomBean Room;
        private List<?> Meter;
        private List<PowerBean> Power;
        private List<?> Transfrom;

        public RoomBean getRoom() {
            return Room;
        }

        public void setRoom(RoomBean Room) {
            this.Room = Room;
        }

        /**
         * Unlike getPower, returns the field as stored, which is null until setMeter is called.
         */
        public List<?> getMeter() {
            return Meter;
        }

        public void setMeter(List<?> Meter) {
            this.Meter = Meter;
        }

        public List<PowerBean> getPower() {
            // Lazy empty list, same rule as getRecordDetail: never null, and the returned list is
            // the one this bean keeps.
            if (Power == null)
                Power = new ArrayList<>();
            return Power;
        }

        public void setPower(List<PowerBean> Power) {
            this.Power = Power;
        }

        /**
         * Returns the field as stored, so it is null until setTransfrom is called.
         */
        public List<?> getTransfrom() {
            return Transfrom;
        }

        public void setTransfrom(List<?> Transfrom) {
            this.Transfrom = Transfrom;
        }

        /**
         * The String fields are null until set. The six int status fields read 0 when never set,
         * so a 0 cannot be told apart from a value that was never given; the sample above shows 1
         * for each.
         */
        public static class RoomBean {
            /**
             * SwitchingRoomId : null
             * SwitchingRoomName : null
             * Result : null
             * Suggest : null
             * RoomHygieneStatus : 1
             * RoomLeakageStatus : 1
             * CableHydropsStatus : 1
             * InsulatingToolsStatus : 1
             * FireExtinguisherStatus : 1
             * RatGuardStatus : 1
             */

            private String SwitchingRoomId;
            private String SwitchingRoomName;
            private String Result;
            private String Suggest;
            private int RoomHygieneStatus;
            private int RoomLeakageStatus;
            private int CableHydropsStatus;
            private int InsulatingToolsStatus;
            private int FireExtinguisherStatus;
            private int RatGuardStatus;

            public String getSwitchingRoomId() {
                return SwitchingRoomId;
            }

            public void setSwitchingRoomId(String SwitchingRoomId) {
                this.SwitchingRoomId = SwitchingRoomId;
            }

            public String getSwitchingRoomName() {
                return SwitchingRoomName;
            }

            public void setSwitchingRoomName(String SwitchingRoomName) {
                this.SwitchingRoomName = SwitchingRoomName;
            }

            public String getResult() {
                return Result;
            }

            public void setResult(String Result) {
                this.Result = Result;
            }

            public String getSuggest() {
                return Suggest;
            }

            public void setSuggest(String Suggest) {
                this.Suggest = Suggest;
            }

            public int getRoomHygieneStatus() {
                return RoomHygieneStatus;
            }

            public void setRoomHygieneStatus(int RoomHygieneStatus) {
                this.RoomHygieneStatus = RoomHygieneStatus;
            }

            public int getRoomLeakageStatus() {
                return RoomLeakageStatus;
            }

            public void setRoomLeakageStatus(int RoomLeakageStatus) {
                this.RoomLeakageStatus = RoomLeakageStatus;
            }

            public int getCableHydropsStatus() {
                return CableHydropsStatus;
            }

            public void setCableHydropsStatus(int CableHydropsStatus) {
                this.CableHydropsStatus = CableHydropsStatus;
            }

            public int getInsulatingToolsStatus() {
                return InsulatingToolsStatus;
            }

            public void setInsulatingToolsStatus(int InsulatingToolsStatus) {
                this.InsulatingToolsStatus = InsulatingToolsStatus;
            }

            public int getFireExtinguisherStatus() {
                return FireExtinguisherStatus;
            }

            public void setFireExtinguisherStatus(int FireExtinguisherStatus) {
                this.FireExtinguisherStatus = FireExtinguisherStatus;
            }

            public int getRatGuardStatus() {
                return RatGuardStatus;
            }

            public void setRatGuardStatus(int RatGuardStatus) {
                this.RatGuardStatus = RatGuardStatus;
            }
        }

        /**
         * Per-device result. Besides the fields in the sample it holds mFIles, which is kept in
         * step with Attachment only through getFIles and setAttachment().
         */
        public static class PowerBean {
            /**
             * DeviceId : null
             * Name : null
             * IsNormal : true
             * ErrorDetail : null
             * Attachment : null
             * AssetsBugId : null
             * AssetsBugNo : null
             */
            //创建bug 自用
            private List<NetImagFileBean> mFIles;


            private String DeviceId;
            private String Name;
            /**
             * A primitive, so a bean never given a value reads false; it is reached through
             * isNormal and setNormal rather than names spelled like the field.
             */
            private boolean IsNormal;
            private String ErrorDetail;
            private String Attachment;
            private String AssetsBugId;
            private String AssetsBugNo;

            /**
             * Rebuilds the list whenever it is null or empty, not only on the first call, so an
             * empty list passed to setFIles is refilled from Attachment on the next read. Each
             * comma-separated piece becomes a NetImagFileBean built with 0 and that piece:
             * Attachment "a.jpg,b.jpg" gives two entries, "a.jpg" then "b.jpg". A null or empty
             * Attachment leaves the list empty.
             */
            public List<NetImagFileBean> getFIles() {
                if (mFIles == null || mFIles.size() == 0) {
                    mFIles = new ArrayList<>();
                    if (getAttachment() != null && getAttachment().length() > 0) {

                        // String.split drops trailing empty pieces but keeps inner ones. "a,,b"
                        // gives three entries with "" in the middle, "a,b," gives two, and ","
                        // gives none.
                        List<String> attArr = Arrays.asList(getAttachment().split(","));
                        for (int i = 0; i < attArr.size(); i++) {
                            mFIles.add(new NetImagFileBean(0, attArr.get(i)));
                        }
                    }
                }
                return mFIles;
            }

            /**
             * Does nothing when getFIles() is empty. Because of the rebuild above, that happens
             * only when Attachment is null, empty or splits into no pieces; otherwise Attachment
             * is overwritten from the list.
             */
            public void setAttachment() {
                if (getFIles().size() > 0) {
                    List<String> name = new ArrayList<>();
                    // getFIles() is called on every pass, but the list is non-empty by now, so it
                    // is returned without a rebuild and the loop walks one stable list.
                    for (int i = 0; i < getFIles().size(); i++) {
                        // Only entries whose getType() is 0 are kept; entries of any other type
                        // are left out, so a list with no type-0 entry sets Attachment to "".
                        if (getFIles().get(i).getType() == 0)//添加服务器旧数据
                            name.add(getFIles().get(i).getUrl());
                    }
                    String pathStr = "";
                    // Joins the urls with commas and no trailing comma: "a" and "b" give "a,b",
                    // and a single url gives just "a".
                    for (int i = 0; i < name.size(); i++) {
                        if (i < name.size() - 1) {
                            pathStr += name.get(i) + ",";
                        } else {
                            pathStr += name.get(i);
                        }
                    }
                    Attachment = pathStr;
                    // The joined string is stored before being passed to L.e.
                    L.e(pathStr);
                }
            }

            public void setFIles(List<NetImagFileBean> mFIles) {
                this.mFIles = mFIles;
            }

            public String getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(String DeviceId) {
                this.DeviceId = DeviceId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isNormal() {
                return IsNormal;
            }

            public void setNormal(boolean Normal) {
                IsNormal = Normal;
            }

            public String getErrorDetail() {
                return ErrorDetail;
            }

            public void setErrorDetail(String ErrorDetail) {
                this.ErrorDetail = ErrorDetail;
            }

            public String getAttachment() {
                return Attachment;
            }

            public void setAttachment(String Attachment) {
                this.Attachment = Attachment;
            }

            public String getAssetsBugId() {
                return AssetsBugId;
            }

            public void setAssetsBugId(String AssetsBugId) {
                this.AssetsBugId = AssetsBugId;
            }

            public String getAssetsBugNo() {
                return AssetsBugNo;
            }

            public void setAssetsBugNo(String AssetsBugNo) {
                this.AssetsBugNo = AssetsBugNo;
            }
        }
    }
}
