/*
 * Top-level container of a design document, holding one XMLRootNode plus mixed content and the
 * namespace-prefix and schema-location maps.
 */
package com.soldarex.uidesigner.rcp.document.gen.design;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {
	FeatureMap getMixed();

	EMap<String, String> getXMLNSPrefixMap();

	EMap<String, String> getXSISchemaLocation();

	XMLRootNode getRootNode();

	void setRootNode(XMLRootNode value);
}
