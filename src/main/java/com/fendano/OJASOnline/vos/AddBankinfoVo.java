/*
 * Holds one bank account record as ten strings. They are filled either by setters or by reading an
 * Android Parcel in a fixed order, and equality depends on the bank id alone.
 */
package com.fendano.OJASOnline.vos;

import android.os.Parcel;

public class AddBankinfoVo {
	String bankId,sellerId,appCustomerId,bankName,bankAccountNumber,bankIfsc,status,createdAt,firstName,lastName;
	/**
	 * Two records are equal when their bank ids match ignoring case, so "B7" equals "b7"; no other
	 * field is compared. A null id on the other object gives false, and a null id here also gives
	 * false because equalsIgnoreCase(null) is false. The only exception is when both references
	 * are the same object.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AddBankinfoVo)) return false;
		String otherId = ((AddBankinfoVo) o).getBank_id();
		return otherId != null && otherId.equalsIgnoreCase(this.bankId);
	}
	public String getApp_customer_id() {
		return appCustomerId;
	}
	public String getBank_account_number()
	{
		return bankAccountNumber;
	}
	public String getBank_id() {
		return bankId;
	}
	public String getBank_ifsc()
	{
		return bankIfsc;
	}
	public String getBank_name()
	{
		return bankName;
	}
	public String getCreated_at() {
		return createdAt;
	}
	public String getFirst_name() {
		return firstName;
	}
	public String getLast_name() {
		return lastName;
	}
	public String getSeller_id() {
		return sellerId;
	}
	public String getStatus() {
		return status;
	}
	public void setApp_customer_id(String appCustomerId) {
		this.appCustomerId = appCustomerId;
	}
	public void setBank_account_number(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}
	public void setBank_id(String bankId) {
		this.bankId = bankId;
	}
	public void setBank_ifsc(String bankIfsc) {
		this.bankIfsc = bankIfsc;
	}
	public void setBank_name(String bankName)
	{
		this.bankName = bankName;
	}
	public void setCreated_at(String createdAt) {
		this.createdAt = createdAt;
	}
	public void setFirst_name(String firstName) {
		this.firstName = firstName;
	}
	public void setLast_name(String lastName) {
		this.lastName = lastName;
	}
	public void setSeller_id(String sellerId)
	{
		this.sellerId = sellerId;
	}
	public void setStatus(String status)
	{
		this.status = status;
	}
	public AddBankinfoVo() {
	}

	/**
	 * Reads the ten strings in exactly this order, so the parcel must have been written with the
	 * same order and count. Swapping any two reads would put each value into the other's field.
	 */
	public AddBankinfoVo(Parcel source)
	{
		bankId=source.readString();
		sellerId=source.readString();
		appCustomerId=source.readString();
		bankName=source.readString();
		bankAccountNumber=source.readString();
		bankIfsc=source.readString();
		status=source.readString();
		createdAt=source.readString();
		firstName=source.readString();
		lastName=source.readString();
	}
}
