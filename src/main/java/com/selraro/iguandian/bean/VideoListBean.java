/*
 * One named camera group and its cameras, each with an id and display text. Unlike the equipment
 * tree, getChilds returns the list as parsed, so it may be null.
 */
package com.selraro.iguandian.bean;

import java.util.List;

/**
 * 一组监控摄像头
 */
public class VideoListBean {
    private String Text;
    private List<ChildsBean> Childs;

    public String getText() {
        return Text;
    }

    public List<ChildsBean> getChilds() {
        return Childs;
    }

    public static class ChildsBean {
        private String Id;
        private String Text;

        public String getId() {
            return Id;
        }

        public String getText() {
            return Text;
        }
    }
}
