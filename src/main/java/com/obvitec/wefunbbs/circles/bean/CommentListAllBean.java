/*
 * Holds a flat set of string fields, one long timestamp and a list of nested SonCommentList
 * entries. Each private field is reached through a getter and setter that store or return the
 * value as given. No method validates, converts or defaults anything, so a field never set stays
 * null, or 0 for the long. Both the outer class and SonCommentList implement Serializable, so a
 * whole instance with its nested entries can go through Java serialization as long as the list
 * object put in son_comment_list is itself serializable.
 */
package com.obvitec.wefunbbs.circles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer record; its nested entries live in son_comment_list, and nothing here links an entry back
 * to this object or checks that their ids match.
 */
public class CommentListAllBean implements Serializable {

    private String c_id;
    private String by_id;
    private String c_parent_id;
    private String c_desc;
    /**
     * Kept as a long, unlike create_time below, which is a String, so the two timestamps are read
     * and written through different types and are never converted into each other.
     */
    private long c_create_time;
    private String c_resource_url;
    private String u_id;
    private String by_type;
    private String by_uid;
    private String u_name;
    private String head_url;
    private String p_id;
    private String title;
    private String desc;
    /**
     * The three counters are stored as strings; any arithmetic on them needs the caller to parse
     * them first, and a null or non-numeric value is passed through untouched.
     */
    private String like_num;
    private String browse_num;
    private String comment_num;
    private String status;
    private String create_time;
    private String location;
    private String resource_url;
    private String topic_json;
    private String group_parent_id;
    private String group_son_id;
    private String u_location;
    /**
     * like_status and attention_status are plain strings; this class defines no set of allowed
     * values and compares them to nothing.
     */
    private String like_status;
    private String attention_status;
    /**
     * Holds the nested entries; it is null until set, so readers must handle null as well as an
     * empty list.
     */
    private List<SonCommentList> son_comment_list;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getBy_id() {
        return by_id;
    }

    public void setBy_id(String by_id) {
        this.by_id = by_id;
    }

    public String getC_parent_id() {
        return c_parent_id;
    }

    public void setC_parent_id(String c_parent_id) {
        this.c_parent_id = c_parent_id;
    }

    public String getC_desc() {
        return c_desc;
    }

    public void setC_desc(String c_desc) {
        this.c_desc = c_desc;
    }

    public long getC_create_time() {
        return c_create_time;
    }

    public void setC_create_time(long c_create_time) {
        this.c_create_time = c_create_time;
    }

    public String getC_resource_url() {
        return c_resource_url;
    }

    public void setC_resource_url(String c_resource_url) {
        this.c_resource_url = c_resource_url;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getBy_type() {
        return by_type;
    }

    public void setBy_type(String by_type) {
        this.by_type = by_type;
    }

    public String getBy_uid() {
        return by_uid;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getTopic_json() {
        return topic_json;
    }

    public void setTopic_json(String topic_json) {
        this.topic_json = topic_json;
    }

    public String getGroup_parent_id() {
        return group_parent_id;
    }

    public void setGroup_parent_id(String group_parent_id) {
        this.group_parent_id = group_parent_id;
    }

    public String getGroup_son_id() {
        return group_son_id;
    }

    public void setGroup_son_id(String group_son_id) {
        this.group_son_id = group_son_id;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getAttention_status() {
        return attention_status;
    }

    public void setAttention_status(String attention_status) {
        this.attention_status = attention_status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned reference
     * show up in this object.
     */
    public List<SonCommentList> getSon_comment_list() {
        return son_comment_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here; passing null clears the nested entries.
     */
    public void setSon_comment_list(List<SonCommentList> son_comment_list) {
        this.son_comment_list = son_comment_list;
    }

    public String getU_location() {
        return u_location;
    }

    public void setU_location(String u_location) {
        this.u_location = u_location;
    }


    /**
     * Static, so entries can be built on their own without an outer CommentListAllBean, and
     * serializing one does not pull in an outer instance; it must stay Serializable, or
     * serializing an outer object whose list holds entries fails with NotSerializableException.
     */
    public static class SonCommentList implements Serializable {

        private String c_id;
        private String by_id;
        private String c_desc;
        /**
         * Like the outer c_create_time this is a long, and it reads 0 when never set.
         */
        private long c_create_time;
        private String u_id;
        private String by_uid;
        private String u_name;
        private String head_url;
        /**
         * by_u_id, by_uname and by_name are separate fields with their own accessors; none is
         * derived from by_uid or u_name, so each must be set on its own.
         */
        private String by_u_id;
        private String by_uname;
        private String by_name;

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;

        }

        public String getU_name() {
            return u_name;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public String getC_desc() {
            return c_desc;
        }

        public void setC_desc(String c_desc) {
            this.c_desc = c_desc;
        }

        public String getBy_name() {
            return by_name;
        }

        public void setBy_name(String by_name) {
            this.by_name = by_name;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getBy_uid() {
            return by_uid;
        }

        public void setBy_uid(String by_uid) {
            this.by_uid = by_uid;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getBy_uname() {
            return by_uname;
        }

        public void setBy_uname(String by_uname) {
            this.by_uname = by_uname;
        }

        public String getBy_u_id() {
            return by_u_id;
        }

        public void setBy_u_id(String by_u_id) {
            this.by_u_id = by_u_id;
        }

        public String getBy_id() {
            return by_id;
        }

        public void setBy_id(String by_id) {
            this.by_id = by_id;
        }

        public long getC_create_time() {
            return c_create_time;
        }

        public void setC_create_time(long c_create_time) {
            this.c_create_time = c_create_time;
        }
    }
}
