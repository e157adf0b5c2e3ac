/*
 * Holds a status and a message as text, an untyped data payload and a list of FeedbackFormVO
 * entries, each read and written through plain accessors.
 */
package com.fendano.OJASOnline.vos;

import java.util.ArrayList;

public class ServerFeedbackResponseVO {
    private String str_Status, str_Message;
    /**
     * Typed as Object, so callers must know what was stored and cast it back.
     */
    Object data;

    public Object getData() {
        return data;
    }

    /**
     * Null until setFeedbackFormVOS is called; the getter hands back the stored list itself, not a
     * copy.
     */
    private ArrayList<FeedbackFormVO> feedbackFormVOS;

    public ArrayList<FeedbackFormVO> getFeedbackFormVOS() {
        return feedbackFormVOS;
    }

    public String getStr_Message() {
        return str_Message;
    }

    public String getStr_Status() {
        return str_Status;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setFeedbackFormVOS(ArrayList<FeedbackFormVO> feedbackFormVOS) {
        this.feedbackFormVOS = feedbackFormVOS;
    }

    public void setStr_Message(String str_Message) {
        this.str_Message = str_Message;
    }

    public void setStr_Status(String str_Status) {
        this.str_Status = str_Status;
    }
}
