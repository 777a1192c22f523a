/*
 * Groups ChildsBean entries, each an id and a name, under an Initials key.
 */
package com.selraro.iguandian.bean;

import java.util.ArrayList;
import java.util.List;

public class TenantBean {

    private String Initials;
    private List<ChildsBean> Childs;

    public String getInitials() {
        return Initials;
    }

    public void setInitials(String Initials) {
        this.Initials = Initials;
    }

    public List<ChildsBean> getChilds() {
        // Creates and stores an empty list when none is set, so the result is never null and
        // additions go into this bean's list.
        if(Childs==null)
            Childs=new ArrayList<>();
        return Childs;
    }

    public void setChilds(List<ChildsBean> Childs) {
        this.Childs = Childs;
    }

    public static class ChildsBean {

        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
