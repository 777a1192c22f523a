/*
 * Parsed model of a three-level equipment tree under one unit, where each node has an id, text and
 * child list. Every getChilds replaces a missing list with an empty one, so callers can iterate
 * any level without null checks. The leaf level has no children.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位的设备树：配电室 → 屏柜 → 间隔。getChilds() 不返回 null。
 */
public class GetEquiPmentListBean {
    private String Id;
    private String Text;
    private List<ChildsBean> Childs;

    public String getId() {
        return Id;
    }

    public List<ChildsBean> getChilds() {
        // Creates and stores an empty list the first time the field is found null. Later calls,
        // and anything added to the list, share that same list.
        if (Childs == null) Childs = new ArrayList<>();
        return Childs;
    }

    /** 配电室 */
    public static class ChildsBean {
        private String Id;
        private String Text;
        private List<ChildsBeanX> Childs;

        public String getId() {
            return Id;
        }

        public String getText() {
            return Text;
        }

        public List<ChildsBeanX> getChilds() {
            // Same lazy empty list as the top level, for the second level.
            if (Childs == null) Childs = new ArrayList<>();
            return Childs;
        }
    }

    /** 屏柜 */
    public static class ChildsBeanX {
        private String Id;
        private String Text;
        private List<ChildsBeanXX> Childs;

        public String getId() {
            return Id;
        }

        public String getText() {
            return Text;
        }

        public List<ChildsBeanXX> getChilds() {
            // Same lazy empty list, for the third level's parent.
            if (Childs == null) Childs = new ArrayList<>();
            return Childs;
        }
    }

    /** 间隔 */
    public static class ChildsBeanXX {
        /**
         * Leaf node: it has only an id and text, with no child list.
         */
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
