/*
 * Stand-in for the channel SDK's signed-in user.
 */
package com.torvalin.entity;

public class UserInfo {
    private String uid;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }
}
