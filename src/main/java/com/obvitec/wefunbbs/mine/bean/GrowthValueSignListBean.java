package com.obvitec.wefunbbs.mine.bean;

/**
 * A day of the week's sign-in card: a GrowthValueSignListBeans entry (day, date, status 1 signed or
 * 2 not) with the reward shown on it.
 */
public class GrowthValueSignListBean extends GrowthValueSignListBeans {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setIsSign(boolean isSign) {
        setStatus(isSign ? 1 : 2);
    }
}
