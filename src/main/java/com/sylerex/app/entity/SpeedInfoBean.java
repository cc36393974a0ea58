/*
 * Pairs a display name with a float value; it is a plain mutable holder with no checks on either
 * field.
 */
package com.sylerex.app.entity;

public class SpeedInfoBean {
    private String speedName;
    private float speedContent;

    /**
     * Stores both arguments as given; a null name or negative value is accepted.
     */
    public SpeedInfoBean(String speedName, float speedContent) {
        this.speedName = speedName;
        this.speedContent = speedContent;
    }

    public String getSpeedName() {
        return speedName;
    }

    public void setSpeedName(String speedName) {
        this.speedName = speedName;
    }

    public float getSpeedContent() {
        return speedContent;
    }

    public void setSpeedContent(float speedContent) {
        this.speedContent = speedContent;
    }
}
