/*
 * Handles every message sent to the card list screen of a Bluetooth device, keyed on Message.what,
 * and drives a card sync between the server's card list and the device. Server replies arrive as
 * JSON strings (codes 0, 20 and 30) and device notifications as hex strings (code 6). Both read
 * and write fields of the owning Ble092CardListActivity, such as cardList, deviceCardList and
 * sycnNum, and call its static helpers to send the next command. The device's cards are read in
 * pages: code 20 loads the server list and asks for page 1 of kind 17, and each non-zero page
 * count asks for the next page. A zero count either merges at once (WIFI_S6_PRO) or restarts with
 * kind 18, whose zero count merges; the merge sets sort orders, drops cards whose syncStatus is
 * neither null nor 0, and passes the result to syncCardPage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.CardListAdapter;

import protocol.BleProtocolHelper;
import util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A Handler tied to one card list screen; each message is handled on the looper this handler was
 * created on, and every case reads or writes state owned by that screen.
 */
public final class CardSyncHandler extends Handler {
  /**
   * The screen whose fields and static helpers every case uses; it is set once in the constructor
   * and never reassigned.
   */
  final Ble092CardListActivity owner;
  /** The same screen, as the classes this one hands out read it. */
  final Ble092CardListActivity activity;

  /**
   * Stores the one screen in both fields, so owner and activity always refer to the same object;
   * the implicit no-argument Handler constructor ties this handler to the calling thread's looper.
   */
  public CardSyncHandler(Ble092CardListActivity activity) {
      this.owner = activity;
      this.activity = activity;
   }

