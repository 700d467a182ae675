/*
 * Timer task that, on each run, posts an empty message with code 0 to the auto-hide manager's
 * handler.
 */
package app.autohide;

import com.xm.ui.manager.AutoHideManager;

import java.util.TimerTask;

public final class HideTask extends TimerTask {

	public final int mode;
	public final AutoHideManager manager;
	
	public HideTask(AutoHideManager manager, int mode) {
		this.mode = mode;
		this.manager = manager;
	}
	
	@Override
	public final void run() {
		// Every mode, including values other than 0 and 1, sends the same message 0, so mode does
		// not change what run does.
		switch (mode) {
			case 0: {
				manager.handler.sendEmptyMessage(0);
				break;
			}
			case 1: {
				manager.handler.sendEmptyMessage(0);
				break;
			}
			default: {
				manager.handler.sendEmptyMessage(0);
				break;
			}
		}
	}

}
