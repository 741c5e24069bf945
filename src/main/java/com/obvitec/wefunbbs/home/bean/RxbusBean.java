package com.obvitec.wefunbbs.home.bean;

/**
 * The search text that AggregateSearchActivity posts on RxBus to its pages.
 */
public class RxbusBean {
    private String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
