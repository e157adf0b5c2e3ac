/*
 * Carries one comment entry: the sender name, comment text, date and message, all strings, plus a
 * boolean status flag.
 */
package com.fendano.OJASOnline.vos;

public class CommentVO {
	String msgName;
	String comment;
	/**
	 * Date is kept as raw text; nothing here parses or checks its format.
	 */
	String date;
	String msg;
	public String getComment() {
		return comment;
	}
	public String getDate() {
		return date;
	}
	public String getMsg() {
		return msg;
	}
	
	public String getMsg_name() {
		return msgName;
	}
	
	/**
	 * Status starts false and is read and written through ismABooleanStatus and
	 * setmABooleanStatus.
	 */
	boolean booleanStatus;
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setMsg_name(String msg_name) {
		this.msgName = msg_name;
	}
	public boolean ismABooleanStatus() {
		return booleanStatus;
	}
	public void setmABooleanStatus(boolean mABooleanStatus) {
		this.booleanStatus = mABooleanStatus;
	}
}
