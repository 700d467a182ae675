/*
 * Keeps the three address lists in one lazily created instance. Each setter replaces a list
 * reference, and each getter returns that same list object, so a caller who edits a returned list
 * changes what every later reader sees. ServiceHub copies the list when it is built, so a later
 * change here doesn't reach a hub that already exists.
 */
package com.cydara.http;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址列表：设备云、增值服务器、门铃（api）服务器。各列表由 HttpSender/HttpRegistrant 设定，
 * ServiceHub 按业务线从中取基础地址。
 */
public class ServicePath {

    /**
     * Every path of the value-added (VAS) server contains this; HttpSender adds the VAS token to
     * such requests.
     */
    public static final String VAS_BASEPATH = "/vas/";

    /**
     * The lists start empty, so readers get an empty list until a setter runs; after a setter is
     * given null the getter returns null, which ServiceHub treats as empty.
     */
    private List<String> cloud_links_Service = new ArrayList<>();
    private List<String> vasSrvice = new ArrayList<>();
    private List<String> doorbellService = new ArrayList<>();

    public static ServicePath getInstance() {
        return ServicePathHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so creation is lazy and
     * thread-safe without locking.
     */
    public static class ServicePathHolder {
        private static final ServicePath INSTANCE = new ServicePath();

        private ServicePathHolder() {
        }
    }

    public List<String> getCloud_links_Service() {
        return cloud_links_Service;
    }

    public void setCloud_links_Service(List<String> cloud_links_Service) {
        this.cloud_links_Service = cloud_links_Service;
    }

    public List<String> getVasSrvice() {
        return vasSrvice;
    }

    public void setVasSrvice(List<String> vasSrvice) {
        this.vasSrvice = vasSrvice;
    }

    public List<String> getDoorbellService() {
        return doorbellService;
    }

    public void setDoorbellService(List<String> doorbellService) {
        this.doorbellService = doorbellService;
    }
}
