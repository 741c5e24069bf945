package com.obvitec.wefunbbs.circles.bean;

import java.io.Serializable;

/**
 * 圈子置顶帖子.
 */
public class PostTopList implements Serializable {
    private String p_id;
    private String title;
    private String u_id;

    public String getP_id() {
        return p_id;
    }

    public String getTitle() {
        return title;
    }

    public String getU_id() {
        return u_id;
    }
}
