/*
 * Holds one published version entry matching the JSON sketch above: version name and numeric code,
 * update notes, a forced-update flag, a download URL, an attachment key, and type and status codes
 * with their names. Every accessor passes its value through unchanged, with no null mapping or
 * validation.
 */
package com.selraro.iguandian.bean;

//{
//        "Id": "string",  //主键GUID
//        "VersionName": "string",  //版本名称
//        "VersionCode": 0,  //版本编号
//        "UpdateDescription": "string",  //更新说明
//        "ForcedUpdate": true,  //是否强制更新
//        "FileUrl": "string",  //下载URL
//        "Status": 0,  //状态
//        "CreateTime": "2021-03-31T07:34:50.543Z",  //添加时间
//        "AttachmentKey": "string",  //附件Key
//        "Type": 0,  //类型 0——App_Android，1——App_IOS，2——智能断路器，3—安灯软件版本，4—安灯硬件版本
//        "TypeName": "string",  //类型名称
//        "StatusName": "string"  //状态名称
//        }

public class ApUpdateBean {

    private String Id;  //主键GUID
    private String VersionName;  //版本名称
    /**
     * An int that reads 0 when unset; any comparison against the installed build is done by
     * callers.
     */
    private int VersionCode;  //版本编号
    private String UpdateDescription;  //更新说明
    /**
     * Reads false unless set, so a record without the flag reads as not forced.
     */
    private boolean ForcedUpdate;  //是否强制更新
    /**
     * Stored as given, with no URL check or encoding here.
     */
    private String FileUrl;  //下载URL
    private int Status;  //状态
    /**
     * The creation time stays a string in whatever format it arrives in and is not parsed.
     */
    private String CreateTime;  //添加时间
    private String AttachmentKey;  //附件Key
    /**
     * Type is kept as the raw code, and TypeName is a separate string that is not derived from it.
     */
    private int Type;  //类型 0——App_Android，1——App_IOS，2——智能断路器，3—安灯软件版本，4—安灯硬件版本
    private String TypeName;  //类型名称
    private String StatusName;  //状态名称


    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getVersionName() {
        return this.VersionName;
    }

    /**
     * The parameters share the field names here, so the this. prefix is what makes each assignment
     * reach the field.
     */
    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }


    public int getVersionCode() {
        return this.VersionCode;
    }

    public void setVersionCode(int VersionCode) {
        this.VersionCode = VersionCode;
    }

    public String getUpdateDescription() {
        return this.UpdateDescription;
    }

    public void setUpdateDescription(String UpdateDescription) {
        this.UpdateDescription = UpdateDescription;
    }

    public boolean isForcedUpdate() {
        return this.ForcedUpdate;
    }

    public void setForcedUpdate(boolean ForcedUpdate) {
        this.ForcedUpdate = ForcedUpdate;
    }

    public String getFileUrl() {
        return this.FileUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getAttachmentKey() {
        return this.AttachmentKey;
    }

    public void setAttachmentKey(String AttachmentKey) {
        this.AttachmentKey = AttachmentKey;
    }

    public int getType() {
        return this.Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }


    public String getTypeName() {
        return this.TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getStatusName() {
        return this.StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }
}
