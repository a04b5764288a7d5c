/*
 * Top-level model record: one section each for type files, script files, categories and node
 * types, plus id, version and the node type id used as root.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.ecore.EObject;

public interface ModelInfo extends EObject {

	TypeFileInfos getTypeFileInfos();

	void setTypeFileInfos(TypeFileInfos value);

	ScriptFiles getScriptFiles();

	void setScriptFiles(ScriptFiles value);

	CategoryInfos getCategoryInfos();

	void setCategoryInfos(CategoryInfos value);

	NodeTypeInfos getNodeTypeInfos();

	void setNodeTypeInfos(NodeTypeInfos value);

	String getId();

	void setId(String value);

	String getRootNodeTypeId();

	void setRootNodeTypeId(String value);

	String getVersion();

	void setVersion(String value);

}
