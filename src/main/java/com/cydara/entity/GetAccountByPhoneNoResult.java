package com.cydara.entity;

/**
 * Holds the same ID and VKey as CheckPhoneVKeyResult, plus PhoneNo and CountryCode. The phone
 * field is PhoneNo here but PhoneNO in AccountInfoResult.
 */
public class GetAccountByPhoneNoResult extends HttpResult{
    private String ID;
    private String VKey;
    private String PhoneNo;
    private String CountryCode;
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
     @return the phoneNo
     */
    public String getPhoneNo() {
        return PhoneNo;
    }
    /**
     @return the countryCode
     */
    public String getCountryCode() {
        return CountryCode;
    }
    /**
     @param phoneNo the phoneNo to set
     */
    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }
    /**
     @param countryCode the countryCode to set
     */
    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    /**
     * Leaves out super.toString(), so the base fields are not printed.
     */
    @Override
    public String toString() {
        return "GetAccountByPhoneNoResult{" +
                "ID='" + ID + '\'' +
                ", VKey='" + VKey + '\'' +
                ", PhoneNo='" + PhoneNo + '\'' +
                ", CountryCode='" + CountryCode + '\'' +
                '}';
    }
}
