/*
 * Read-only id and name pair; both stay null unless filled externally.
 */
package com.sylator.xhouse.iot.entity;

public class RfRCModelVo {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
