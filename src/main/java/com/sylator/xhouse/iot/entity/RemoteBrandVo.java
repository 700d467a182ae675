/*
 * Read-only holder for a remote brand record. No method assigns a field, so every getter,
 * including the Integer counts and isDial, returns null until the fields are filled from outside
 * these methods.
 */
package com.sylator.xhouse.iot.entity;

public class RemoteBrandVo {
    private Long id;
    private String name;
    private String logo;
    private String frequency;
    private Integer stateCount;
    private Integer switchCount;
    private Integer isDial;

    public String getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsDial() {
        return isDial;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public Integer getStateCount() {
        return stateCount;
    }

    public Integer getSwitchCount() {
        return switchCount;
    }
}
