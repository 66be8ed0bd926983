/*
 * Replacement for GUtils of the maker's utility library (not served): MD5 as lowercase hex.
 */
package com.oman.gameutilsanengine;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class GUtils {

	private GUtils() {
	}

	public static String md5(final String pText) {
		try {
			final byte[] digest = MessageDigest.getInstance("MD5").digest(pText.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch(final NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
