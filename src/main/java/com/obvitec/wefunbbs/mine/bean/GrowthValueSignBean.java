package com.obvitec.wefunbbs.mine.bean;

/**
 * 成长值签到结果 (/growth/add): the growth value gained.
 */
public class GrowthValueSignBean {
    private String num;

    public String getNum() {
        return num;
    }
}
