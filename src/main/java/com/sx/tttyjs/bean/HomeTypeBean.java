package com.sx.tttyjs.bean;

import java.util.List;

/**
 * Bundles four option lists, shops, objectives, course types and time entries, each made of its
 * own nested item type. Every item carries a selected flag that starts false and changes only
 * through setSelected, so the choice a user makes lives on the item objects inside these lists.
 * Each list stays null until set.
 */
public class HomeTypeBean {
    /**
     * Returns and stores the list reference itself, so toggling selected on an element is seen by
     * everyone who holds this bean.
     */
    private List<ShopListBean> shopList;
    private List<CourseObjectiveListBean> courseObjectiveList;
    private List<CourseTypeListBean> courseTypeList;
    private List<DataBean> dataList;

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public List<CourseObjectiveListBean> getCourseObjectiveList() {
        return courseObjectiveList;
    }

    public void setCourseObjectiveList(List<CourseObjectiveListBean> courseObjectiveList) {
        this.courseObjectiveList = courseObjectiveList;
    }

    public List<CourseTypeListBean> getCourseTypeList() {
        return courseTypeList;
    }

    public void setCourseTypeList(List<CourseTypeListBean> courseTypeList) {
        this.courseTypeList = courseTypeList;
    }

    public List<DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * The nested classes are static, so they can be built without an outer HomeTypeBean instance,
     * as reflective mappers require.
     */
    public static class ShopListBean {
        /**
         * The shop id is an int here, but a String in HomeListBean.
         */
        private int shopId;
        private String shopName;
        /**
         * The selected flag defaults to false, so a fresh item is always unselected.
         */
        private boolean selected;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * An objective option with an int id, a name and its own selection flag.
     */
    public static class CourseObjectiveListBean {
        private int objectiveId;
        private String objectiveName;
        /**
         * Each item has its own flag, so nothing here keeps the choice to a single item; allowing
         * several selected items or only one is left to the callers.
         */
        private boolean selected;

        public int getObjectiveId() {
            return objectiveId;
        }

        public void setObjectiveId(int objectiveId) {
            this.objectiveId = objectiveId;
        }

        public String getObjectiveName() {
            return objectiveName;
        }

        public void setObjectiveName(String objectiveName) {
            this.objectiveName = objectiveName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A course type option with the same id, name and selected layout as the other nested items.
     */
    public static class CourseTypeListBean {
        private int typeId;
        private String typeName;
        private boolean selected;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A time option that has no id: a shop name and a time string, plus the selection flag.
     */
    public static class DataBean {
        private String shopName;
        /**
         * The time stays as unparsed text.
         */
        private String time;
        private boolean selected;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
