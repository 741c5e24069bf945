/*
 * Carries the fields of a new-post submission: title and description, the parent and child circle
 * ids, a resource URL string, a place name, the selected topics, device and login fields, and
 * reminder data. Every field is private with a plain getter and setter. Nothing is validated, so
 * unset fields stay null.
 */
package com.obvitec.wefunbbs.home.json;

import com.obvitec.wefunbbs.home.bean.LabelSelectBean;

import java.util.List;

/**
 * 发帖提交json
 */
public class IssuePostJson {
    private String login_type;// 登录类型

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    private String title;//发布标题
    private String desc;//发布描述
    private String group_parent_id;//发布父圈子ID
    private String group_son;//发布子圈ID
    private String resource_url;//发帖资源URL
    private String location;//发帖地名
    /**
     * topic holds LabelSelectBean objects rather than ids. setTopic stores the caller's list
     * reference, so later changes to that list show up here.
     */
    private List<LabelSelectBean> topic;//话题
    private String UDID_type;//设备类型
    private String UDID;//设备唯一码
    private String remind_type;//提醒类型
    /**
     * remind_json is a String, unlike topic, so the reminded users must already be encoded as JSON
     * text before setRemind_json is called.
     */
    private String remind_json;//提醒人的json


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

    public String getGroup_parent_id() {
        return group_parent_id;
    }

    public void setGroup_parent_id(String group_parent_id) {
        this.group_parent_id = group_parent_id;
    }

    public String getGroup_son() {
        return group_son;
    }

    public void setGroup_son(String group_son) {
        this.group_son = group_son;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<LabelSelectBean> getTopic() {
        return topic;
    }

    public void setTopic(List<LabelSelectBean> topic) {
        this.topic = topic;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getUDID_type() {
        return UDID_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public String getRemind_type() {
        return remind_type;
    }

    public void setRemind_type(String remind_type) {
        this.remind_type = remind_type;
    }

    public String getRemind_json() {
        return remind_json;
    }

    public void setRemind_json(String remind_json) {
        this.remind_json = remind_json;
    }
}
