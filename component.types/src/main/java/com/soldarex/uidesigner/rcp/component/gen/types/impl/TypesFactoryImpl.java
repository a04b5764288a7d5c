package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.AssetReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.types.EnumerationType;
import com.soldarex.uidesigner.rcp.component.gen.types.Enumerator;
import com.soldarex.uidesigner.rcp.component.gen.types.FileDialogStyle;
import com.soldarex.uidesigner.rcp.component.gen.types.FileFilter;
import com.soldarex.uidesigner.rcp.component.gen.types.FileType;
import com.soldarex.uidesigner.rcp.component.gen.types.ListType;
import com.soldarex.uidesigner.rcp.component.gen.types.Member;
import com.soldarex.uidesigner.rcp.component.gen.types.NodeReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.NodeTypeId;
import com.soldarex.uidesigner.rcp.component.gen.types.StructType;
import com.soldarex.uidesigner.rcp.component.gen.types.Types;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 *
 * @generated
 */
public class TypesFactoryImpl extends EFactoryImpl implements TypesFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static TypesFactory init() {
		try {
			TypesFactory theTypesFactory = (TypesFactory)EPackage.Registry.INSTANCE.getEFactory(TypesPackage.eNS_URI);
			if (theTypesFactory != null) {
				return theTypesFactory;
			}
		}
		catch (Exception exception) {
			// fall through to a new factory
		}
		return new TypesFactoryImpl();
	}

	public TypesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TypesPackage.ASSET_REFERENCE_TYPE: return createAssetReferenceType();
			case TypesPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case TypesPackage.ENUMERATION_TYPE: return createEnumerationType();
			case TypesPackage.ENUMERATOR: return createEnumerator();
			case TypesPackage.FILE_FILTER: return createFileFilter();
			case TypesPackage.FILE_TYPE: return createFileType();
			case TypesPackage.LIST_TYPE: return createListType();
			case TypesPackage.MEMBER: return createMember();
			case TypesPackage.NODE_REFERENCE_TYPE: return createNodeReferenceType();
			case TypesPackage.NODE_TYPE_ID: return createNodeTypeId();
			case TypesPackage.STRUCT_TYPE: return createStructType();
			case TypesPackage.TYPES: return createTypes();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case TypesPackage.FILE_DIALOG_STYLE:
			case TypesPackage.FILE_DIALOG_STYLE_OBJECT:
				return createFileDialogStyleFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case TypesPackage.FILE_DIALOG_STYLE:
			case TypesPackage.FILE_DIALOG_STYLE_OBJECT:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public AssetReferenceType createAssetReferenceType() {
		return new AssetReferenceTypeImpl();
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		return new DocumentRootImpl();
	}

	@Override
	public EnumerationType createEnumerationType() {
		return new EnumerationTypeImpl();
	}

	@Override
	public Enumerator createEnumerator() {
		return new EnumeratorImpl();
	}

	@Override
	public FileFilter createFileFilter() {
		return new FileFilterImpl();
	}

	@Override
	public FileType createFileType() {
		return new FileTypeImpl();
	}

	@Override
	public ListType createListType() {
		return new ListTypeImpl();
	}

	@Override
	public Member createMember() {
		return new MemberImpl();
	}

	@Override
	public NodeReferenceType createNodeReferenceType() {
		return new NodeReferenceTypeImpl();
	}

	@Override
	public NodeTypeId createNodeTypeId() {
		return new NodeTypeIdImpl();
	}

	@Override
	public StructType createStructType() {
		return new StructTypeImpl();
	}

	@Override
	public Types createTypes() {
		return new TypesImpl();
	}

	public FileDialogStyle createFileDialogStyleFromString(EDataType eDataType, String initialValue) {
		if (initialValue == null) return null;
		FileDialogStyle result = FileDialogStyle.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public TypesPackage getTypesPackage() {
		return (TypesPackage)getEPackage();
	}

} //TypesFactoryImpl
