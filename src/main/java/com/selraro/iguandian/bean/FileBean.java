/*
 * Holds an attachment key with its list of file URL entries, and its getters never hand back null.
 * A null key or URL reads as an empty string, and a null list is replaced by a new empty list that
 * is stored in the field.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

public class FileBean {

    private String AttachmentKey;
    private List<FileUrlsBean> FileUrls;

    public String getAttachmentKey() {
        return AttachmentKey==null?"":AttachmentKey;
    }

    public void setAttachmentKey(String AttachmentKey) {
        this.AttachmentKey = AttachmentKey;
    }

    public List<FileUrlsBean> getFileUrls() {
        // The new list is kept, so items a caller adds to it stay in the bean.
        if (FileUrls==null){
            FileUrls=new ArrayList<>();
        }
        return FileUrls;
    }

    public void setFileUrls(List<FileUrlsBean> FileUrls) {
        this.FileUrls = FileUrls;
    }

    public static class FileUrlsBean {
        /**
         * Url :
         */

        private String Url;

        public String getUrl() {
            return Url==null?"":Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
