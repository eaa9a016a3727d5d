/*
 * Holds one logged controller call as plain bean properties with no checks or defaults, so every
 * field stays null until it is set. TaskControllerTest expects the logged form to use these
 * property names as JSON keys and to leave out uid when it is unset.
 */
package com.galterio.gdf.api.aop.domain;

import java.util.Date;

/**
 * One completed controller call, as ControllerAspect logs it.
 */
public class RequestLog {
    /**
     * Boxed so it can stay null: a call with no uid request attribute is expected to log no uid
     * key at all.
     */
    private Long uid;
    private String requestIp;
    private Date requestTime;
    private String requestUrl;
    private String requestMethod;
    /**
     * Declaring class and method name joined by a dot, for example
     * com.galterio.gdf.example.controller.TaskController.tasks.
     */
    private String requestClassMethod;
    /**
     * All arguments flattened into one string: for done=a,b and open=c the test expects [[a, b],
     * [c]], each list in parameter order.
     */
    private String requestArgs;
    /**
     * The test requires this to be no earlier than requestTime, so it must be set after the call
     * returns.
     */
    private Date responseTime;

    public Long getUid() {
        return uid;
    }

    public void setUid(final Long uid) {
        this.uid = uid;
    }

    public String getRequestIp() {
        return requestIp;
    }

    public void setRequestIp(final String requestIp) {
        this.requestIp = requestIp;
    }

    public Date getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(final Date requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(final String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(final String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestClassMethod() {
        return requestClassMethod;
    }

    public void setRequestClassMethod(final String requestClassMethod) {
        this.requestClassMethod = requestClassMethod;
    }

    public String getRequestArgs() {
        return requestArgs;
    }

    public void setRequestArgs(final String requestArgs) {
        this.requestArgs = requestArgs;
    }

    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(final Date responseTime) {
        this.responseTime = responseTime;
    }
}
