/*
 * Read-only brand, email and phone for a camera account; no field has a setter.
 */
package com.sylator.xhouse.iot.entity;

public class CameraUserInfoVo {
    private String brand;
    private String email;
    private String phone;

    public String getBrand() {
        return brand;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
