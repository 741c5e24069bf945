package com.obvitec.wefunbbs.home.bean;

/**
 * A topic chosen for a post, sent in the post's topic list.
 */
public class LabelSelectBean {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
