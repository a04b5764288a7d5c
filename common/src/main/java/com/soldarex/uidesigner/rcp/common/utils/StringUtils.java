package com.soldarex.uidesigner.rcp.common.utils;

public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * Pads s on the left with repetitions of pad until it is at least size characters long.
	 */
	public static String leftPad(String s, int size, String pad) {
		if (s == null || pad == null || pad.isEmpty()) {
			return s;
		}
		StringBuilder result = new StringBuilder(s);
		while (result.length() < size) {
			result.insert(0, pad);
		}
		return result.substring(result.length() - Math.max(size, s.length()));
	}

	/**
	 * Upper-cases the first letter of every word: "element label" gives "Element Label".
	 */
	public static String toTitle(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(s.length());
		boolean wordStart = true;
		for (char c : s.toCharArray()) {
			result.append(wordStart ? Character.toTitleCase(c) : c);
			wordStart = Character.isWhitespace(c);
		}
		return result.toString();
	}
}
