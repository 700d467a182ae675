package search;

/**
 * One reply to a LAN search probe: its sender's address and its body as text (UTF-8).
 */
public final class SearchResult {
    public final String ip;
    public final String text;

    public SearchResult(String ip, String text) {
        this.ip = ip;
        this.text = text;
    }
}
