/*
 * A container element with no features of its own; it differs from MLContainerImpl only by
 * reporting VERTICAL_LAYOUT as its EClass, which reflective code and resources use to identify it.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.MLVerticalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Vertical Layout</b></em>'.
 */
public class MLVerticalLayoutImpl extends MLContainerImpl implements MLVerticalLayout {
	protected MLVerticalLayoutImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.VERTICAL_LAYOUT;
	}

} //MLVerticalLayoutImpl
