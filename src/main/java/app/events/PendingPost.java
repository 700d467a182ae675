/*
 * Recycles PendingPost objects through a shared, locked pool so a post can reuse an old instance
 * instead of allocating.
 */
package app.events;

import java.util.ArrayList;

public final class PendingPost {
    public static final ArrayList pool = new ArrayList();
    public Object event;
    public PendingPost next;
    public Subscription subscription;

    public static PendingPost obtain(Subscription subscription, Object postedEvent) {
        ArrayList list = pool;
        synchronized (list) {
            int size = list.size();
            // Takes the last element so removal shifts nothing; next is reset because a pooled
            // post may still point into an old chain.
            if (size > 0) {
                PendingPost pendingPost = (PendingPost) list.remove(size - 1);
                pendingPost.event = postedEvent;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        PendingPost newPost = new PendingPost();
        newPost.event = postedEvent;
        newPost.subscription = subscription;
        return newPost;
    }
}
