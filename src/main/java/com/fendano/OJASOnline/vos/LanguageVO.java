/*
 * Carries a language file name and URL along with a message and a status flag.
 */
package com.fendano.OJASOnline.vos;

public class LanguageVO {

    String langfilename;
    String langurl;
    /**
     * msg starts empty and is public, so it can be read or changed directly as well as through its
     * accessors.
     */
    public String msg = "";
    /**
     * Status starts false until setStatus changes it.
     */
    boolean status = false;


    public String getLangfilename() {
        return langfilename;
    }

    public String getLangurl() {
        return langurl;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setLangfilename(String langfilename) {
        this.langfilename = langfilename;
    }

    public void setLangurl(String langurl) {
        this.langurl = langurl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
