package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * The user of a recommendations request, and the session the response returns. Serialized with Blison, by field name.
 */
public class RecommendationsUser {

    public String session;
    public String realip;
    public String agent;
    public String device;
    public String id;

    public void setSession(String session) {
        this.session = session;
    }

    public void setRealip(String realip) {
        this.realip = realip;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setId(String id) {
        this.id = id;
    }
}
