/*
 * Exercises both user DAOs against empty tables. Sign-up, login, avatar upload and profile change
 * each get a success case and a case that must return null or false. The last test wraps both
 * impls so every result set they obtain is recorded, then checks that each one was closed.
 */
package com.oblabex.impl;

import com.oblabex.dao.CompanyUserDao;
import com.oblabex.dao.PersonUserDao;
import com.oblabex.entity.CompanyUser;
import com.oblabex.entity.PersonUser;
import com.oblabex.factory.DaoFactory;
import org.junit.Test;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

public class UserDaoTest extends DbTest {
    /**
     * JUnit makes a new test object for each test, so these DAOs are new each time. All of them
     * still run on the one shared connection and see the rows the test inserted.
     */
    private final PersonUserDao personUserDao = DaoFactory.getPersonUserDao();
    private final CompanyUserDao companyUserDao = DaoFactory.getCompanyUserDao();

    @Test
    public void personSignUpRefusesATakenName() {
        PersonUser user = personUserDao.signUp("ann", "pw");
        assertEquals("ann", user.getName());
        assertEquals("pw", user.getPassword());
        // A second sign-up with a taken name returns null rather than throwing, whatever the
        // password.
        assertNull(personUserDao.signUp("ann", "other"));
    }

    @Test
    public void personLoginNeedsTheRightPassword() {
        int id = personUserDao.signUp("ann", "pw").getId();
        assertEquals(id, personUserDao.login("ann", "pw").getId());
        // A wrong password yields null, not a user object.
        assertNull(personUserDao.login("ann", "wrong"));
    }

    @Test
    public void personUploadAvatar() {
        int id = personUserDao.signUp("ann", "pw").getId();
        // The avatar is checked through login, so it must have been stored, not just set on a
        // returned object.
        assertTrue(personUserDao.uploadAvatar(id, "ann.png"));
        assertEquals("ann.png", personUserDao.login("ann", "pw").getAvatar());
        // id + 1 has no row, since the tables start empty and only one user exists, so the update
        // reports false.
        assertFalse(personUserDao.uploadAvatar(id + 1, "x.png"));
    }

    @Test
    public void personModify() {
        PersonUser user = personUserDao.signUp("ann", "pw");
        user.setName("anna");
        user.setPassword("pw2");
        user.setNickName("nick");
        user.setRealName("real");
        user.setEmail("mail");
        user.setAddress("address");
        user.setQQ("qq");
        user.setTel("tel");
        user.setIntroduce("introduce");
        // Every field set above must come back from modify. The name changes too, so modify must
        // find the user by id, which the null result below confirms.
        PersonUser modified = personUserDao.modify(user);
        assertEquals(Arrays.asList("anna", "pw2", "nick", "real", "mail", "address", "qq", "tel", "introduce"),
                Arrays.asList(modified.getName(), modified.getPassword(), modified.getNickName(), modified.getRealName(), modified.getEmail(),
                        modified.getAddress(), modified.getQQ(), modified.getTel(), modified.getIntroduce()));
        user.setId(user.getId() + 1);
        // An id with no row makes modify return null.
        assertNull(personUserDao.modify(user));
    }

    @Test
    public void companySignUpRefusesATakenName() {
        CompanyUser user = companyUserDao.signUp("acme", "pw");
        assertEquals("acme", user.getName());
        assertEquals("pw", user.getPassword());
        assertNull(companyUserDao.signUp("acme", "other"));
    }

    @Test
    public void companyLoginNeedsTheRightPassword() {
        int id = companyUserDao.signUp("acme", "pw").getId();
        assertEquals(id, companyUserDao.login("acme", "pw").getId());
        assertNull(companyUserDao.login("acme", "wrong"));
    }

    @Test
    public void companyUploadAvatar() {
        int id = companyUserDao.signUp("acme", "pw").getId();
        assertTrue(companyUserDao.uploadAvatar(id, "acme.png"));
        assertEquals("acme.png", companyUserDao.login("acme", "pw").getAvatar());
        assertFalse(companyUserDao.uploadAvatar(id + 1, "x.png"));
    }

    @Test
    public void companyModify() {
        CompanyUser user = companyUserDao.signUp("acme", "pw");
        user.setName("acme2");
        user.setPassword("pw2");
        user.setCompanyName("company");
        user.setRealName("real");
        user.setEmail("mail");
        user.setAddress("address");
        user.setQQ("qq");
        user.setTel("tel");
        user.setIntroduce("introduce");
        CompanyUser modified = companyUserDao.modify(user);
        assertEquals(Arrays.asList("acme2", "pw2", "company", "real", "mail", "address", "qq", "tel", "introduce"),
                Arrays.asList(modified.getName(), modified.getPassword(), modified.getCompanyName(), modified.getRealName(), modified.getEmail(),
                        modified.getAddress(), modified.getQQ(), modified.getTel(), modified.getIntroduce()));
        user.setId(user.getId() + 1);
        assertNull(companyUserDao.modify(user));
    }

    @Test
    public void callsWithNoRowCloseTheirResults() throws Exception {
        ArrayList<ResultSet> results = new ArrayList<>();
        // Each override passes the call on to BaseImpl and records what it returned, so the test
        // sees the exact result sets the impl read.
        PersonUserImpl person = new PersonUserImpl() {
            protected ResultSet getResultSet(String sql, Object... params) {
                results.add(super.getResultSet(sql, params));
                return results.get(results.size() - 1);
            }
        };
        CompanyImpl company = new CompanyImpl() {
            protected ResultSet getResultSet(String sql, Object... params) {
                results.add(super.getResultSet(sql, params));
                return results.get(results.size() - 1);
            }
        };
        // DbTest has emptied the tables, so none of these calls finds a row, and each one
        // exercises the no-row return path.
        person.login("ann", "pw");
        person.uploadAvatar(1, "x.png");
        person.modify(new PersonUser());
        company.login("acme", "pw");
        company.uploadAvatar(1, "x.png");
        company.modify(new CompanyUser());
        for (ResultSet resultSet : results) {
            // A closed result set also means a closed statement, since getResultSet sets
            // closeOnCompletion.
            assertTrue(resultSet.isClosed());
        }
    }
}
