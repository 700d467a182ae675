/*
 * Bundles a camera Contact with its IP address, its initial password and its current visitor
 * password so they travel together as one Serializable object.
 */
package com.sylator.xhouse.iot.entity;

import com.sylator.xhouse.iot.camera.Contact;

import java.io.Serializable;

/**
 * Serializing this object also serializes contact, so Contact must itself be Serializable or
 * writing the object fails.
 */
public class CameraQrCodeBean implements Serializable {
    //摄像机
    public Contact contact;
    //ip
    public String ipAddress;
    //初始账户密码
    public String initPwd;
    //当前账户密码
    public String visitorUserPwd;

    public CameraQrCodeBean(Contact contact, String ipAddress, String initPwd, String visitorUserPwd) {
        this.contact = contact;
        this.ipAddress = ipAddress;
        this.initPwd = initPwd;
        this.visitorUserPwd = visitorUserPwd;
    }
}
