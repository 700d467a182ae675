/*
 * Mutable record of an index, a URL and a timeUs value; the empty constructor leaves them zero and
 * null.
 */
package app.decoder;

import java.net.URL;

public final class UrlRecord {
    public int index;
    public Object url;
    public long timeUs;

    public UrlRecord(int i, URL url, long j) {
        this.index = i;
        this.url = url;
        this.timeUs = j;
    }

    public UrlRecord() {
    }
}
