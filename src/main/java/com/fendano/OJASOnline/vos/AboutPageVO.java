/*
 * Holds a page's name, content and external link, plus a message and a status flag, all read and
 * written through plain accessors with no checks.
 */
package com.fendano.OJASOnline.vos;

public class AboutPageVO {
	String pageName,pageContent,externalUrl;
	/**
	 * Starts as an empty string, so getMsg returns "" and not null before setMsg runs; status
	 * starts false.
	 */
	public String msg="";
	boolean status=false;

	public String getExternal_url() {
		return externalUrl;
	}
	public String getMsg() {
		return msg;
	}
	public String getPage_content()
	{
		return pageContent;
	}
	public String getPage_name()
	{
		return pageName;
	}
	public boolean isStatus() {
		return status;
	}
	public void setExternal_url(String externalUrl)
	{
		this.externalUrl=externalUrl;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPage_content(String pageContent)
	{
		this.pageContent=pageContent;
	}

	public void setPage_name(String pageName)
	{
		this.pageName=pageName;
	}


	public void setStatus(boolean status) {
		this.status = status;
	}

	/**
	 * Gives only the page name, and null until setPage_name runs.
	 */
	@Override
	public String toString()
	{
		return pageName;
	}
}
