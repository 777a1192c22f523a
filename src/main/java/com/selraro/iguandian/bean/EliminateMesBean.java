/*
 * Holds one reported item as plain fields with a getter and setter for each: who reported it, the
 * tenant and asset involved, a position, assignment, receipt, processing and status. The only
 * method with logic is getImgList. It turns the comma-separated AttachmentUrl string into a list
 * the first time it is asked and keeps that list in mImgList for later calls. Every other accessor
 * reads or writes one field without checks, so an unset string stays null, an unset number reads
 * as 0 and an unset flag reads as false.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names start with a capital letter and so differ from the lower-case setter parameters,
 * which is why each setter can assign without this.
 */
public class EliminateMesBean {

    private String Id;
    /**
     * ReportTime, DetectTime, AssignTime, ReceiveTime, ProcessDue and ProcessTime are all kept as
     * raw strings; this class never parses or formats them.
     */
    private String ReportTime;
    private String ReportTenantId;
    private String ReportTenantName;
    private String ReporterId;
    private String Reporter;
    /**
     * Rank is an int code and RankName a separate string; each is set on its own and nothing keeps
     * the two in agreement.
     */
    private int Rank;
    private String RankName;
    private String TenantId;
    private String TenantName;
    private String AssetsId;
    private String AssetsName;
    private String Detecter;
    private String DetectTime;
    private String Description;
    private String No;
    /**
     * Stored and returned only; getImgList reads AttachmentUrl, not this key.
     */
    private String AttachmentKey;
    /**
     * Comma-separated addresses that getImgList splits. Changing this after a getImgList call has
     * filled the list does not refresh that list.
     */
    private String AttachmentUrl;
    /**
     * Latitude and Longitude are doubles that read as 0.0 until set, so an unset position cannot
     * be told apart from a real point at 0.0, 0.0.
     */
    private double Latitude;
    private double Longitude;
    private String AssignTime;
    private String AssignerId;
    private String AssignerName;
    private String AssignerPhone;
    private String ProcessorId;
    private String Processor;
    private String ProcessorPhone;
    private String ReceiveTime;
    private String RealReceiverId;
    private String RealReceiver;
    /**
     * Flags read as false until a setter runs; IsReceived and IsRealProcessed are fields separate
     * from IsProcessed.
     */
    private boolean IsReceived;
    private boolean IsRealProcessed;
    private String ProcessDue;
    private String ProcessTime;
    /**
     * ProcessorId and Processor sit beside RealProcessorId and RealProcessor, and ReceiverId and
     * Receiver beside RealReceiverId and RealReceiver; each is its own field, with no link or
     * fallback between them.
     */
    private String RealProcessorId;
    private String RealProcessor;
    private String ReceiverId;
    private String Receiver;
    private boolean IsProcessed;
    /**
     * RealAssetsId and RealAssetsName are stored apart from AssetsId and AssetsName, and neither
     * pair fills in the other.
     */
    private String RealAssetsId;
    private String RealAssetsName;
    private String Reason;
    private String Statement;
    private String Situation;
    /**
     * Status is an int code and StatusName its text, each set on its own.
     */
    private int Status;
    private String StatusName;

    /**
     * Cache filled by getImgList. It starts empty and is changed only by getImgList and by callers
     * holding the list it returns.
     */
    private List<String> mImgList=new ArrayList<>();