  /**
   * Dispatches on message.what. For codes 0, 1, 3, 6, 11, 20, 30, 31 and 10000123, message.obj
   * must be a String, because it is cast without a type check. Codes with no case fall straight
   * through to the super call at the end.
   */
  @Override
  public final void handleMessage(Message message) {
      String msg;
      switch(message.what) {
      // Server reply with the bound card list: result.list is a JSON array turned into
      // BleCardListVo objects, the counters in extendData fill the header text, and the list
      // adapter and the three filter rows are rebuilt.
      case 0:
      	  msg = (String) message.obj;
      	  try {
      		  Log.e( "bodys..",msg);
      		  // This throws if the body is not JSON or lacks result or list; the catch below then
      		  // logs and returns without calling super.
      		  JSONObject resultJson = (new JSONObject(msg)).getJSONObject("result");
      		  String userList = resultJson.getString("list");
  			// The type-token object gives Gson the generic List<BleCardListVo> type, so each array
  			// element becomes a BleCardListVo instead of a plain map.
  			Ble092CardListActivity.setBindUserVoList(owner, (List<BleCardListVo>) Ble092CardListActivity.getGson(owner).fromJson(userList, (new UserListTypeToken(this)).getType()));
  			// allCardList becomes a separate ArrayList holding the same elements, or an empty list
  			// when Gson returned null, so later changes to the bound list's membership do not
  			// alter it.
  			owner.allCardList=new ArrayList<BleCardListVo>(Ble092CardListActivity.getBindUserVoList(owner)!=null?Ble092CardListActivity.getBindUserVoList(owner):new ArrayList<>());

  			// extendData is optional; without it the header text keeps whatever it showed before.
  			if (resultJson.optJSONObject("extendData") != null) {
  				JSONObject resultJson1 = resultJson.getJSONObject("extendData");
  				// optInt yields 0 for a missing key, so an absent maxCardCount is shown as 0.
  				owner.cardCount= resultJson1.optInt("cardCount");
  				owner.maxCardCount= resultJson1.optInt("maxCardCount");
  				owner.passwordCount= resultJson1.optInt("passwordCount");
  				owner.maxPasswordCount= resultJson1.optInt("maxPasswordCount");
  				// The header format depends on the device type. With cardCount 3 and maxCardCount
  				// 50, the plain form is the card label followed by (3/50). This type appends the
  				// password counters in the same form, and WIFI_S6_PRO and WIFIANDBLE_EGE use the
  				// remote label instead of the card label.
  				if (TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "BLUETOOTH_BleTKM")) {
	  					owner.tv_numble.setText(owner.getResources().getString(R.string.ble_userlist_card) + "(" + owner .cardCount + "/" + owner.maxCardCount + ")" +  owner.getResources().getString(R.string.gwell_register_txt_password) + "(" + owner .passwordCount + "/" + owner.maxPasswordCount + ")");
  				} else {
  					if (!TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "WIFI_S6_PRO")&&!TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "WIFIANDBLE_EGE")) {
  						owner.tv_numble.setText(owner.getResources().getString(R.string.ble_userlist_card) + "(" + owner .cardCount + "/" + owner.maxCardCount + ")");
  					}else {
						owner.tv_numble.setText(owner.getResources().getString(R.string.ble_remote) + "(" + owner .cardCount + "/" + owner.maxCardCount + ")");
					}
  				}
  			}
  			// A non-empty list gets an adapter with an item click listener. A null or empty list
  			// is replaced by a fresh empty list with an adapter and no listener, so the type scan
  			// and filter below always see a non-null list.
  			if (Ble092CardListActivity.getBindUserVoList(owner)!=null&&Ble092CardListActivity.getBindUserVoList(owner).size() > 0) {

  				Log.e("bindUserVoList",Ble092CardListActivity.getBindUserVoList(owner).toString());
	  			Ble092CardListActivity.setCardListAdapter(owner, new CardListAdapter(owner,
						Ble092CardListActivity.getBindUserVoList(owner),Ble092CardListActivity.getDeviceType(owner)));
  				owner.recycleUserList.setAdapter(Ble092CardListActivity.getAdapter(owner));
	  			Ble092CardListActivity.getAdapter(owner).setOnItemClickListener(new Ble092CardListItemClickListener(this));
  			}else {
				Ble092CardListActivity.setBindUserVoList(owner, new ArrayList<BleCardListVo>());
				Ble092CardListActivity.getBindUserVoList(owner).clear();
				Ble092CardListActivity.setCardListAdapter(owner, new CardListAdapter(owner, Ble092CardListActivity.getBindUserVoList(owner),Ble092CardListActivity.getDeviceType(owner)));
				owner.recycleUserList.setAdapter(Ble092CardListActivity.getAdapter(owner));
  			}
  			// Card type scan: type 4 or 1 sets isCreateFinger, and type 2, b or c (letters in
  			// either case) sets isYfOr4Ka; other types set neither. For example, types 1 and B
  			// together show the three rows, while types 4 and 1 alone hide them.
  			boolean isCreateFinger=false;
  			boolean isYfOr4Ka=false;
  			for (int i = 0; i < Ble092CardListActivity.getBindUserVoList(owner).size(); i++) {
					if (TextUtils.equals(Ble092CardListActivity.getBindUserVoList(owner).get(i).getCardType(), "4")||TextUtils.equals(Ble092CardListActivity.getBindUserVoList(owner).get(i).getCardType(), "1")){
					isCreateFinger=true;
				}else if (TextUtils.equals(Ble092CardListActivity.getBindUserVoList(owner).get(i).getCardType(), "2")||"b".equalsIgnoreCase(Ble092CardListActivity.getBindUserVoList(owner).get(i).getCardType())||"c".equalsIgnoreCase(Ble092CardListActivity.getBindUserVoList(owner).get(i).getCardType())){
					isYfOr4Ka=true;
				}
			}
  			// the extra rows are shown only when both kinds of card are present
  			if (isCreateFinger&&isYfOr4Ka){
				owner.rl1.setVisibility(View.VISIBLE);
				owner.rl2.setVisibility(View.VISIBLE);
				owner.rl3.setVisibility(View.VISIBLE);
			}else {
				owner.rl1.setVisibility(View.GONE);
				owner.rl2.setVisibility(View.GONE);
				owner.rl3.setVisibility(View.GONE);
			}
			// Reapplies the currently selected radio filter to the newly built data; this runs
			// only after the adapter has been replaced.
			Ble092CardListActivity.applyRadioFilter(owner, Ble092CardListActivity.getCurrentRadioId(owner));
  		} catch (Exception e) {
  			e.printStackTrace();
  			CameraLogUtils.logException(e, new StringBuilder("Exception: "), ((BaseActivity) owner).TAG);
  			return;
  		}
        break;
      // Failure reply (1 or 11): the progress dialog is hidden before the text in obj is shown as
      // a failure toast.
      case 1:
      case 11:
    	  owner.hindProDialog();
	    msg = (String)message.obj;
	    Ble092CardListActivity.showFailureToast(owner, msg);
	    break;
      // Code 3 shows obj as a plain message and leaves any dialog as it is.
      case 3:
    	msg = (String)message.obj;
        Ble092CardListActivity.showMessageToast(owner, msg);
        break;
      // Hex notification from the device; its first characters select the action. 0F, AA and FF
      // are tested first, and AA replies are ignored. 10 and 1a match only when the device id
      // follows directly, and both are tested before the plain 12, 13/14, 17 and 18 prefixes.
      case 6:
        msg = (String)message.obj;
        try {
        	// The device id with spaces removed, used to recognise replies that echo it; a null
        	// bleId throws here and is handled by the catch at the end of this case.
        	String deviceid1=owner.bleId.replace(" ", "");
        	if (msg != null && !"".equals(msg)) {
                // Either letter case of the prefix is accepted. This branch tells the user the
                // device must be added first, stops the connect timer and closes the connect
                // dialog.
                if (msg.startsWith("0F")||msg.startsWith("0f")) {
                    Ble092CardListActivity.showInitToast(owner, owner.getString(R.string.bluetooth_txt_device_init_need_add));
                    owner.cancelConnectTimer();
                    if (Ble092CardListActivity.getConnectDialog(owner) != null) {
                        Ble092CardListActivity.getConnectDialog(owner).dismiss();
                    }
                } else if(msg.startsWith("AA")||msg.startsWith("aa")){
                } else if(msg.startsWith("FF")||msg.startsWith("ff")){
                    // The server delete request is sent only when a network is present (type other
                    // than -1); codes 8 and 19 are passed to ApiRequests together with
                    // owner.mHandler.
                    if (NetworkUtil.getNetworkType(owner) != -1) {
                        ApiRequests.deleteBluetoothDevice(8, 19, owner, owner.mHandler, Ble092CardListActivity.getUserId(owner), owner.bluetoothControl.getId(), Ble092CardListActivity.getToken(owner), owner.TAG);
                    }
                }else if(msg.startsWith("10"+deviceid1) || msg.startsWith("10"+deviceid1)){
                	Log.e("dddd", "fasong");
                	owner.isConnectBle = true;
                	owner.isreceive=true;
                	owner.sycnNum=1;
                	Ble092CardListActivity.syncChosenCards(owner, owner.sycnNum,false);
                }else if (msg.toLowerCase().startsWith(("1a"+deviceid1).toLowerCase())){
                    owner.sycnNum++;
                    Ble092CardListActivity.syncChosenCardsBatch(owner, owner.isDelDevice);
                }else if (msg.startsWith("12")){
                	if (owner.cardList!=null&&owner.cardList.size()>0){
                	    Log.e("sssss",msg.length()+"");
                		if (msg.length()>=14) {
                			String singleCardDate1=msg.substring(10, 14);
                			Log.e("sssss","" + CommonUtils.hexToInt(singleCardDate1));
							if (CommonUtils.hexToInt(singleCardDate1)>0){
								Ble092CardListActivity.syncCardPage(owner, CommonUtils.hexToInt(singleCardDate1));
							}
						}
					}else {
                        if (msg.length()>=14) {
                            String singleCardDate1=msg.substring(10, 14);
                            if (CommonUtils.hexToInt(singleCardDate1)>0){
                                Ble092CardListActivity.syncCardPage(owner, -1);
                            }
                        }
                    }
                }else if (msg.startsWith("13")||msg.startsWith("14")){
                    owner.isreceive=true;
                    owner.cancelConnectTimer();
                    if (Ble092CardListActivity.getConnectDialog(owner) != null) {
                        Ble092CardListActivity.getConnectDialog(owner).dismiss();
                    }
                     if (Ble092CardListActivity.getDialogDeConnectd(owner) != null && Ble092CardListActivity.getDialogDeConnectd(owner).isShowing()) {
                        Ble092CardListActivity.getDialogDeConnectd(owner).dismiss();
                        Ble092CardListActivity.getDialogDeConnectd(owner).cancel();
                    }
                     // A 14 reply with the device id, or any 13/14 reply of at least 14
                     // characters, advances sycnNum by one and sends the card with that number.
                     // Shorter replies without the id advance nothing.
                     if (msg.startsWith("14"+deviceid1)){
                    	 owner.sycnNum++;
                         Ble092CardListActivity.syncChosenCards(owner, owner.sycnNum,owner.isDelDevice);
					 }else if (msg.length()>=14){
						 owner.sycnNum++;
						 Log.e("发送sycnNum", owner.sycnNum+"");
						 Ble092CardListActivity.syncChosenCards(owner, owner.sycnNum,owner.isDelDevice);
                     }
                }else if (msg.startsWith("17")){
                    if (msg.length()>=14) {
                        String singleCardDate1=msg.substring(10, 14);
                        int ss=CommonUtils.hexToInt(singleCardDate1);
                        Log.e("sssss","" + CommonUtils.hexToInt(singleCardDate1));
						if (CommonUtils.hexToInt(singleCardDate1)!=0){
                            ss=ss+1;
						    if (msg.length()>16){
                                String responseString1 = msg.substring(14);
                                // The payload after character 14 is split into 26-character
                                // records, and integer division drops a short tail: 60 characters
                                // give 2 records and 8 ignored characters. Messages of 16
                                // characters or fewer carry no records.
                                int ecx = responseString1.length() / 26;
                                //处理卡，转换list
                                for (int i = 0; i < ecx; i++) {
                                    // Record layout by offset: character 1 is the card type and
                                    // characters 6 to 13 the card number. Then come three
                                    // 2-character fields for the start year, month and day, and
                                    // three for the end date; each year has 2000 added.
                                    BleCardListVo mCardBean = new BleCardListVo();
                                    mCardBean.setCardNo(responseString1.substring(6 + i * 26, 14 + i * 26).toUpperCase());
									mCardBean.setCardType(responseString1.substring(1 + i * 26,2 + i * 26));
										int  s=BleProtocolHelper.parseByte(responseString1.substring(14 + i * 26, 16 + i * 26))+2000;
										int  s1=BleProtocolHelper.parseByte(responseString1.substring(16 + i * 26, 18 + i * 26));
										int  s2=BleProtocolHelper.parseByte(responseString1.substring(18 + i * 26, 20 + i * 26));
										mCardBean.setValidStartTime(s+"-"+s1+"-"+s2);
										int s3=BleProtocolHelper.parseYearByte(responseString1.substring(20 + i * 26, 22 + i * 26))+2000;
										int s4=BleProtocolHelper.parseByte(responseString1.substring(22 + i * 26, 24 + i * 26));
										int s5=BleProtocolHelper.parseByte(responseString1.substring(24 + i * 26, 26 + i * 26));
									mCardBean.setValidEndTime(s3+"-"+s4+"-"+s5);
									// syncStatus 0 marks a card read from the device, which the
									// status filter after the merge keeps.
									mCardBean.setSyncStatus(0);
                                    Log.e("卡号",mCardBean.getCardNo()+"");
                                    owner.deviceCardList.add(mCardBean);
                                }
                            }
                            Ble092CardListActivity.sendCardCommand(owner, ss,"17");
						}else {
							// Zero count. For WIFI_S6_PRO the 17 pages are the full device list
							// and are merged now. Every other type goes on to read kind 18 from
							// page 1, and the merge happens when that kind ends.
							if (TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "WIFI_S6_PRO")) {
                                // All local sorts are cleared first, so a sort set by an earlier
                                // merge cannot survive; only cards matched on the device, or
                                // numbered below, get one.
                                for (int t = 0; t < owner.cardList.size(); t++) {
                                    owner.cardList.get(t).setSort(null);
                                }
                                // Each device card takes its list position as its sort. A local
                                // card with the same number (case ignored) and the same type
                                // copies that sort, and its status of 1 or 0 becomes 0. A device
                                // card that matches no local card is appended. The loop does not
                                // stop at the first match, so several local cards can take the
                                // same sort.
                                for (int i = 0; i < owner.deviceCardList.size(); i++) {
                                    owner.deviceCardList.get(i).setSort(i);
                                    boolean needAdd = false;
                                    for (int j = 0; j < owner.cardList.size(); j++) {
                                        if (owner.cardList.get(j).getCardNo() != null && TextUtils.equals(owner.cardList.get(j).getCardNo().toUpperCase(), owner.deviceCardList.get(i).getCardNo().toUpperCase()) && owner.cardList.get(j).getCardType() != null&&owner.cardList.get(j).getCardType().equals(owner.deviceCardList.get(i).getCardType())) {
											owner.cardList.get(j).setSort(owner.deviceCardList.get(i).getSort());
											if (owner.cardList.get(j).getSyncStatus() != null && (owner.cardList.get(j).getSyncStatus() == 1 || owner.cardList.get(j).getSyncStatus() == 0)) {
												owner.cardList.get(j).setSyncStatus(0);
											}
											needAdd = true;
										}
                                    }
                                    if (!needAdd) {
                                        owner.cardList.add(owner.deviceCardList.get(i));
                                    }
                                }
                                owner.deviceCardList.clear();
                                LogUtils2.logLong("111cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                                //获取cardList中最大的sort值
                                int maxSort = -1;
                                for (int i = 0; i < owner.cardList.size(); i++) {
                                    Integer sort = owner.cardList.get(i).getSort();
                                    if (sort != null && sort > maxSort) {
                                        maxSort = sort;
                                    }
                                }
                                //将cardList中sort是null的置成最大sort++
                                int newSort = maxSort + 1;
                                for (int i = 0; i < owner.cardList.size(); i++) {
                                    if (owner.cardList.get(i).getSort() == null) {
                                        owner.cardList.get(i).setSort(newSort);
                                        newSort++;
                                    }
                                }
                                //删除cardList中syncStatus为1的项
								List<BleCardListVo> newList = new ArrayList<BleCardListVo>();
                                newList.clear();
                                for (int m = 0; m < owner.cardList.size(); m++) {
									if (owner.cardList.get(m).getSyncStatus() == null|| owner.cardList.get(m).getSyncStatus() ==0) {
										newList.add(owner.cardList.get(m));
									}
                                }
                                owner.cardList.clear();
								owner.cardList.addAll(newList);
                                // List.sort exists only from API 24 (N); on older versions the
                                // list stays in merge order.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    owner.cardList.sort(new sorting.SortComparator(8));
                                }

                                // deviceCardList was already cleared above. Its cards now live in
                                // cardList, and clearing does not remove them from there.
                                owner.deviceCardList.clear();
								Ble092CardListActivity.syncCardPage(owner, 1);
                            } else {
                                // Starts reading kind 18 at page 1; its replies reach the 18
                                // branch below.
                                Ble092CardListActivity.sendCardCommand(owner, 1, "18");
                            }
						}

                    }
                }else if (msg.startsWith("18")){
                	if (msg.length()>=14) {
                        String singleCardDate1=msg.substring(10, 14);
                        int ss=CommonUtils.hexToInt(singleCardDate1) ;
                        Log.e("sssss","" + CommonUtils.hexToInt(singleCardDate1));
                        if (CommonUtils.hexToInt(singleCardDate1)!=0) {
                            ss=ss+1;
                            if (msg.length()>16){
                                String responseString1 = msg.substring(14);
                                int ecx = responseString1.length() / 26;
                                //处理卡，转换list
                                for (int i = 0; i < ecx; i++) {
                                    BleCardListVo mCardBean = new BleCardListVo();
                                    mCardBean.setCardNo(responseString1.substring(6 + i * 26, 14 + i * 26).toUpperCase());
									mCardBean.setSyncStatus(0);
                                    mCardBean.setCardType(responseString1.substring(1 + i * 26,2 + i * 26));
										int  s=BleProtocolHelper.parseYearByte(responseString1.substring(14 + i * 26, 16 + i * 26))+2000;
										int  s1=BleProtocolHelper.parseByte(responseString1.substring(16 + i * 26, 18 + i * 26));
										int  s2=BleProtocolHelper.parseByte(responseString1.substring(18 + i * 26, 20 + i * 26));
										mCardBean.setValidStartTime(s+"-"+s1+"-"+s2);
										int s3=BleProtocolHelper.parseYearByte(responseString1.substring(20 + i * 26, 22 + i * 26))+2000;
										int s4=BleProtocolHelper.parseByte(responseString1.substring(22 + i * 26, 24 + i * 26));
										int s5=BleProtocolHelper.parseByte(responseString1.substring(24 + i * 26, 26 + i * 26));
									mCardBean.setValidEndTime(s3+"-"+s4+"-"+s5);
                                    owner.deviceCardList.add(mCardBean);
                                }
                            }
                            Log.e("cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                            Ble092CardListActivity.sendCardCommand(owner, ss,"18");
                        }else {
                            // Same merge as for kind 17: clear the sorts, match device cards by
                            // number and type, append unmatched ones, number local-only cards
                            // after the highest sort, then keep only statuses null or 0.
                            for (int t = 0; t < owner.cardList.size(); t++) {
                                owner.cardList.get(t).setSort(null);
                            }
                            for (int i = 0; i < owner.deviceCardList.size(); i++) {
                                owner.deviceCardList.get(i).setSort(i);
                                boolean needAdd = false;
                                for (int j = 0; j < owner.cardList.size(); j++) {
                                    if (owner.cardList.get(j).getCardNo() != null && TextUtils.equals(owner.cardList.get(j).getCardNo().toUpperCase(), owner.deviceCardList.get(i).getCardNo().toUpperCase()) && owner.cardList.get(j).getCardType() != null&&owner.cardList.get(j).getCardType().equals(owner.deviceCardList.get(i).getCardType())) {
                                        owner.cardList.get(j).setSort(owner.deviceCardList.get(i).getSort());
                                        if (owner.cardList.get(j).getSyncStatus() != null && (owner.cardList.get(j).getSyncStatus() == 1 || owner.cardList.get(j).getSyncStatus() == 0)) {
                                            owner.cardList.get(j).setSyncStatus(0);
                                        }
                                        needAdd = true;
                                    }
                                }
                                if (!needAdd) {
                                    owner.cardList.add(owner.deviceCardList.get(i));
                                }
                            }
                            owner.deviceCardList.clear();
                            LogUtils2.logLong("111cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                            //获取cardList中最大的sort值
                            int maxSort = -1;
                            for (int i = 0; i < owner.cardList.size(); i++) {
                                Integer sort = owner.cardList.get(i).getSort();
                                if (sort != null && sort > maxSort) {
                                    maxSort = sort;
                                }
                            }

                            //将cardList中sort是null的置成最大sort++
                            int newSort = maxSort + 1;
                            for (int i = 0; i < owner.cardList.size(); i++) {
                                if (owner.cardList.get(i).getSort() == null) {
                                    owner.cardList.get(i).setSort(newSort);
                                    newSort++;
                                }
                            }
                            //删除cardList中syncStatus为1的项
							List<BleCardListVo> newList = new ArrayList<BleCardListVo>();
                            newList.clear();
                            for (int m = 0; m < owner.cardList.size(); m++) {
								if (owner.cardList.get(m).getSyncStatus() == null || owner.cardList.get(m).getSyncStatus() == 0) {
									newList.add(owner.cardList.get(m));
								}
                            }
							owner.cardList.clear();
							owner.cardList.addAll(newList);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                owner.cardList.sort(new sorting.SortComparator(9));
                            }
                            LogUtils2.logLong("cardList...deviceCardList", owner.deviceCardList.toString() + "deviceCardList==" + owner.deviceCardList.size());
                            owner.deviceCardList.clear();
                            Log.e("cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                            // Unlike code 30, page 1 is requested here even when cardList ended up
                            // empty.
                            Ble092CardListActivity.syncCardPage(owner, 1);
                        }
                    }
                }else {
                	msg.equals("00");
                }
            }
            
		} catch (Exception e) {
			Log.e("error", e.toString());
			// Any exception in this case, such as a substring reaching past the end of a message,
			// is reported to owner.mHandler as code 7 with the exception text, and super is
			// skipped.
			CommonUtils.sendHandlerMessage(owner.mHandler, e.getMessage(), 7);
			return;
		}
        break;
        // Token rejected: the message is shown, and the stored token and userId are blanked and
        // committed before logout.
        case 10000123:
            msg = (String)message.obj;
            Ble092CardListActivity.showTokenInvalidToast(owner, msg);
            owner.editor.putString("token", "");
            owner.editor.putString("userId", "");
            owner.editor.commit();
            CommonUtils.logout(owner);
            break;
        // Sync finished. An automatic sync only clears isAutoSyn, with no toast, while a manual
        // one shows the synced text; either way requestDeviceSync(5) follows.
        case 14:
            if(owner.isAutoSyn) {
                owner.isAutoSyn = false;
            }  else {
                Ble092CardListActivity.showSyncedToast(owner, owner.getResources().getString(R.string.nblock_sycn_txt_synced));
            }
            owner.requestDeviceSync(5);
	        break;
        case 17:
		    // Code 17 only hides the progress dialog.
		    owner.hindProDialog();
            break;
	// Server list for a sync: result.list replaces cardList, then the progress dialog opens and
	// page 1 of kind 17 is requested. This starts the paged read handled in codes 6 and 30.
	case 20:
		msg = (String)message.obj;
		try {
			JSONObject resultJson = (new JSONObject(msg)).getJSONObject("result");
			String userList = resultJson.getString("list");
			// cardList is replaced, not merged, so any earlier local entries are gone before the
			// device pages arrive.
			owner.cardList = (List<BleCardListVo>) Ble092CardListActivity.getGson(owner).fromJson(userList, (new BleCardListToken(this)).getType());
			owner.showProDialog1();
			Ble092CardListActivity.sendCardCommand(owner, 1,"17");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(((BaseActivity) owner).TAG, "errrr: " + e.toString());
			return;
		}
		break;
        // Delete confirmed by the server. With a Bluetooth control present and the delete flag
        // already set, the listed device types send the chosen cards in batches and the others one
        // by one, both from sequence 1 with delete on. With the flag not set nothing is sent, but
        // the timed task is still posted. Without a control, device sync is requested with 7.
        case 21:
            Toast.makeText(owner,owner.getString(R.string.device_set_txt_delete_s), Toast.LENGTH_SHORT).show();
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), owner.hasBleControl, "", "hashasBleControl");
				if(owner.hasBleControl){
					if(owner.isDelDevice) {
						owner.isDelDevice=true;
						if("BLUETOOTH_SM18BLE".equals(Ble092CardListActivity.getDeviceType(owner))||"BLUETOOTH_AW08".equals(Ble092CardListActivity.getDeviceType(owner))||"BLUETOOTH_092BLE1".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_EGA15".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_EGA13".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_EGB18".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_EGA".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_EGB".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_PGA".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_PGB".equals(Ble092CardListActivity.getDeviceType(owner))||"WIFIANDBLE_EGC".equals(Ble092CardListActivity.getDeviceType(owner))||TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "WIFIANDBLE_EGE")||TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "CAT1_EGB18")||TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "WIFI_S6_PRO")
								||TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "CAT1_EGB")||TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "CAT1_PGB")||TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "CAT1_EGA15")||TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "CAT1_EGA")||"CAT1_PGA".equals(Ble092CardListActivity.getDeviceType(owner))){
							owner.sycnNum = 1;
							Ble092CardListActivity.syncChosenCardsBatch(owner, true);
						}else {
							owner.sycnNum = 1;
		                	Ble092CardListActivity.syncChosenCards(owner, owner.sycnNum,true);
		                }
					}
	                // isreceive is cleared before the 5-second task is posted; device replies 10,
	                // 13 and 14 in code 6 set it back to true.
	                owner.isreceive=false;
	                // new Handler() uses the current thread's looper, which exists because
	                // handleMessage runs on one; the task runs 5000 ms later.
	                new Handler().postDelayed(new Ble092SyncErrorTask(this),5000);
				}else {
					owner.requestDeviceSync(7);
				}

            break;
	// Code 31 behaves like code 1: the dialog is hidden and obj is shown as a failure.
	case 31:
	    owner.hindProDialog();
		msg = (String)message.obj;
		Ble092CardListActivity.showFailureToast(owner, msg);
		break;
	// A device reply relayed in a JSON body, with the hex string in result. sycnNum is advanced
	// first, for every message of this code, even one that then fails to parse.
	case 30:
            	owner.sycnNum++;
                	logging.LogHelper.appendAndLog(new StringBuilder(), owner.sycnNum, "返回到这111  ", "sssssaaaaa");
                	msg = (String)message.obj;
				try {
					msg = (new JSONObject(msg)).getString("result");
					Log.e("sssss","返回到这111"+msg);
					Log.e("ssss555",""+msg.startsWith("17"));
                    // 1A in either case sends the next batch; unlike code 6, the device id is not
                    // checked here.
                    if (msg.startsWith("1A")||msg.startsWith("1a")) {
                        int ssss1=owner.sycnNum;
                            Ble092CardListActivity.syncChosenCardsBatch(owner, owner.isDelDevice);
                    }else if (msg.startsWith("17")){
						Log.e("sssss","返回到这");
						if (msg.length()>=14) {
							String singleCardDate1=msg.substring(10, 14);
                            int ss=CommonUtils.hexToInt(singleCardDate1);
                            Log.e("sssss","" + CommonUtils.hexToInt(singleCardDate1));
                            if (CommonUtils.hexToInt(singleCardDate1)!=0) {
                                ss=ss+1;
                                if (msg.length()>16){
                                    String responseString1 = msg.substring(14);
                                    int ecx = responseString1.length() / 26;
                                    //处理卡，转换list
                                    for (int i = 0; i < ecx; i++) {
                                        BleCardListVo mCardBean = new BleCardListVo();
                                        mCardBean.setCardNo(responseString1.substring(6 + i * 26, 14 + i * 26).toUpperCase());
									mCardBean.setCardType(responseString1.substring(1 + i * 26,2 + i * 26));
										int  s=BleProtocolHelper.parseYearByte(responseString1.substring(14 + i * 26, 16 + i * 26))+2000;
										int  s1=BleProtocolHelper.parseByte(responseString1.substring(16 + i * 26, 18 + i * 26));
										int  s2=BleProtocolHelper.parseByte(responseString1.substring(18 + i * 26, 20 + i * 26));
										mCardBean.setValidStartTime(s+"-"+s1+"-"+s2);
										int s3=BleProtocolHelper.parseYearByte(responseString1.substring(20 + i * 26, 22 + i * 26))+2000;
										int s4=BleProtocolHelper.parseByte(responseString1.substring(22 + i * 26, 24 + i * 26));
										int s5=BleProtocolHelper.parseByte(responseString1.substring(24 + i * 26, 26 + i * 26));
									mCardBean.setValidEndTime(s3+"-"+s4+"-"+s5);
									mCardBean.setSyncStatus(0);
                                        Log.e("卡号",mCardBean.getCardNo()+"");
                                        owner.deviceCardList.add(mCardBean);
                                    }
                                }
                                Log.e("sssssbbbbbb", ss + "");
                                Ble092CardListActivity.sendCardCommand(owner, ss,"17");
                            }else {

								if (TextUtils.equals(Ble092CardListActivity.getDeviceType(owner), "WIFI_S6_PRO")) {
                                    for (int t = 0; t < owner.cardList.size(); t++) {
                                        owner.cardList.get(t).setSort(null);
                                    }
                                    for (int i = 0; i < owner.deviceCardList.size(); i++) {
                                        owner.deviceCardList.get(i).setSort(i);
                                        boolean needAdd = false;
                                        for (int j = 0; j < owner.cardList.size(); j++) {
                                            if (owner.cardList.get(j).getCardNo() != null && TextUtils.equals(owner.cardList.get(j).getCardNo().toUpperCase(), owner.deviceCardList.get(i).getCardNo().toUpperCase()) && owner.cardList.get(j).getCardType() != null&&owner.cardList.get(j).getCardType().equals(owner.deviceCardList.get(i).getCardType())) {
											owner.cardList.get(j).setSort(owner.deviceCardList.get(i).getSort());
											if (owner.cardList.get(j).getSyncStatus() != null && (owner.cardList.get(j).getSyncStatus() == 1 || owner.cardList.get(j).getSyncStatus() == 0)) {


												owner.cardList.get(j).setSyncStatus(0);
											}
											needAdd = true;
										}
                                    }
                                    if (!needAdd) {
                                        owner.cardList.add(owner.deviceCardList.get(i));
                                    }
                                }
                                owner.deviceCardList.clear();
                                LogUtils2.logLong("111cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                                //获取cardList中最大的sort值
                                int maxSort = -1;
                                for (int i = 0; i < owner.cardList.size(); i++) {
                                    Integer sort = owner.cardList.get(i).getSort();
                                    if (sort != null && sort > maxSort) {
                                        maxSort = sort;
                                    }
                                }
                                //将cardList中sort是null的置成最大sort++
                                int newSort = maxSort + 1;
                                for (int i = 0; i < owner.cardList.size(); i++) {
                                    if (owner.cardList.get(i).getSort() == null) {
                                        owner.cardList.get(i).setSort(newSort);
                                        newSort++;
                                    }
                                }
                                //删除cardList中syncStatus为1的项
								List<BleCardListVo> newList = new ArrayList<BleCardListVo>();
                                newList.clear();
                                for (int m = 0; m < owner.cardList.size(); m++) {
									if (owner.cardList.get(m).getSyncStatus() == null|| owner.cardList.get(m).getSyncStatus() ==0) {
										 newList.add(owner.cardList.get(m));
									}
								}
                                owner.cardList.clear();
								 owner.cardList.addAll(newList);
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    owner.cardList.sort(new sorting.SortComparator(10));
                                }
                                LogUtils2.logLong("cardListzuihou...", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                                if (owner.cardList.size()>0) {
                                    Ble092CardListActivity.syncCardPage(owner, 1);
                                }else {
                                    Ble092CardListActivity.syncCardPage(owner, -1);
                                }
							}else {
										Ble092CardListActivity.sendCardCommand(owner, 1,"18");
									}
								}

                        }
                    }else if (msg.startsWith("18")){
                        if (msg.length()>=14) {
                            String singleCardDate1=msg.substring(10, 14);
                            int ss=CommonUtils.hexToInt(singleCardDate1) ;
                            Log.e("sssss","" + CommonUtils.hexToInt(singleCardDate1));
                            if (CommonUtils.hexToInt(singleCardDate1)!=0) {
                                ss=ss+1;
                                if (msg.length()>16){
                                    String responseString1 = msg.substring(14);
                                    int ecx = responseString1.length() / 26;
                                    //处理卡，转换list
                                    for (int i = 0; i < ecx; i++) {
                                        BleCardListVo mCardBean = new BleCardListVo();
                                        mCardBean.setCardNo(responseString1.substring(6 + i * 26, 14 + i * 26).toUpperCase());
									mCardBean.setSyncStatus(0);
									mCardBean.setCardType(responseString1.substring(1 + i * 26,2 + i * 26));
										int  s=BleProtocolHelper.parseByte(responseString1.substring(14 + i * 26, 16 + i * 26))+2000;
										int  s1=BleProtocolHelper.parseByte(responseString1.substring(16 + i * 26, 18 + i * 26));
										int  s2=BleProtocolHelper.parseByte(responseString1.substring(18 + i * 26, 20 + i * 26));
										mCardBean.setValidStartTime(s+"-"+s1+"-"+s2);
										int s3=BleProtocolHelper.parseYearByte(responseString1.substring(20 + i * 26, 22 + i * 26))+2000;
										int s4=BleProtocolHelper.parseByte(responseString1.substring(22 + i * 26, 24 + i * 26));
										int s5=BleProtocolHelper.parseByte(responseString1.substring(24 + i * 26, 26 + i * 26));
									mCardBean.setValidEndTime(s3+"-"+s4+"-"+s5);
                                        Log.e("卡号",mCardBean.getCardNo()+"");
                                        owner.deviceCardList.add(mCardBean);
                                    }
                                }
                                Ble092CardListActivity.sendCardCommand(owner, ss,"18");
                            }else {
                                for (int t = 0; t < owner.cardList.size(); t++) {
                                    owner.cardList.get(t).setSort(null);
                                }
                                for (int i = 0; i < owner.deviceCardList.size(); i++) {
                                    owner.deviceCardList.get(i).setSort(i);
                                    boolean needAdd = false;
                                    for (int j = 0; j < owner.cardList.size(); j++) {
                                        if (owner.cardList.get(j).getCardNo() != null && TextUtils.equals(owner.cardList.get(j).getCardNo().toUpperCase(), owner.deviceCardList.get(i).getCardNo().toUpperCase()) && owner.cardList.get(j).getCardType() != null&&owner.cardList.get(j).getCardType().equals(owner.deviceCardList.get(i).getCardType())) {
                                            owner.cardList.get(j).setSort(owner.deviceCardList.get(i).getSort());
                                            if (owner.cardList.get(j).getSyncStatus() != null && (owner.cardList.get(j).getSyncStatus() == 1 || owner.cardList.get(j).getSyncStatus() == 0)) {


                                                owner.cardList.get(j).setSyncStatus(0);
                                            }
                                            needAdd = true;
                                        }
                                    }
                                    if (!needAdd) {
                                        owner.cardList.add(owner.deviceCardList.get(i));
                                    }
                                }
                                owner.deviceCardList.clear();
                                LogUtils2.logLong("111cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                                //获取cardList中最大的sort值
                                int maxSort = -1;
                                for (int i = 0; i < owner.cardList.size(); i++) {
                                    Integer sort = owner.cardList.get(i).getSort();
                                    if (sort != null && sort > maxSort) {
                                        maxSort = sort;
                                    }
                                }

                                //将cardList中sort是null的置成最大sort++
                                int newSort = maxSort + 1;
                                for (int i = 0; i < owner.cardList.size(); i++) {
                                    if (owner.cardList.get(i).getSort() == null) {
                                        owner.cardList.get(i).setSort(newSort);
                                        newSort++;
                                    }
                                }
                                //删除cardList中syncStatus为1的项
								List<BleCardListVo> newList = new ArrayList<BleCardListVo>();
                                newList.clear();
                                for (int m = 0; m < owner.cardList.size(); m++) {
									if (owner.cardList.get(m).getSyncStatus() == null|| owner.cardList.get(m).getSyncStatus() ==0) {
										 newList.add(owner.cardList.get(m));
									}
								}
                                owner.cardList.clear();
								 owner.cardList.addAll(newList);
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    owner.cardList.sort(new sorting.SortComparator(11));
                                }
                                LogUtils2.logLong("cardList...zongde", owner.cardList.toString() + "cardListsize==" + owner.cardList.size());
                                if (owner.cardList.size()>0) {
                                    Ble092CardListActivity.syncCardPage(owner, 1);
                                }else {
                                    Ble092CardListActivity.syncCardPage(owner, -1);
                                }
                            }
                        }
                    }else if (msg.startsWith("12")){
                        if (owner.cardList!=null&&owner.cardList.size()>0){
                            Log.e("sssss",msg.length()+"");
                            if (msg.length()>=14) {

                                String singleCardDate1=msg.substring(10, 14);
                                Log.e("sssss","" + CommonUtils.hexToInt(singleCardDate1));
								if (CommonUtils.hexToInt(singleCardDate1)>0){
									Ble092CardListActivity.syncCardPage(owner, CommonUtils.hexToInt(singleCardDate1));
								}
							}
						}else {
                            if (msg.length()>=14) {

                                String singleCardDate1=msg.substring(10, 14);
                                if (CommonUtils.hexToInt(singleCardDate1)>0){
                                    Ble092CardListActivity.syncCardPage(owner, -1);
                                }
                            }
                        }
                    }else {
                            if (owner.isDelDevice){
                                Ble092CardListActivity.syncChosenCardsBatch(owner, owner.isDelDevice);
                            }else {
                                Ble092CardListActivity.syncChosenCards(owner, owner.sycnNum,owner.isDelDevice);
                            }
                    }
				} catch (Exception e) {
					// There is no return here, so a parse failure still reaches the super call.
					e.printStackTrace();
					Log.e(((BaseActivity) owner).TAG, "errrr: " + e.toString());
				}
            break;
      }

      // Reached after every case that ends in break, including case 30 after its catch. The
      // returns in the other catch blocks skip it.
      super.handleMessage(message);
   }
}
