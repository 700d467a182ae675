/*
 * Sets the isclicked flag of New4GSmartDoorDetailActivity back to false when run, and changes
 * nothing else.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ResetClickFlagTask implements Runnable {
	final New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity;
	
	public ResetClickFlagTask(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
		this.new4GSmartDoorDetailActivity = new4GSmartDoorDetailActivity;
	}
	
    @Override
    public final void run() {
        this.new4GSmartDoorDetailActivity.isclicked = false;
    }
}
