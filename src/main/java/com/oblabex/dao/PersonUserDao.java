/*
 * Declares the storage operations for personal accounts: sign-up, login, avatar upload and profile
 * modification.
 */
package com.oblabex.dao;

import com.oblabex.entity.PersonUser;

public interface PersonUserDao {
    PersonUser signUp(String name, String password);
    PersonUser login(String name, String password);
    boolean uploadAvatar(int id,String avatarPath);
    PersonUser modify(PersonUser mUser);
}
