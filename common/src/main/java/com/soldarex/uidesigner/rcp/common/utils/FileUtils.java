package com.soldarex.uidesigner.rcp.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Reads the whole file as text in the platform's default charset.
	 */
	public static String readFile(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()));
	}
}
