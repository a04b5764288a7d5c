/*
 * Container for TypeFileInfo entries, giving a typed list of them and a FeatureMap named group.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface TypeFileInfos extends EObject {

	FeatureMap getGroup();

	EList<TypeFileInfo> getTypeFileInfo();
}
