package com.obvitec.wefunbbs.home.bean;

import java.io.Serializable;

/**
 * 话题 (/topic/list). selected is kept on the device only, for the topic picker.
 */
public class LabelBean implements Serializable {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
