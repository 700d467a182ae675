package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ui.widget.dialog.SpotsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The camera maker's widgets: the progress dialog's dots move while it shows, and it shows the title it is given. */
@RunWith(RobolectricTestRunner.class)
public class XmWidgetTest {
    @Test
    public void spotsMoveWhileTheDialogShows() {
        // Frames follow the clock, as on a phone, so the dots' endless run ends with idleFor.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpotsDialog dialog = new SpotsDialog(activity);
        dialog.show("Checking");
        // Halfway through its run, frame by frame, the first dot is in the middle of the row.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
        assertTrue(dialog.spotViews[0].getX() > 0);
        dialog.dismiss();
    }

    @Test
    public void firstShowWithATitleShowsThatTitle() {
        SpotsDialog dialog = new SpotsDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show("Checking");
        assertEquals("Checking", dialog.messageView.getText().toString());
        dialog.dismiss();
    }
}
