/*
 * Streams the design with StAX, stops at the first start element and returns its modelId and
 * version attributes without parsing the rest. DesignPart uses this to create a root node of the
 * right model before the full load. Both public entry points share the private reader method, and
 * any read or parse failure becomes a CoreException naming the source.
 */
package com.soldarex.uidesigner.rcp.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Reads the model id and version of a design from its root element only.
 */
public final class DesignPeeker {

	private static final String PLUGIN_ID = "com.soldarex.uidesigner.rcp.common";

	/**
	 * Either value is null when the root element lacks that attribute.
	 */
	public static class Info {
		private final String modelId;
		private final String versionString;

		private Info(String modelId, String versionString) {
			this.modelId = modelId;
			this.versionString = versionString;
		}

		public String getModelId() {
			return modelId;
		}

		public String getVersionString() {
			return versionString;
		}
	}

	private DesignPeeker() {
	}

	public static Info peek(IPath p) throws CoreException {
		// try-with-resources closes the file stream, while the reader is closed in the private
		// method's finally block.
		try (InputStream in = Files.newInputStream(p.toFile().toPath())) {
			XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
			return peek(reader, p.toOSString());
		} catch (IOException | XMLStreamException e) {
			throw error(p.toOSString(), e);
		}
	}

	public static Info peek(String s) throws CoreException {
		try {
			// A string input has no path, so errors name it "text".
			return peek(XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(s)), "text");
		} catch (XMLStreamException e) {
			throw error("text", e);
		}
	}

	private static Info peek(XMLStreamReader reader, String source) throws XMLStreamException, CoreException {
		try {
			while (reader.hasNext()) {
				// Comments, whitespace and the prolog are skipped, and the first start element is
				// the root. A null namespace matches unprefixed attributes.
				if (reader.next() == XMLStreamReader.START_ELEMENT) {
					return new Info(reader.getAttributeValue(null, "modelId"), reader.getAttributeValue(null, "version"));
				}
			}
			// Reached only when the input holds no element at all.
			throw error(source, null);
		} finally {
			reader.close();
		}
	}

	private static CoreException error(String source, Throwable t) {
		return new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Could not read the design root element of " + source, t));
	}
}
