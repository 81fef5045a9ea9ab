/*
 * Carries one user's account and profile columns as plain fields; CompanyUser and PersonUser each
 * add one field. The user DAOs fill and read these fields through getters and setters that store
 * whatever they are given, null included, with no checks.
 */
package com.oblabex.entity;

/**
 * The columns that person_user and company_user share.
 */
public class BaseUser {
    /**
     * Stays 0 until set, and modify of a new PersonUser in UserDaoTest sends this 0. The id that
     * signUp returns is the one login later matches.
     */
    private int id;
    private String name;
    /**
     * Kept exactly as given: UserDaoTest expects signUp and modify to hand back the same text they
     * were passed.
     */
    private String password;
    private String realName;
    private String avatar;
    private int type;
    private String email;
    private String address;
    private String qq;
    private String tel;
    private String introduce;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQQ() {
        return qq;
    }

    public void setQQ(String qq) {
        this.qq = qq;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
