package com.obvitec.wefunbbs.home.bean;

/**
 * 点赞结果 (/like/add): the id of the new like.
 */
public class LikeBean {
    private String l_id;

    public String getL_id() {
        return l_id;
    }
}
