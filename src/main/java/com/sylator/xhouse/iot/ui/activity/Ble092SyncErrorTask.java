/*
 * Checks whether the card list screen, reached through the sync handler, has received a reply. If
 * isreceive is still false, it hides the progress dialog, reports failure unless the sync was
 * automatic, and calls requestDeviceSync(6). After a reply it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class Ble092SyncErrorTask implements Runnable {
                final CardSyncHandler cardSyncHandler;

                public Ble092SyncErrorTask(CardSyncHandler cardSyncHandler) {
                    this.cardSyncHandler = cardSyncHandler;
                }

                @Override
                public void run() {
                    Ble092CardListActivity ble092CardListActivity=  cardSyncHandler.activity;

                    if(!ble092CardListActivity.isreceive){
                        ble092CardListActivity.hindProDialog();
                        Log.e("错误回调999","9999");
                        // An automatic sync ends without a toast and only clears isAutoSyn.
                        if(ble092CardListActivity.isAutoSyn){
                            ble092CardListActivity.isAutoSyn= false;
                        }else{
                            ble092CardListActivity.showToastShort(ble092CardListActivity.getResources().getString( R.string.nbdevice_sycn_boot_txt_sycn_fail));
                        }

                        // Called on both branches, after the flag or the toast is handled.
                        cardSyncHandler.activity.requestDeviceSync(6);
                    }
                }
            }
