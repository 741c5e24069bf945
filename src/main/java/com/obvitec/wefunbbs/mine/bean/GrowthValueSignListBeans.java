/*
 * A mutable holder for one entry of a growth-value sign-in list: a day, a status and a date, the
 * growth record fields, and two extra strings, all read and written through plain getters and
 * setters. Every field is a reference type, so each stays null until its setter runs.
 */
package com.obvitec.wefunbbs.mine.bean;

public class GrowthValueSignListBeans {

    private String day;
    /**
     * Boxed, so unboxing it into an int before setStatus has run throws NullPointerException.
     */
    private Integer status;
    private String date;
    /**
     * The growth_ fields share names with GrowthValueSignRecordBean, but here the id, user, type
     * and count are Integer, while that class keeps them as String.
     */
    private Integer growth_id;
    private Integer u_id;
    private Integer growth_type;
    private String growth_date;
    /**
     * Kept as a String even though growth_count is an Integer, so code doing arithmetic on it must
     * parse it first.
     */
    private String growth_num;
    private Integer growth_count;
    private String growth_create_time;
    private String growth_update_time;
    /**
     * originalDate and type are held alongside the rest but are left out of the toString output.
     */
    private String originalDate;
    private String type;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getGrowth_id() {
        return growth_id;
    }

    public void setGrowth_id(Integer growth_id) {
        this.growth_id = growth_id;
    }

    public Integer getU_id() {
        return u_id;
    }

    public void setU_id(Integer u_id) {
        this.u_id = u_id;
    }

    public Integer getGrowth_type() {
        return growth_type;
    }

    public void setGrowth_type(Integer growth_type) {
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

    public Integer getGrowth_count() {
        return growth_count;
    }

    public void setGrowth_count(Integer growth_count) {
        this.growth_count = growth_count;
    }

    public String getGrowth_create_time() {
        return growth_create_time;
    }

    public void setGrowth_create_time(String growth_create_time) {
        this.growth_create_time = growth_create_time;
    }

    public String getGrowth_update_time() {
        return growth_update_time;
    }

    public void setGrowth_update_time(String growth_update_time) {
        this.growth_update_time = growth_update_time;
    }

    @Override
    public String toString() {
        // The output begins with the label GrowthValueSignBeans rather than this class's name, so
        // log searches must use that label; null fields print as the word null.
        return "GrowthValueSignBeans{" +
                "day='" + day + '\'' +
                ", status=" + status +
                ", date='" + date + '\'' +
                ", growth_id=" + growth_id +
                ", u_id=" + u_id +
                ", growth_type=" + growth_type +
                ", growth_date='" + growth_date + '\'' +
                ", growth_num='" + growth_num + '\'' +
                ", growth_count=" + growth_count +
                ", growth_create_time='" + growth_create_time + '\'' +
                ", growth_update_time='" + growth_update_time + '\'' +
                '}';
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginalDate() {
        return originalDate;
    }

    public void setOriginalDate(String originalDate) {
        this.originalDate = originalDate;
    }
}
