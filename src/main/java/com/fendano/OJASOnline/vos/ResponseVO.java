/*
 * Holds a response string with its id, the request parameters that produced it, a page id and an
 * integer priority. Equality and hashing use responseId alone. Two instances with the same id
 * therefore count as one in sets and maps, whatever their other fields hold.
 */
package com.fendano.OJASOnline.vos;

public class ResponseVO {

    private String responseId, response, requestParams;
    private int priority;

    private String pageId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getResponse() {
        return response;
    }

    public int getPriority() {
        return priority;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResponseVO that = (ResponseVO) o;
        // Two null ids are equal to each other, and a null id never equals a non-null one.
        return !(responseId != null ? !responseId.equals(that.responseId) : that.responseId != null);
    }

    @Override
    public int hashCode() {
        return responseId != null ? responseId.hashCode() : 0;
    }
}
