/*
 * Adds a nickname to the shared user columns; personModify expects it written and read back.
 */
package com.oblabex.entity;

public class PersonUser extends BaseUser {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
