package com.cydara.entity;

public class CheckPhoneVKeyResult extends HttpResult{
    private String ID;
    private String VKey;

    /**
     @return the iD
     */
    public String getID() {
        return ID;
    }

    /**
     @return the vKey
     */
    public String getVKey() {
        return VKey;
    }

    /**
     @param iD the iD to set
     */
    public void setID(String iD) {
        ID = iD;
    }

    /**
     @param vKey the vKey to set
     */
    public void setVKey(String vKey) {
        VKey = vKey;
    }

    /**
     * Prints only ID and VKey. Unlike AccountInfoResult it does not include super.toString(), so
     * the base fields are left out.
     */
    @Override
    public String toString() {
        return "CheckPhoneVKeyResult{" +
                "ID='" + ID + '\'' +
                ", VKey='" + VKey + '\'' +
                '}';
    }
}
