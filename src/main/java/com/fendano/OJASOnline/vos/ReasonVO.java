/*
 * Holds one return reason with its id, a message and a status flag. The accessor names differ from
 * the fields; for example, getReason_id reads reasonId.
 */
package com.fendano.OJASOnline.vos;

public class ReasonVO {

    /**
     * False until setmABooleanStatus is called.
     */
    boolean booleanStatus;
    String msg;
    String reasonId, returnReason;

    public String getMsg() {
        return msg;
    }

    public String getReason_id() {
        return reasonId;
    }

    public String getReturn_reason() {
        return returnReason;
    }

    public boolean ismABooleanStatus() {
        return booleanStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReason_id(String reason_id) {
        this.reasonId = reason_id;
    }

    public void setReturn_reason(String return_reason) {
        this.returnReason = return_reason;
    }

    public void setmABooleanStatus(boolean mABooleanStatus) {
        this.booleanStatus = mABooleanStatus;
    }
}
