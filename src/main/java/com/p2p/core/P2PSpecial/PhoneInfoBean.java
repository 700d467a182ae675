/*
 * Carries one phone identifier between JSON and Java: the JSONObject constructor reads the
 * "phoneid" key, and getJSONString writes it back as a one-key JSON object.
 */
package com.p2p.core.P2PSpecial;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PhoneInfoBean {
	
	private String phoneid;
	
	

	private void initPhoneInfo(JSONObject jsonObject){
		try
		{
			// getString throws when the key is absent; the exception is only printed, leaving
			// phoneid null.
			this.phoneid = jsonObject.getString("phoneid");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	public String getJSONString(){
		JSONStringer stringer = new JSONStringer();
		try
		{
			stringer.object();
			stringer.key("phoneid");
			stringer.value(phoneid);
			stringer.endObject();
			return stringer.toString();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Reached only when building the JSON fails.
		return null;
	}
	public String getPhoneid() {
		return phoneid;
	}

	public void setPhoneid(String phoneid) {
		this.phoneid = phoneid;
	}

	public PhoneInfoBean(){
		
	}
	
	public PhoneInfoBean(JSONObject jsonString){
		initPhoneInfo(jsonString);
	}
	
}
