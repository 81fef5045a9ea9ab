/*
 * Implements company-account storage by calling database stored procedures through the inherited
 * getResultSet helper and mapping the first returned row into a CompanyUser. Each public method
 * follows the same path: call the procedure, check for a null or empty result, hand the positioned
 * row to getUser, then close the result set. Sign-up, login and modify return the mapped user, or
 * null when no row came back; uploadAvatar reduces that outcome to a boolean.
 */
package com.oblabex.impl;

import com.oblabex.dao.CompanyUserDao;
import com.oblabex.entity.CompanyUser;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CompanyImpl extends BaseImpl implements CompanyUserDao {

    /**
     * Column labels read by getUser; each must match a column name in the rows every procedure
     * here returns.
     */
    private String ID = "id";
    private String NAME = "name";
    private String PASSWORD = "password";
    private String COMPANY_NAME = "company_name";
    private String REAL_NAME = "real_name";
    private String AVATAR = "avatar";
    private String TYPE = "type";
    private String EMAIL = "email";
    private String ADDRESS = "address";
    private String QQ = "qq";
    private String TEL = "tel";
    private String INTRODUCE = "introduce";

    /**
     * The number of ? placeholders in each call must equal the arguments passed to getResultSet
     * for it.
     */
    private static final String SIGN_UP = "call companyUserSignUp(?,?)";
    private static final String LOGIN = "call companyUserLogin(?,?)";
    private static final String UPLOAD_AVATAR = "call uploadCompanyUserAvatar(?,?)";
    private static final String MODIFY = "call modifyCompanyUser(?,?,?,?,?,?,?,?,?,?)";

    @Override
    public CompanyUser signUp(String name, String password) {
        CompanyUser mUser = null;
        ResultSet resultSet  = getResultSet(SIGN_UP,name,password);
        try {
            // Only the first row is read; a null result set or no rows leaves mUser null, which
            // the caller receives.
            if(resultSet!=null&&resultSet.next()){
                 mUser =  getUser(resultSet);
            }
        } catch (SQLException e) {
            printException("signUp",e);
        }
        close(resultSet, null, null);
        return mUser;
    }

    @Override
    public CompanyUser login(String name, String password) {
        CompanyUser mUser = null;
        ResultSet resultSet = getResultSet(LOGIN,name,password);
        try {
            if(resultSet!=null&&resultSet.next()){
                mUser = getUser(resultSet);
            }
        } catch (SQLException e) {
            printException("login",e);
        }
        close(resultSet, null, null);
        return mUser;
    }

    /**
     * Copies every labelled column of the current row into a new CompanyUser and closes the result
     * set in finally, so no further rows can be read after it returns. The object exists before
     * any column is read, so a failing column yields a partly filled user, never null.
     */
    private CompanyUser getUser(ResultSet resultSet){
        CompanyUser mUser = null;
        try {
            mUser = new CompanyUser();
            mUser.setId(resultSet.getInt(ID));
            mUser.setName(resultSet.getNString(NAME));
            mUser.setPassword(resultSet.getString(PASSWORD));
            mUser.setCompanyName(resultSet.getString(COMPANY_NAME));
            mUser.setRealName(resultSet.getNString(REAL_NAME));
            mUser.setAvatar(resultSet.getNString(AVATAR));
            mUser.setType(resultSet.getInt(TYPE));
            mUser.setEmail(resultSet.getNString(EMAIL));
            mUser.setAddress(resultSet.getNString(ADDRESS));
            mUser.setTel(resultSet.getNString(TEL));
            mUser.setQQ(resultSet.getNString(QQ));
            mUser.setIntroduce(resultSet.getString(INTRODUCE));
        } catch (SQLException e) {
            printException("getBaseUser",e);
        }finally {
            close(resultSet,null,null);
        }
        return mUser;
    }


    @Override
    public boolean uploadAvatar(int id, String avatarPath) {
        CompanyUser mUser = null;
        ResultSet resultSet = getResultSet(UPLOAD_AVATAR,id,avatarPath);
        try {
            // A row is only present if the procedure returned the updated user; the avatar path is
            // not checked here.
            if (resultSet !=null&&resultSet.next()){
                mUser = getUser(resultSet);
            }
        } catch (SQLException e) {
            printException("uploadAvatar",e);
        }
        close(resultSet, null, null);
        // True whenever a row came back, because getUser does not return null once it has a row.
        if (mUser !=null) return true;
        return false;
    }

    @Override
    public CompanyUser modify(CompanyUser mUser) {
        CompanyUser user = null;
        // Arguments follow the procedure's parameter order: id, name, password, company name, real
        // name, email, address, QQ, tel, introduce; avatar and type are not sent. A null mUser
        // throws NullPointerException here.
        ResultSet resultSet = getResultSet(MODIFY,
                mUser.getId(),
                mUser.getName(),
                mUser.getPassword(),
                mUser.getCompanyName(),
                mUser.getRealName(),
                mUser.getEmail(),
                mUser.getAddress(),
                mUser.getQQ(),
                mUser.getTel(),
                mUser.getIntroduce()
        );
        try {
            if (resultSet!=null&&resultSet.next()){
                user = getUser(resultSet);
            }
        } catch (SQLException e) {
            printException("modify",e);
        }
        close(resultSet, null, null);
        return user;
    }
}
