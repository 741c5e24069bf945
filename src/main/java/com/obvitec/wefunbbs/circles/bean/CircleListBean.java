package com.obvitec.wefunbbs.circles.bean;

import java.util.List;

/**
 * 圈子分类 (/group/level): its circles in group_data, each with its sub-circles in son_data; parent_id
 * 0 marks a top-level circle.
 */
public class CircleListBean {
    private String type_name;
    private List<GroupDataDTO> group_data;

    public String getType_name() {
        return type_name;
    }

    public List<GroupDataDTO> getGroup_data() {
        return group_data;
    }

    public void setGroup_data(List<GroupDataDTO> group_data) {
        this.group_data = group_data;
    }

    public static class GroupDataDTO {
        private Integer parent_id;
        private String g_id;
        private String name;
        private String head_url;
        private int hot;
        private List<CirclesListBean> son_data;

        public Integer getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public List<CirclesListBean> getSon_data() {
            return son_data;
        }
    }
}
