package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfos;
import com.soldarex.uidesigner.rcp.component.gen.model.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.model.IconInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelFactory;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfos;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFile;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFiles;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfos;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 *
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			// fall through to a new factory
		}
		return new ModelFactoryImpl();
	}

	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ModelPackage.CATEGORY_INFO: return createCategoryInfo();
			case ModelPackage.CATEGORY_INFOS: return createCategoryInfos();
			case ModelPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case ModelPackage.ICON_INFO: return createIconInfo();
			case ModelPackage.MODEL_INFO: return createModelInfo();
			case ModelPackage.NODE_TYPE_INFO: return createNodeTypeInfo();
			case ModelPackage.NODE_TYPE_INFOS: return createNodeTypeInfos();
			case ModelPackage.SCRIPT_FILE: return createScriptFile();
			case ModelPackage.SCRIPT_FILES: return createScriptFiles();
			case ModelPackage.TYPE_FILE_INFO: return createTypeFileInfo();
			case ModelPackage.TYPE_FILE_INFOS: return createTypeFileInfos();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CategoryInfo createCategoryInfo() {
		return new CategoryInfoImpl();
	}

	@Override
	public CategoryInfos createCategoryInfos() {
		return new CategoryInfosImpl();
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		return new DocumentRootImpl();
	}

	@Override
	public IconInfo createIconInfo() {
		return new IconInfoImpl();
	}

	@Override
	public ModelInfo createModelInfo() {
		return new ModelInfoImpl();
	}

	@Override
	public NodeTypeInfo createNodeTypeInfo() {
		return new NodeTypeInfoImpl();
	}

	@Override
	public NodeTypeInfos createNodeTypeInfos() {
		return new NodeTypeInfosImpl();
	}

	@Override
	public ScriptFile createScriptFile() {
		return new ScriptFileImpl();
	}

	@Override
	public ScriptFiles createScriptFiles() {
		return new ScriptFilesImpl();
	}

	@Override
	public TypeFileInfo createTypeFileInfo() {
		return new TypeFileInfoImpl();
	}

	@Override
	public TypeFileInfos createTypeFileInfos() {
		return new TypeFileInfosImpl();
	}

	@Override
	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

} //ModelFactoryImpl
