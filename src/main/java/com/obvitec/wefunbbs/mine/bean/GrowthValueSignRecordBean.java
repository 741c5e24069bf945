/*
 * A mutable holder for one growth record, read and written through getters and setters. Every
 * field is a String except the update time, which is a primitive long.
 */
package com.obvitec.wefunbbs.mine.bean;

public class GrowthValueSignRecordBean {

    /**
     * Ids, type and count are Strings here, so numeric comparisons need parsing first, and these
     * fields stay null until set.
     */
    private String growth_id;
    private String u_id;
    private String growth_type;
    private String growth_date;
    private String growth_num;
    private String growth_count;
    private String growth_create_time;
    /**
     * A primitive long, so an unset record reports 0 rather than null, and callers cannot tell an
     * unset time from a real zero.
     */
    private long growth_update_time;

    public String getGrowth_id() {
        return growth_id;
    }

    public void setGrowth_id(String growth_id) {
        this.growth_id = growth_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getGrowth_type() {
        return growth_type;
    }

    public void setGrowth_type(String growth_type) {
        this.growth_type = growth_type;
    }

    public String getGrowth_date() {
        return growth_date;
    }

    public void setGrowth_date(String growth_date) {
        this.growth_date = growth_date;
    }

    public String getGrowth_num() {
        return growth_num;
    }

    public void setGrowth_num(String growth_num) {
        this.growth_num = growth_num;
    }

    public String getGrowth_count() {
        return growth_count;
    }

    public void setGrowth_count(String growth_count) {
        this.growth_count = growth_count;
    }

    public String getGrowth_create_time() {
        return growth_create_time;
    }

    public void setGrowth_create_time(String growth_create_time) {
        this.growth_create_time = growth_create_time;
    }

    public long getGrowth_update_time() {
        return growth_update_time;
    }

    public void setGrowth_update_time(long growth_update_time) {
        this.growth_update_time = growth_update_time;
    }
}
