/*
 * Top node of a design tree: an XMLNode that also carries a model id and a version.
 */
package com.soldarex.uidesigner.rcp.document.gen.design;

public interface XMLRootNode extends XMLNode {
	String getModelId();

	void setModelId(String value);

	String getVersion();

	void setVersion(String value);
}
