package com.cydara.http;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务线：按 mark 从 ServicePath 取一组基础地址（6 增值服务器，1~5 门铃/api 服务器，其余设备云），
 * 逐个提供给 HttpMethods。
 */
public class ServiceHub {

    private final int mark;
    private final String language;
    private int index;

    public ServiceHub(int mark, String language) {
        this(mark, language, 0, 0);
    }

    public ServiceHub(int mark, String language, int osType, int versionSource) {
        this.mark = mark;
        this.language = language;
    }

    /**
     * The line's addresses as ServicePath holds them now, so a list set after the hub was made
     * counts too.
     */
    private List<String> paths() {
        ServicePath servicePath = ServicePath.getInstance();
        List<String> links;
        if (mark == 6) {
            links = servicePath.getVasSrvice();
        } else if (mark >= 1 && mark <= 5) {
            links = servicePath.getDoorbellService();
        } else {
            links = servicePath.getCloud_links_Service();
        }
        return links == null ? new ArrayList<String>() : links;
    }

    public int getMark() {
        return mark;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * The path in use, until switchPath moves past it. Null once every path has failed; the next
     * call then starts again from the first path.
     */
    public String getNextPath() {
        List<String> paths = paths();
        if (index >= paths.size()) {
            index = 0;
            return null;
        }
        return paths.get(index);
    }

    /**
     * The path in use failed: the next getNextPath gives the following one.
     */
    public void switchPath() {
        index++;
    }
}
