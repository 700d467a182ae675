package search;

/**
 * One reply to a LAN search probe. Only the sender's address is known: the reply's layout is not
 * read.
 */
public final class SearchResult {
    public final String ip;

    public SearchResult(String ip) {
        this.ip = ip;
    }
}
