package com.soldarex.uidesigner.rcp.component.gen.types;

import com.soldarex.uidesigner.rcp.component.gen.types.impl.TypesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Each create call returns a fresh object with no container. It stays outside any document until
 * it is added to a Types list or set on a DocumentRoot. eINSTANCE is not a compile-time constant,
 * so the first read of it runs TypesFactoryImpl.init, once per class initialization.
 */
public interface TypesFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    TypesFactory eINSTANCE = TypesFactoryImpl.init();

    /**
     * @return a new object of class '<em>Asset Reference Type</em>'
     */
    AssetReferenceType createAssetReferenceType();

    /**
     * @return a new object of class '<em>Document Root</em>'
     */
    DocumentRoot createDocumentRoot();

    /**
     * @return a new object of class '<em>Enumeration Type</em>'
     */
    EnumerationType createEnumerationType();

    /**
     * @return a new object of class '<em>Enumerator</em>'
     */
    Enumerator createEnumerator();

    /**
     * @return a new object of class '<em>File Filter</em>'
     */
    FileFilter createFileFilter();

    /**
     * @return a new object of class '<em>File Type</em>'
     */
    FileType createFileType();

    /**
     * @return a new object of class '<em>List Type</em>'
     */
    ListType createListType();

    /**
     * @return a new object of class '<em>Member</em>'
     */
    Member createMember();

    /**
     * @return a new object of class '<em>Node Reference Type</em>'
     */
    NodeReferenceType createNodeReferenceType();

    /**
     * @return a new object of class '<em>Node Type Id</em>'
     */
    NodeTypeId createNodeTypeId();

    /**
     * @return a new object of class '<em>Struct Type</em>'
     */
    StructType createStructType();

    /**
     * @return a new object of class '<em>Types</em>'
     */
    Types createTypes();

    /**
     * @return the package supported by this factory
     */
    TypesPackage getTypesPackage();
}
