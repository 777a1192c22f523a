/*
 * Holds one feedback entry and its reply as plain fields. getImgList splits the comma-separated
 * Url into mImgList on first use and returns that stored list on later calls, while the other
 * accessors just read or write one field.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackBean {

    private String Name;
    private String Content;
    private String CreateTime;
    private String ReplyUserName;
    private String ReplyContent;
    private String ReplyTime;
    private String Url;
    private boolean IsReply;

    /**
     * Filled once by getImgList and handed out directly, so edits made by callers stay in the
     * bean, and a later setUrl does not refresh it.
     */
    private List<String> mImgList=new ArrayList<>();

    public List<String> getImgList() {
        // Splits only while the cache is empty and Url is non-empty. For example, "x.png,y.png"
        // yields two entries, while an empty Url leaves the list empty.
        if(mImgList.size()<=0&&getUrl().length()!=0){
            String[]urlList=getUrl().split(",");
            for(int i=0;i<urlList.length;i++){
                mImgList.add(urlList[i]);
            }
            // Returns the internal list, not a copy.
            return mImgList;
        }else{
            return mImgList;
        }
    }
    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Object getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String ReplyUserName) {
        this.ReplyUserName = ReplyUserName;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String ReplyContent) {
        this.ReplyContent = ReplyContent;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String ReplyTime) {
        this.ReplyTime = ReplyTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    /**
     * Reads as false until setIsReply runs.
     */
    public boolean isIsReply() {
        return IsReply;
    }

    public void setIsReply(boolean IsReply) {
        this.IsReply = IsReply;
    }
}
