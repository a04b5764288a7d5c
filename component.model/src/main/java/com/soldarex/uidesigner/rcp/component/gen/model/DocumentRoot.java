/*
 * Root of an XML document: mixed content, namespace prefix and schema location maps, and the
 * single ModelInfo element.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {

	FeatureMap getMixed();

	EMap<String, String> getXMLNSPrefixMap();

	EMap<String, String> getXSISchemaLocation();

	ModelInfo getModelInfo();

	void setModelInfo(ModelInfo value);
}
