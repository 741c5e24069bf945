package com.obvitec.wefunbbs.circles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子 (/group/list; num is the member count). Rows of /userGroup/list carry g_name, g_head_url and
 * g_hot instead. ug_status "1" and ug_id: the viewer has joined it.
 */
public class CirclesListBean implements Serializable {
    private String g_id;
    private String name;
    private String head_url;
    private int hot;
    private String num;
    private String ug_status;
    private String ug_id;
    private List<PostTopList> post_top_list;
    private String g_name;
    private String g_head_url;
    private int g_hot;

    public String getG_id() {
        return g_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getHot() {
        return hot;
    }

    public String getNum() {
        return num;
    }

    public String getUg_status() {
        return ug_status;
    }

    public void setUg_status(String ug_status) {
        this.ug_status = ug_status;
    }

    public String getUg_id() {
        return ug_id;
    }

    public void setUg_id(String ug_id) {
        this.ug_id = ug_id;
    }

    public List<PostTopList> getPost_top_list() {
        return post_top_list;
    }

    public String getG_name() {
        return g_name;
    }

    public String getG_head_url() {
        return g_head_url;
    }

    public int getG_hot() {
        return g_hot;
    }
}
