/*
 * A container element with no features of its own; it differs from MLContainerImpl only by
 * reporting HORIZONTAL_LAYOUT as its EClass, which reflective code and resources use to identify
 * it.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.MLHorizontalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Horizontal Layout</b></em>'.
 */
public class MLHorizontalLayoutImpl extends MLContainerImpl implements MLHorizontalLayout {
	protected MLHorizontalLayoutImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.HORIZONTAL_LAYOUT;
	}

} //MLHorizontalLayoutImpl
