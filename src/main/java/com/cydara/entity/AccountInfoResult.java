package com.cydara.entity;

/**
 * Fields are public and capitalised. getPhone and setPhone read and write PhoneNO, so the accessor
 * name differs from the field.
 */
public class AccountInfoResult extends HttpResult{
	public String Email;
	public String CountryCode;
	public String PhoneNO;
	public String EmailValided;
	/**
	@return the email
	*/
	public String getEmail() {
		return Email;
	}
	/**
	@return the countryCode
	*/
	public String getCountryCode() {
		return CountryCode;
	}
	/**
	@return the phone
	*/
	public String getPhone() {
		return PhoneNO;
	}
	public String getEmailValided() {
		return EmailValided;
	}

	/**
	@param email the email to set
	*/
	public void setEmail(String email) {
		Email = email;
	}
	/**
	@param countryCode the countryCode to set
	*/
	public void setCountryCode(String countryCode) {
		CountryCode = countryCode;
	}
	/**
	@param phone the phone to set
	*/
	public void setPhone(String phone) {
		PhoneNO = phone;
	}

	public void setEmailValided(String emailValided) {
		EmailValided = emailValided;
	}

	/**
	 * Base fields come first, with no separator before Email.
	 */
	@Override
	public String toString() {
		return "AccountInfoResult{" +
				super.toString()+
				"Email='" + Email + '\'' +
				", CountryCode='" + CountryCode + '\'' +
				", PhoneNO='" + PhoneNO + '\'' +
				", EmailValided='" + EmailValided + '\'' +
				'}';
	}
}
