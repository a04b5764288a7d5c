package com.soldarex.uidesigner.rcp.document.accessor;

import com.soldarex.uidesigner.rcp.adapters.IAssetListener;
import com.soldarex.uidesigner.rcp.adapters.IInitialize;
import com.soldarex.uidesigner.rcp.adapters.IParentingListener;
import com.soldarex.uidesigner.rcp.adapters.IParentingProblemChecker;
import com.soldarex.uidesigner.rcp.adapters.IParentingValidator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyListener;
import com.soldarex.uidesigner.rcp.adapters.IPropertyProblemChecker;
import com.soldarex.uidesigner.rcp.adapters.IPropertyValidator;
import com.soldarex.uidesigner.rcp.adapters.IUpgrader;
import com.soldarex.uidesigner.rcp.adapters.IVisual;

import java.util.Collection;

import org.osgi.framework.Version;

/**
 * Registers the various Java plugin-provided visual, property, validation, and upgrade adapters
 * that are defined by script editors. The adapter target node type in the supported registered
 * methods in this interface can specified one of the following formats:
 *
 * "nodetypeid" - specifies the node type by node type ID
 * "nodetypeid.propertyname" - specifies a single named node property for the property related methods
 * "nodetypeid.&grouplistname.*" - specifies a property inside of a group list
 * "nodetypeid.&grouplistname,typename" - specifies a property inside of a group list matching a specific type name
 */
public interface IScriptAdapterRegistry {
	/**
	 * Register a visual adapter to the specified node type name
	 *
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerVisual(String nodeTypeId, Object adapter);

	/**
	 * Return the registered visual adapter for this node type name or null if none found
	 *
	 * @param nodeTypeId
	 * @return
	 */
	IVisual getVisual(String nodeTypeId);

	/**
	 * Register an initialization adapter for the specified node type name
	 *
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerInitialize(String nodeTypeId, Object adapter);

	/**
	 * Return the registered initialization adapter for this node type name or null if none found
	 *
	 * @param nodeTypeId
	 * @return
	 */
	IInitialize getInitialize(String nodeTypeId);

	/**
	 * Register a property handler adapter for the specified node type name and property id path.
	 * If no ID path is specified, the adaper handles all properties for that node type.
	 *
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerPropertyListener(String nodeTypeId, Object adapter, String... idPath);

	/**
	 * Return the registered property handler adapters for the specified node type name and property id path.
	 *
	 * @param nodeTypeId
	 * @param idPath
	 */
	Collection<IPropertyListener> getPropertyListeners(String nodeTypeId, String... idPath);

	/**
	 * Register a property validator adapter for the specified node type name and property id path.
	 * If no ID path is specified, the adaper handles all properties for that node type.
	 *
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerPropertyValidator(String nodeTypeId, Object adapter, String... idPath);

	/**
	 * Return the registered property validator adapters for the specified node type name and property id path.
	 *
	 * @param nodeTypeId
	 * @param idPath
	 */
	Collection<IPropertyValidator> getPropertyValidators(String nodeTypeId, String... idPath);

	/**
	 * Register a parenting adapter that validates a model tree hierarchy.
	 *
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerParentingValidator(String nodeTypeId, Object adapter);

	/**
	 * Return all registered parenting validators for the specified node type name.
	 *
	 * @param nodeTypeId
	 */
	Collection<IParentingValidator> getParentingValidators(String nodeTypeId);

	/**
	 * Register a version upgrader adapter.
	 *
	 * @param adapter
	 */
	void registerUpgrader(Object adapter);

	/**
	 * Returns the upgrader for the specified version
	 * @param version
	 * @return
	 */
	IUpgrader getUpgrader(Version version);

	/**
	 * Register a property checker adapter for the specified node type name and property id path.
	 * If no ID path is specified, the adapter handles all properties for that node type.
	 *
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerPropertyProblemChecker(String nodeTypeId, Object adapter, String... idPath);

	/**
	 * Returns the problem checkers registered for this node type and property path
	 */
	Collection<IPropertyProblemChecker> getPropertyProblemCheckers(String nodeTypeId, String... idPath);

	/**
	 * Register a parenting problem checker adapter for the specified node type name
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerParentingProblemChecker(String nodeTypeId, Object adapter);

	/**
	 * Returns the node level problem checkers registered for this node type
	 */
	Collection<IParentingProblemChecker> getParentingProblemCheckers(String nodeTypeId);

	/**
	 * Register an asset listener adapter
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerAssetListener(String nodeTypeId, Object adapter);

	/**
	 * Return the registered asset listener adapters for this node type
	 * @param nodeTypeId
	 * @return
	 */
	Collection<IAssetListener> getAssetListeners(String nodeTypeId);

	/**
	 * Register a parenting listener adapter
	 * @param nodeTypeId
	 * @param adapter
	 */
	void registerParentingListener(String nodeTypeId, Object adapter);

	/**
	 * Returns the parenting listeners for the specified node type
	 * @param nodeTypeId
	 * @return
	 */
	Collection<IParentingListener> getParentingListeners(String nodeTypeId);
}
