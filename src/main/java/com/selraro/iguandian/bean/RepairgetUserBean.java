/*
 * Groups ChildsBean entries under an Initials key. Each entry has an id, a name, an open flag and
 * a list of EmployeesBean people, and each person has two id/name pairs and a phone number. The
 * Childs and Employees getters return the stored list as is, so they yield null until set, unlike
 * the lazy list in TenantBean.
 */
package com.selraro.iguandian.bean;

import java.util.List;

public class RepairgetUserBean {

    private String Initials;
    private List<ChildsBean> Childs;

    public String getInitials() {
        return Initials;
    }

    public void setInitials(String Initials) {
        this.Initials = Initials;
    }

    /**
     * No lazy default here, so callers must handle null before iterating.
     */
    public List<ChildsBean> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChildsBean> Childs) {
        this.Childs = Childs;
    }

    public static class ChildsBean {

        // 记录是否被打开
        private boolean mIsOpen;

        private String Id;
        private String Name;
        private List<EmployeesBean> Employees;


        /**
         * mIsOpen starts false and is changed only through setOpen; no other field is derived from
         * it.
         */
        public boolean isOpen() {
            return mIsOpen;
        }

        public void setOpen(boolean open) {
            mIsOpen = open;
        }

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

        /**
         * Returns the stored list or null; adding to a non-null result changes this bean's list.
         */
        public List<EmployeesBean> getEmployees() {
            return Employees;
        }

        public void setEmployees(List<EmployeesBean> Employees) {
            this.Employees = Employees;
        }

        public static class EmployeesBean {

            /**
             * tId and tName are kept apart from Id and Name; nothing here copies one pair into the
             * other.
             */
            private String tId;
            private String tName;
            private String Id;
            private String Name;
            private String PhoneNo;

            /**
             * The accessors for tId and tName are named gettId, settId, gettName and settName,
             * keeping the field's lower-case t after get or set.
             */
            public String gettId() {
                return tId;
            }

            public void settId(String tId) {
                this.tId = tId;
            }

            public String gettName() {
                return tName;
            }

            public void settName(String tName) {
                this.tName = tName;
            }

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

            public String getPhoneNo() {
                return PhoneNo;
            }

            public void setPhoneNo(String PhoneNo) {
                this.PhoneNo = PhoneNo;
            }
        }
    }
}
