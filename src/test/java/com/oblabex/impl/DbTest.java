/*
 * Gives each test in a subclass empty tables on the shared connection and undoes its writes
 * afterwards. begin must run before any DAO call, because turning off auto-commit is what keeps
 * the DAOs' writes inside the transaction.
 */
package com.oblabex.impl;

import org.junit.After;
import org.junit.Before;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Runs each test in a transaction on BaseImpl's shared connection, from empty tables, and rolls it
 * back afterwards, so the DAOs see the rows a test makes and the database keeps its own.
 */
public abstract class DbTest {
    private static final String[] TABLES = {"person_user", "company_user", "demand", "supply", "exhibition", "news"};

    @Before
    public void begin() throws Exception {
        BaseImpl.getConnection().setAutoCommit(false);
        for (String table : TABLES) {
            execute("DELETE FROM " + table);
        }
    }

    @After
    public void rollback() throws Exception {
        // Rolled back before auto-commit is restored, because turning auto-commit on commits an
        // open transaction first.
        BaseImpl.getConnection().rollback();
        BaseImpl.getConnection().setAutoCommit(true);
    }

    protected static void execute(String sql, Object... params) throws Exception {
        Connection connection = BaseImpl.getConnection();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            // Unlike getResultSet, a failure here throws, so a bad insert fails the test instead
            // of only printing.
            statement.executeUpdate();
        }
    }
}
