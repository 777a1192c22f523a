/*
 * Holds one work order as sketched above: number, status and rank codes with their names, problem
 * text, tenant, report time, attachment fields, and the creator, processor and receiver ids. The
 * one method with logic, getImgList, splits the comma-joined AttachmentUrl into a list the first
 * time there is something to split and caches it in mImgList. Every other accessor passes its
 * value through unchanged.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

//"No": "string",  //工单号
//        "Status": 0,  //状态  0：新增，1: 待处理, 2: 处理中，3：回访待确认，4：处理完毕待回访，5：已回访，6：取消
//        "StatusName": "string",  //状态名称
//        "Description": "string",  //问题描述
//        "Rank": 0,  //等级 0 建议 1 普通 2 重要 3 紧急
//        "RankName": "string",  //等级名称
//        "TenantId": "string",  //租户Id
//        "TenantName": "string",  //租户名
//        "ReportTime": "2021-03-31T07:55:41.258Z",  //上报时间
//        "AttachmentUrl": "string",  //附件URL
//        "AttachmentKey": "string",  //附件Key
//        "CreateUserId": "string",  //创建人Id
//        "ProcessorId": "string",  //处理人Id
//        "ReceiverId": "string",  //接单人Id
//        "Id": "string"  //主键ID

public class EliminateListBean {

    private String No;  //工单号
    /**
     * An unset Status reads 0, which the note lists as new, and an unset Rank likewise reads 0,
     * the suggestion level.
     */
    private int Status;  //状态  0：新增，1: 待处理, 2: 处理中，3：回访待确认，4：处理完毕待回访，5：已回访，6：取消
    private String StatusName;  //状态名称
    private String Description;  //问题描述
    private int Rank;  //等级 0 建议 1 普通 2 重要 3 紧急
    private String RankName;  //等级名称
    private String TenantId;  //租户Id
    private String TenantName;  //租户名
    private String ReportTime;  //上报时间
    private String AttachmentUrl;  //附件URL
    private String AttachmentKey;  //附件Key
    private String CreateUserId;  //创建人Id
    private String ProcessorId;  //处理人Id
    private String ReceiverId;  //接单人Id
    private String Id;  //主键ID


    /**
     * Cache for getImgList. It is returned directly, so a caller that changes the returned list
     * changes this cache too, and once it is filled a later setAttachmentUrl does not refresh it.
     */
    private List<String> mImgList = new ArrayList<>();

    // 附件URL以逗号分隔，首次调用时拆分并缓存
    public List<String> getImgList() {

        // A filled cache is returned as it is, and a null or empty AttachmentUrl returns the empty
        // list without any split.
        if ((mImgList.size() > 0) || getAttachmentUrl() == null || getAttachmentUrl().length() == 0) {
            return mImgList;
        }


        // A URL made only of commas splits to nothing, so the cache stays empty and the split
        // repeats on every call.
        if (mImgList.size() <= 0) {
            // String.split drops trailing empty pieces but keeps the others and does not trim:
            // "a,b," gives two entries, ",a" gives an empty first entry, and "a, b" keeps the
            // space before b.
            String[] list =  getAttachmentUrl().split(",");
            for (int i = 0; i < list.length; i++) {
                mImgList.add(list[i]);
            }
        }

        return mImgList;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getNo() {
        return this.No;
    }

    public void setNo(String no) {
        this.No = no;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getStatusName() {
        return this.StatusName;
    }

    public void setStatusName(String statusName) {
        this.StatusName = statusName;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public int getRank() {
        return this.Rank;
    }

    public void setRank(int rank) {
        this.Rank = rank;
    }

    public String getRankName() {
        return this.RankName;
    }

    public void setRankName(String rankName) {
        this.RankName = rankName;
    }

    public String getTenantId() {
        return this.TenantId;
    }

    public void setTenantId(String tenantId) {
        this.TenantId = tenantId;
    }

    public String getTenantName() {
        return this.TenantName;
    }

    public void setTenantName(String tenantName) {
        this.TenantName = tenantName;
    }

    public String getReportTime() {
        return this.ReportTime;
    }

    public void setReportTime(String reportTime) {
        this.ReportTime = reportTime;
    }

    /**
     * The raw comma-joined string, which getImgList does not change.
     */
    public String getAttachmentUrl() {
        return this.AttachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.AttachmentUrl = attachmentUrl;
    }

    public String getAttachmentKey() {
        return this.AttachmentKey;
    }

    public void setAttachmentKey(String attachmentKey) {
        this.AttachmentKey = attachmentKey;
    }

    public String getCreateUserId() {
        return this.CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.CreateUserId = createUserId;
    }

    public String getProcessorId() {
        return this.ProcessorId;
    }

    public void setProcessorId(String ProcessorId) {
        this.ProcessorId = ProcessorId;
    }


    public String getReceiverId() {
        return this.ReceiverId;
    }

    public void setReceiverId(String ReceiverId) {
        this.ReceiverId = ReceiverId;
    }


}
