/*
 * Keeps one lazily opened JDBC connection in a static field and runs SQL on it for the impl
 * subclasses. Each subclass passes a call string and its parameters to getResultSet, reads the
 * rows, then hands the result set to close, which closes its statement too. DbTest borrows the
 * same connection to wrap each test in a transaction.
 */
package com.oblabex.impl;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

/**
 * Calls the stored procedures for every impl. One connection, opened from db.properties on first
 * use, is shared by all DAOs.
 */
public class BaseImpl {
    private static final String DB_PROPERTIES = "/db.properties";
    private static final String URL = "url";
    private static final String USER = "user";
    private static final String PASSWORD = "password";

    private static Connection connection;

    /**
     * Synchronized so two first callers can't both open a connection. The field is set only after
     * the connect succeeds, so a missing db.properties or a refused login leaves it null and the
     * next call tries again; a missing file gives a null stream, which makes load throw.
     */
    static synchronized Connection getConnection() throws Exception {
        if (connection == null) {
            Properties mProperties = new Properties();
            try (InputStream mInput = BaseImpl.class.getResourceAsStream(DB_PROPERTIES)) {
                mProperties.load(mInput);
            }
            connection = DriverManager.getConnection(mProperties.getProperty(URL),
                    mProperties.getProperty(USER), mProperties.getProperty(PASSWORD));
        }
        return connection;
    }

    /**
     * Binds params in order and runs sql. Returns the result set it yields, which closes its
     * statement when it is closed; null when the call yields none, or after printException when
     * the connection or the call fails. The statement is prepared on the client.
     */
    protected ResultSet getResultSet(String sql, Object... params) {
        PreparedStatement mStatement = null;
        try {
            mStatement = getConnection().prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                mStatement.setObject(i + 1, params[i]);
            }
            mStatement.closeOnCompletion();
            if (mStatement.execute()) {
                return mStatement.getResultSet();
            }
        } catch (Exception e) {
            printException("getResultSet", e);
        }
        // Reached when execute gave no result set or when anything threw. mStatement is still null
        // if the connection or the prepare failed, and close skips it; the shared connection is
        // never passed and so stays open.
        close(null, mStatement, null);
        return null;
    }

    protected void close(ResultSet resultSet, Statement statement, Connection connection) {
        // Closes the three in order and keeps going after a failure, so one bad close can't leave
        // the others open.
        for (AutoCloseable mCloseable : new AutoCloseable[]{resultSet, statement, connection}) {
            if (mCloseable != null) {
                try {
                    mCloseable.close();
                } catch (Exception e) {
                    printException("close", e);
                }
            }
        }
    }

    protected void printException(String where, Exception e) {
        System.err.println(where + " failed: " + e);
        e.printStackTrace();
    }
}
