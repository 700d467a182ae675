/*
 * Base for record playback managers that turns SDK result messages into record-availability data
 * and playback state changes. OnFunSDKResult is the entry point: search results go through the
 * subclass's getRecordTimes, are stored as per-slot flags in the shared DevDataCenter and are also
 * handed to the listener. Playback messages pause, stop or report state through the player
 * attribute. dealWithRecordEffectiveByMinute later reads those stored flags to find the nearest
 * slot that has a recording. Every message is still passed on to the parent handler afterwards.
 */
package com.manager.device.media.playback;

import android.os.Message;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.manager.db.DevDataCenter;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.RecordPlayerAttribute;
import com.manager.image.BaseImageManager;

import java.util.TreeMap;

public abstract class RecordManager extends MediaManager<RecordPlayerAttribute,MediaManager.OnRecordManagerListener> implements RecordManagerInterface,IFunSDKResult {
    public boolean enabled = false;
    /**
     * Process-wide data store taken once at construction; search results write their slot flags
     * here.
     */
    public final DevDataCenter dataCenter;

    public RecordManager(ViewGroup varLayout, RecordPlayerAttribute attribute) {
        super(varLayout, attribute);
        dataCenter = DevDataCenter.getInstance();
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        switch (msg.what) {
            case 5102:
            case 5131:
            case 6200:
            case 6203:{
                // A negative arg1 means the search failed, so the listener gets a null result and
                // nothing is stored.
                if (msg.arg1 < 0) {
                    if (null != listener) {
                        listener.searchResult(playerAttribute, null);
                    }
                    break;
                }
                byte[] pDate = getRecordTimes(msg.arg2,msgContent.pData,msgContent.str,1);
                char[][] search = null;
                boolean hasLocalRecord = false;
                if(pDate != null){
                    // Each 5 bytes become one row, so 144 rows hold at most 720 bytes of
                    // record-time data.
                    search = new char[144][];
                    int j = 0 ;
                    for (int i = 0; i < pDate.length; i+=5) {
                        search[j] = new char[]{(char) pDate[i],(char) pDate[i + 1], (char) pDate[i + 2], (char) pDate[i + 3], (char) pDate[i + 4]};
                        j++;
                    }
                }

                if (pDate != null) {
                    for (int i = 0; i < pDate.length; i++) {
                        boolean am = true;//是否有上午的录像
                        boolean pm = true;//是否有下午的录像
                        // Each byte covers two slots: the low nibble sets slot i*2 and the high
                        // nibble sets slot i*2+1. For example, 0x10 gives false for slot 2i and
                        // true for slot 2i+1.
                        if ((pDate[i] & 0x0f) == 0) {
                            am = false;
                        }
                        if ((pDate[i] >> 4) == 0) {
                            pm = false;
                        }
                        // Reset on every byte, so hasLocalRecord becomes true as soon as any half
                        // of any byte has a recording.
                        int previousRectime = -1;
                        //判断是否是第一个时间点有录像
                        if (previousRectime < 0 && am) {
                            previousRectime = i * 2;
                        }
                        int temp_time = i * 2 + 1;
                        //判断是否是第一个时间点有录像
                        if (previousRectime < 0 && pm) {
                            previousRectime = temp_time;
                        }
                        dataCenter.setHasRecordFile(i * 2,am);
                        dataCenter.setHasRecordFile(i * 2 + 1,pm);
                        if (!hasLocalRecord && previousRectime >= 0) {
                            hasLocalRecord = true;
                        }
                    }
                }

                if (null != listener) {
                    // The decoded rows are only passed on when at least one slot had a recording;
                    // otherwise the listener receives null.
                    listener.searchResult(playerAttribute, hasLocalRecord ? search : null);
                }
            }
            break;
            case 5501:
			case 5511:{
                // An error only stops playback when a play handle is open; otherwise the code
                // falls through to the end-of-record pause check.
                if (msg.arg1 < 0 && playerAttribute.getPlayHandle() != 0) {
                    // 播放发生错误
                    stopPlay();
                    break;
                }
                // 录像播放到结尾
                if (playerAttribute.getPlayState() == 1) {
                    FunSDK.MediaPause(playerAttribute.getPlayHandle(), 0,
                            0);
                    setPlayState(0);
                }
            }
            break;
            case 5509:{
                // Stops the media, clears the handle and recording flag, then reports state 16.
                if (playerAttribute != null && playerAttribute.getPlayHandle() != 0) {
                    FunSDK.MediaStop(playerAttribute.getPlayHandle());
                    playerAttribute.setPlayHandle(0);
                    playerAttribute.setRecord(false);
                    setPlayState(16);
                }
            }
            break;
            case 5500:{
                if (null != listener) {
                    listener.onMediaPlayState(playerAttribute,20);
                }
            }
            break;
        }
        return super.OnFunSDKResult(msg, msgContent);
    }

    @Override
    public int dealWithRecordEffectiveByMinute(int minute) {
        TreeMap<Integer,Boolean> treeMap = DevDataCenter.getInstance().getHasRecordFile();
        if (treeMap==null){
            return -1;
        }
        int returnId=-1;
        boolean front=false,back=false;
        if (treeMap.containsKey(minute)&&Boolean.TRUE.equals(treeMap.get(minute))){
            returnId=minute;
            return returnId;
        }
        int indexForward = minute+1, indexBehind = minute-1;

        for (int i=minute+1;i<treeMap.size();i++){

            if (Boolean.TRUE.equals(treeMap.get(i))){
                front=true;
                indexForward=i;
                break;
            }
        }
        for (int i=minute-1;i>=0;i--){
            if (Boolean.TRUE.equals(treeMap.get(i))){
                back=true;
                indexBehind=i;
                break;
            }
        }
        if (front&&back){
            if (Math.abs(minute-indexForward)<Math.abs(minute-indexBehind)){
                return indexForward;
            }
            return indexBehind;
        }else if (front){
            return indexForward;
        }else if(back){
            return indexBehind;
        }
        return returnId;
    }
    /**
     * 设置播放速度
     */
    @Override
    public int setPlaySpeed(int ps) {
        // The SDK is only called when a handle is open and the speed actually changes; the return
        // value is always 0.
        if (playerAttribute != null) {
            if (playerAttribute.getPlayHandle() != 0) {
                if (playerAttribute.getPlaySpeed() != ps){
                    playerAttribute.setPlaySpeed(ps);
                    FunSDK.MediaSetPlaySpeed(playerAttribute.getPlayHandle(), playerAttribute.getPlaySpeed(), 0);
                }
            }
        }
        return 0;
    }
    @Override
    public void stopSearchFile() {
        // Delegates to stopDevSearchPic, which has an empty body here unless a subclass overrides
        // it.
        stopDevSearchPic();
    }

    public void initVideoThumb(String devId, String devPass, BaseImageManager.OnImageManagerListener listener) {

    }

    @Override
    public void stopDevSearchPic() {

    }

    /**
     * Subclasses decode the raw search payload into the byte array read above; this class always
     * passes 1 as the last argument.
     */
    public abstract byte[] getRecordTimes(int arg2, byte[] pData, String str, int i);

}
