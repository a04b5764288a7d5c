package com.soldarex.uidesigner.rcp.common.utils;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.osgi.framework.Bundle;

public final class ResourceUtils {

	private ResourceUtils() {
	}

	/**
	 * The URL of an entry of the bundle with the given symbolic name.
	 */
	public static URL getURL(String bundleId, String path) throws IOException {
		Bundle bundle = Platform.getBundle(bundleId);
		URL url = bundle == null ? null : bundle.getEntry(path);
		if (url == null) {
			throw new IOException("No entry " + path + " in bundle " + bundleId);
		}
		return url;
	}

	/**
	 * The URL of a resource next to the given class.
	 */
	public static URL getURL(Class<?> c, String path) throws IOException {
		URL url = c.getResource(path);
		if (url == null) {
			throw new IOException("No resource " + path + " next to " + c.getName());
		}
		return url;
	}

	public static URL getFileURL(Class<?> c, String path) throws IOException {
		return FileLocator.toFileURL(getURL(c, path));
	}

	/**
	 * A file URI for the URL, or a URI of the URL itself when it cannot be had as a file.
	 */
	public static URI toFileURI(URL u) {
		try {
			return URI.createFileURI(FileLocator.toFileURL(u).getPath());
		} catch (IOException e) {
			return URI.createURI(u.toString());
		}
	}
}
