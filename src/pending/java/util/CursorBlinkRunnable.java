/*
 * Toggles a PassWordItemView's cursor visibility, redraws it and reposts itself every 800 ms on
 * the item's handler. This produces a blink that repeats until the runnable is removed from that
 * handler.
 */
package util;

public final class CursorBlinkRunnable implements Runnable {
    final PassWordItemView item;

    public CursorBlinkRunnable(PassWordItemView item) {
        this.item = item;
    }

    @Override
    public final void run() {
        boolean currentVisible = PassWordItemView.isCursorVisible(item);
        PassWordItemView.setCursorVisible(item, !currentVisible);
        item.invalidate();
        PassWordItemView.getHandler(item).postDelayed(this, 800L);
    }
}
