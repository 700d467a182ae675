/*
 * Holds one storage device's partition details and converts them to and from JSON. onParse fills
 * the fields from a reply array, reading only the first device and its first partition. getSendMsg
 * writes the same fields back, nested under the key passed to the constructor. The size getters
 * return the values onParse decoded from hex and stay 0 until a parse reaches them.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig;

import com.sylator.xhouse.iot.jiefeng.IConfigBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevSetupStorageConfig implements IConfigBase {
  private final String mName;
  private int mPartNumber;
  private int mDirverType;
  private boolean mIsCurrent;
  private int mLogicSerialNo;
  private String mNewEndTime;
  private String mNewStartTime;
  private String mOldEndTime;
  private String mOldStartTime;
  private int remainSpace;
  private int mTotalSpace;
  private int mStatus;
  private int mPlysicalNo;

  public final static String PARTNUMBER = "PartNumber";
  public final static String PARTITION = "Partition";
  public final static String DIRVERTYPE = "DirverType";
  public final static String LOGICSERIALNO = "LogicSerialNo";
  public final static String OLDSTARTTIME = "OldStartTime";
  public final static String OLDENDTIME = "OldEndTime";
  public final static String NEWSTARTTIME = "NewStartTime";
  public final static String NEWENDTIME = "NewEndTime";
  public final static String TOTALSPACE = "TotalSpace";
  public final static String REMAINSPACE = "RemainSpace";
  public final static String STATUS = "Status";
  public final static String PLYSICALNO = "PlysicalNo";
  public final static String ISCURRENT = "IsCurrent";
  public final static String NAME = "Name";


  /**
   * The name becomes the top-level key of the message that getSendMsg builds.
   */
  public DevSetupStorageConfig(String mParamName) {
    mName = mParamName;
  }

  public int getRemainSpace() {
    return remainSpace;
  }

  public int getTotalSpace() {
    return mTotalSpace;
  }

  @Override
  public String getSendMsg() {
    try {
      JSONObject localJSONObject2 = new JSONObject();
      localJSONObject2.put(mName, "Name");
      JSONObject localJSONObject3 = new JSONObject();
      localJSONObject3.put(PARTNUMBER,mPartNumber);
      JSONObject localJSONObject1 = new JSONObject();
      localJSONObject1.put(DIRVERTYPE,mDirverType);
      localJSONObject1.put(ISCURRENT,mIsCurrent);
      localJSONObject1.put(LOGICSERIALNO,mLogicSerialNo);
      localJSONObject1.put(NEWENDTIME,mNewEndTime);
      localJSONObject1.put(NEWSTARTTIME,mNewStartTime);
      localJSONObject1.put(OLDENDTIME,mOldEndTime);
      localJSONObject1.put(OLDSTARTTIME,mOldStartTime);
      // Sizes go out as plain ints, not in the 0x-prefixed form that onParse reads.
      localJSONObject1.put(REMAINSPACE,remainSpace);
      localJSONObject1.put(STATUS,mStatus);
      localJSONObject1.put(TOTALSPACE,mTotalSpace);

      JSONArray localJsonArray = new JSONArray();
      localJsonArray.put(localJSONObject1);
      localJSONObject3.put(PARTITION,localJsonArray);

      localJSONObject3.put("PlysicalNo",mPlysicalNo);

      JSONArray localJsonArray1 = new JSONArray();
      localJsonArray1.put(localJSONObject3);
      localJSONObject2.put(mName, localJsonArray1);
      return localJSONObject2.toString();
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public boolean onParse(String pContent) {
    try {
      JSONArray localJsonArray = new JSONArray(pContent);
      JSONObject localJsonObject1 = localJsonArray.getJSONObject(0);
      if(localJsonObject1 != null){
        if(localJsonObject1.has(PARTNUMBER)){
          mPartNumber = localJsonObject1.getInt(PARTNUMBER);
        }
        if(localJsonObject1.has(PARTITION)){
          JSONArray localJsonArray1 = localJsonObject1.getJSONArray(PARTITION);
          JSONObject localJsonObject = localJsonArray1.getJSONObject(0);
          if (localJsonObject != null) {
            mDirverType = localJsonObject.getInt(DIRVERTYPE);
            mIsCurrent = localJsonObject.getBoolean(ISCURRENT);
            mLogicSerialNo = localJsonObject.getInt(LOGICSERIALNO);
            mNewEndTime = localJsonObject.getString(NEWENDTIME);
            mNewStartTime = localJsonObject.getString(NEWSTARTTIME);
            mOldEndTime = localJsonObject.getString(OLDENDTIME);
            mOldStartTime = localJsonObject.getString(OLDSTARTTIME);
            // space values come as "0x"-prefixed hex strings
            String remainSpaceStr = localJsonObject.getString(REMAINSPACE).substring(2);
            // The two prefix characters are dropped and the rest is parsed in base 16, so "0x1F4"
            // becomes "1F4" and then 500.
            remainSpace = Integer.parseInt(remainSpaceStr, 16);
            String totalSpaceStr = localJsonObject.getString(TOTALSPACE).substring(2);
            mTotalSpace = Integer.parseInt(totalSpaceStr, 16);

            mStatus = localJsonObject.getInt(STATUS);
          }
        }
        mPlysicalNo = localJsonObject1.getInt(PLYSICALNO);
        return true;
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean onParse1(String pContent) {
    // Always reports failure, because nothing is parsed here.
    return false;
  }
}
