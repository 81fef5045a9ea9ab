/*
 * Declares the storage operations for company accounts: sign-up, login, avatar upload and profile
 * modification.
 */
package com.oblabex.dao;

import com.oblabex.entity.CompanyUser;

public interface CompanyUserDao {
    CompanyUser signUp(String name, String password);
    CompanyUser login(String name, String password);
    boolean uploadAvatar(int id,String avatarPath);
    CompanyUser modify(CompanyUser mUser);
}
