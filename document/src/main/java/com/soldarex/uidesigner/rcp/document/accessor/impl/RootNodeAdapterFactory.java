package com.soldarex.uidesigner.rcp.document.accessor.impl;

import com.soldarex.uidesigner.rcp.document.DynamicVisibilityService;
import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IOperationsSupport;

import org.eclipse.core.runtime.IAdapterFactory;

/**
 * Adapts a root node opened in the design editor to its EditorAccessor (IEditorAccessor,
 * IOperationsSupport) and to the document's DynamicVisibilityService. Other roots adapt to
 * nothing (headless).
 */
public class RootNodeAdapterFactory implements IAdapterFactory {

	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		EditorAccessor editorAccessor = EditorAccessor.forRoot(adaptableObject);
		if (editorAccessor == null) {
			return null;
		}
		return adapterType.cast(DynamicVisibilityService.class.equals(adapterType) ? editorAccessor.getDynamicVisibilityService() : editorAccessor);
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class<?>[] { IEditorAccessor.class, IOperationsSupport.class, DynamicVisibilityService.class };
	}

}
