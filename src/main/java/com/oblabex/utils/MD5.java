/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or null when MD5
 * is unavailable.
 */
package com.oblabex.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	
	public static final String KEY_MD5 = "MD5";
	
	public static String getMD5Password(String inputStr) {
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance(KEY_MD5);
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// across machines.
			md5.update(inputStr.getBytes());
			byte[] digest = md5.digest();
			StringBuffer hexString = new StringBuffer();
			for(int i=0;i<digest.length;i++){
				// Masking with 0xFF maps the signed byte to 0–255, so byte -1 gives "ff" and byte
				// 10 gives "a", which is padded to "0a".
				inputStr = Integer.toHexString(0xFF & digest[i]);
				if(inputStr.length() < 2)
					inputStr = "0" + inputStr;
				hexString.append(inputStr);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