    /**
     * Fills mImgList only while it is empty and the attachment string is non-empty, so the split
     * happens once per filling. For example, "a.jpg,b.jpg" gives [a.jpg, b.jpg], and a second call
     * returns those same two items without splitting again.
     */
    public List<String> getImgList() {
       if(mImgList.size()<=0&&getAttachmentUrl().length()!=0){
           // String.split drops trailing empty pieces, so "a.jpg,b.jpg," still gives two entries,
           // while "a.jpg,,b.jpg" gives three with an empty one in the middle.
           String[]urlList=getAttachmentUrl().split(",");
           for(int i=0;i<urlList.length;i++){
               mImgList.add(urlList[i]);
           }
           // The internal list itself is returned, not a copy, so a caller that clears it makes
           // the next call split AttachmentUrl again.
           return mImgList;
       }else{
           // Reached when the list already holds items or the string is empty; with an empty
           // string the result is the empty list.
           return mImgList;
       }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getReportTime() {
        return ReportTime;
    }

    public void setReportTime(String reportTime) {
        ReportTime = reportTime;
    }

    public String getReportTenantId() {
        return ReportTenantId;
    }

    public void setReportTenantId(String reportTenantId) {
        ReportTenantId = reportTenantId;
    }

    public String getReportTenantName() {
        return ReportTenantName;
    }

    public void setReportTenantName(String reportTenantName) {
        ReportTenantName = reportTenantName;
    }

    public String getReporterId() {
        return ReporterId;
    }

    public void setReporterId(String reporterId) {
        ReporterId = reporterId;
    }

    public String getReporter() {
        return Reporter;
    }

    public void setReporter(String reporter) {
        Reporter = reporter;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String rankName) {
        RankName = rankName;
    }

    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String tenantId) {
        TenantId = tenantId;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getAssetsId() {
        return AssetsId;
    }

    public void setAssetsId(String assetsId) {
        AssetsId = assetsId;
    }

    public String getAssetsName() {
        return AssetsName;
    }

    public void setAssetsName(String assetsName) {
        AssetsName = assetsName;
    }

    public String getDetecter() {
        return Detecter;
    }

    public void setDetecter(String detecter) {
        Detecter = detecter;
    }

    public String getDetectTime() {
        return DetectTime;
    }

    public void setDetectTime(String detectTime) {
        DetectTime = detectTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getAttachmentKey() {
        return AttachmentKey;
    }

    public void setAttachmentKey(String attachmentKey) {
        AttachmentKey = attachmentKey;
    }

    public String getAttachmentUrl() {
        return AttachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        AttachmentUrl = attachmentUrl;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getAssignTime() {
        return AssignTime;
    }

    public void setAssignTime(String assignTime) {
        AssignTime = assignTime;
    }

    public String getAssignerId() {
        return AssignerId;
    }

    public void setAssignerId(String assignerId) {
        AssignerId = assignerId;
    }

    public String getAssignerName() {
        return AssignerName;
    }

    public void setAssignerName(String assignerName) {
        AssignerName = assignerName;
    }

    public String getAssignerPhone() {
        return AssignerPhone;
    }

    public void setAssignerPhone(String assignerPhone) {
        AssignerPhone = assignerPhone;
    }

    public String getProcessorId() {
        return ProcessorId;
    }

    public void setProcessorId(String processorId) {
        ProcessorId = processorId;
    }

    public String getProcessor() {
        return Processor;
    }

    public void setProcessor(String processor) {
        Processor = processor;
    }

    public String getProcessDue() {
        return ProcessDue;
    }

    public void setProcessDue(String processDue) {
        ProcessDue = processDue;
    }

    public String getProcessorPhone() {
        return ProcessorPhone;
    }

    public void setProcessorPhone(String processorPhone) {
        ProcessorPhone = processorPhone;
    }

    public String getProcessTime() {
        return ProcessTime;
    }

    public void setProcessTime(String processTime) {
        ProcessTime = processTime;
    }

    public String getRealProcessorId() {
        return RealProcessorId;
    }

    public void setRealProcessorId(String realProcessorId) {
        RealProcessorId = realProcessorId;
    }

    public String getRealProcessor() {
        return RealProcessor;
    }

    public void setRealProcessor(String realProcessor) {
        RealProcessor = realProcessor;
    }

    public String getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(String receiverId) {
        ReceiverId = receiverId;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    /**
     * Boolean getter named with the is prefix in front of the field name, so bean conventions pair
     * isIsProcessed with setIsProcessed as one property.
     */
    public boolean isIsProcessed() {
        return IsProcessed;
    }

    public void setIsProcessed(boolean isProcessed) {
        IsProcessed = isProcessed;
    }

    public String getRealAssetsId() {
        return RealAssetsId;
    }

    public void setRealAssetsId(String realAssetsId) {
        RealAssetsId = realAssetsId;
    }

    public String getRealAssetsName() {
        return RealAssetsName;
    }

    public void setRealAssetsName(String realAssetsName) {
        RealAssetsName = realAssetsName;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getStatement() {
        return Statement;
    }

    public void setStatement(String statement) {
        Statement = statement;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    public String getRealReceiverId() {
        return RealReceiverId;
    }

    public void setRealReceiverId(String realReceiverId) {
        RealReceiverId = realReceiverId;
    }

    public String getRealReceiver() {
        return RealReceiver;
    }

    public void setRealReceiver(String realReceiver) {
        RealReceiver = realReceiver;
    }

    public boolean isIsReceived() {
        return IsReceived;
    }

    public void setIsReceived(boolean isReceived) {
        IsReceived = isReceived;
    }

    public boolean isIsRealProcessed() {
        return IsRealProcessed;
    }

    public void setIsRealProcessed(boolean isRealProcessed) {
        IsRealProcessed = isRealProcessed;
    }

    public String getSituation() {
        return Situation;
    }

    public void setSituation(String situation) {
        Situation = situation;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }
}
