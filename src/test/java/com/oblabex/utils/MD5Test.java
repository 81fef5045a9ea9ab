/*
 * Checks MD5.getMD5Password against one fixed digest; it needs no database, so unlike the other
 * tests it extends nothing.
 */
package com.oblabex.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MD5Test {
    @Test
    public void knownDigestKeepsLeadingZeros() {
        // The digest of "abc" holds the byte 0x01, which must print as "01".
        assertEquals("9098b617171e5464c43a69093fed6963", MD5.getMD5Password("abc"));
    }
}
