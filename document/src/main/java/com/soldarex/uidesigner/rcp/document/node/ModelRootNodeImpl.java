/*
 * The root of an in-memory design model. To load a file it checks the file's version and rewrites
 * the raw text with upgraders until it reaches the model's version, then parses it and rebuilds
 * this node's properties and children. To store, it builds a fresh XMLRootNode tree and writes it.
 * It also sends three kinds of events to registered listeners: child changes, property changes and
 * editor data map changes. For child and property events it also calls the parenting and property
 * listeners through utility classes, but only when no editor accessor reports that it is running
 * in an editor.
 */
package com.soldarex.uidesigner.rcp.document.node;

import com.soldarex.uidesigner.rcp.adapters.IUpgrader;
import com.soldarex.uidesigner.rcp.common.utils.DesignPeeker;
import com.soldarex.uidesigner.rcp.common.utils.FileUtils;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.document.Activator;
import com.soldarex.uidesigner.rcp.document.DesignReaderWriter;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;
import com.soldarex.uidesigner.rcp.document.utils.ParentingUtils;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.MapChangeListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.osgi.framework.Version;

/**
 * Root node of a design model. Reads and writes design files via
 * {@link XMLRootNode} and notifies listeners about child, property and editor
 * data changes.
 */
public class ModelRootNodeImpl extends ModelNodeImpl implements IModelRootNode
{

	/**
	 * Taken from the node type in the constructor. loadFromRootNode compares it with the file's
	 * model id, and it supplies the version used for upgrades and storage.
	 */
	private IModelInfo				modelInfo;
	private ListenerList<ChildListener>	childListeners;

	private ListenerList<ChangeListener<Object>>	propertyChangeListeners;
	/**
	 * When false, firePropertyChange does nothing at all: neither the registered listeners nor the
	 * PropertyUtils property listeners are called.
	 */
	private boolean								notifyPropertyListeners	= true;

	private ListenerList<EditorDataListener>	editorDataChangedListeners;

	public ModelRootNodeImpl(INodeType nodeType) throws CoreException
	{
		super(nodeType);
		modelInfo = nodeType.getModel();
		this.childListeners = new ListenerList<>();
		this.propertyChangeListeners = new ListenerList<>();
		editorDataChangedListeners = new ListenerList<>();
	}

	/**
	 * Passes the node and the map change, unchanged, to each registered editor data listener in
	 * turn.
	 */
	void fireEditorDataEvents(IModelNode node, MapChangeListener.Change<? extends String, ? extends Object> change)
	{
		editorDataChangedListeners.iterator().forEachRemaining(l -> l.editorDataEventOccured(node, change));
	}

	/**
	 * Each child listener receives the whole event list once. Outside the editor, parenting
	 * listeners then run once per event, so two events with the same parent call them twice for
	 * that parent.
	 */
	public void fireChildEvents(List<ChildEvent> events)
	{
		childListeners.iterator().forEachRemaining(l -> l.childEventsOccurred(events));
		// The adapter is looked up on every call, and a null result is handled the same as running
		// outside the editor.
		IEditorAccessor editorAccessor = Platform.getAdapterManager().getAdapter(this, IEditorAccessor.class);
		if (editorAccessor == null || !editorAccessor.isRunningInEditor())
		{
			/*
			 * notify any parent listeners
			 */
			events.forEach(event -> {
				ParentingUtils.callParentingListeners(event.getParent());
			});

		}
	}

	/**
	 * The observable must be an ObjectProperty, because it is cast to one to find its property
	 * value. If no property value is found, only the registered listeners are notified.
	 */
	public void firePropertyChange(ObservableValue<?> observable, Object oldValue, Object newValue)
	{
		if (notifyPropertyListeners)
		{
			propertyChangeListeners.iterator().forEachRemaining(l -> l.changed(observable, oldValue, newValue));
			// notify the property listeners about the change (unless its the
			// editor)
			IEditorAccessor editorAccessor = Platform.getAdapterManager().getAdapter(this, IEditorAccessor.class);
			if (editorAccessor == null || !editorAccessor.isRunningInEditor())
			{
				IPropertyValue pv = PropertyUtils.findPropertyValue((ObjectProperty) observable);
				if (pv != null)
				{
					PropertyUtils.callPropertyListeners(pv);
				}
			}
		}
	}

	/**
	 * Compares the version peeked from the file with the model's version. With a model at 1.1.0, a
	 * file at 1.2.0 is rejected, a file at 1.0.0 is upgraded and a file at 1.1.0 is parsed
	 * directly.
	 */
	@Override
	public void load(File file) throws IOException, CoreException
	{
		// Checking Version
		IPath path = Path.fromOSString(file.getAbsolutePath());
		String versionString = DesignPeeker.peek(path).getVersionString();

		Version designVersion = Version.parseVersion(versionString);
		if (designVersion.compareTo(getModel().getVersion()) > 0)
		{
			throw new CoreException(
					Activator.statusHelper.getStatus(IStatus.ERROR, "Could not open design. Version newer than editor.", null));

		}

		// Upgrades work on the raw text, so the XML is parsed only once, after the content has
		// reached the model version.
		XMLRootNode rootNode = getXMLRootNodeFromFile(path, designVersion);
		// now that version has been upgraded , lets rebuild the in-memory model
		loadFromRootNode(rootNode);

	}

	/*
	 * Loads an XMLRootNode from a file while upgrading its content to the model's version
	 */
	private XMLRootNode getXMLRootNodeFromFile(IPath path, Version designVersion) throws IOException, CoreException
	{

		Version modelVersion = getModel().getVersion();
		String rawChars = FileUtils.readFile(path.toFile());
		Version curVersion = designVersion;
		// Each pass picks the upgrader for the current version and reads the resulting version
		// back from the text. For example, 1.0.0 goes to 1.1.0 and then to 1.2.0, and the loop
		// stops once the version is no longer below the model's. The version the text reports must
		// equal the upgrader's declared target, otherwise loading fails.
		while (curVersion.compareTo(modelVersion) < 0)
		{
			// upgrade document
			IUpgrader upgrader = getUpgrader(curVersion, this);
			rawChars = upgrader.upgrade(rawChars);
			Version actualVersion = Version.parseVersion(DesignPeeker.peek(rawChars).getVersionString());
			curVersion = actualVersion;
			Version upgraderVersion = Version.parseVersion(upgrader.toVersion());
			if (!actualVersion.equals(upgraderVersion))
			{
				throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR,
						"Upgrader failed to upgrade version to: " + upgraderVersion.toString(), null));
			}

		}

		return DesignReaderWriter.readDesign(new ByteArrayInputStream(rawChars.getBytes()));
	}


	/**
	 * Looks up the upgrader in the root's script registry. It either returns a non-null upgrader
	 * or throws a CoreException, so callers need no null check.
	 */
	public static IUpgrader getUpgrader(Version curVersion, IModelRootNode rootNode) throws CoreException
	{
		IScriptAdapterRegistry scriptRegistry = ScriptingManager.instance().getScriptRegistry(rootNode);
		IUpgrader upgrader = scriptRegistry.getUpgrader(curVersion);
		if (upgrader == null)
		{
			throw new CoreException(
					Activator.statusHelper.getStatus(IStatus.ERROR, "Could not find upgrader for version:" + curVersion.toString(), null));
		}
		return upgrader;
	}

	private void loadFromRootNode(XMLRootNode rootNode) throws CoreException
	{

		// The model id is checked before the node type or any property is touched, so a design for
		// another model is rejected without changing this node.
		if (!rootNode.getModelId().equals(modelInfo.getId()))
		{
			throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "Design file is for wrong model", null));
		}

		String nodeTypeId = rootNode.getNodeTypeId();
		// The file's node type is looked up only when it is not the one given to the constructor (a
		// model without root type has an in-memory "root" type that it cannot look up).
		if (!nodeTypeId.equals(getNodeType().getId()))
		{
			setNodeType(getModel().getNodeType(nodeTypeId));
		}

		// Read the current node's properties and add its children
		setModelNodeProperties(this, rootNode);
		addChildModelNodes(modelInfo, this, rootNode);

	}

	@Override
	public void store(File file) throws IOException, CoreException
	{

		URI uri = URI.createFileURI(file.getAbsolutePath());
		XMLRootNode rootNode = createRootNodeForStorage();
		DesignReaderWriter.writeDesign(uri, rootNode);
	}

	/**
	 * The version stamped into the tree is always the model's, so a stored design is at the
	 * editor's current version even if it was loaded from an older file.
	 */
	public XMLRootNode createRootNodeForStorage() throws CoreException
	{
		XMLRootNode rootNode = DesignFactory.eINSTANCE.createXMLRootNode();
		rootNode.setVersion(getModel().getVersion().toString());
		rootNode.setModelId(getModel().getId());
		initXMLNode(rootNode);
		createXMLNodeTree(rootNode);

		return rootNode;
	}

	@Override
	public IModelInfo getModel()
	{
		return modelInfo;
	}

	protected void setModel(IModelInfo modelInfo)
	{
		this.modelInfo = modelInfo;
	}

	@Override
	public IModelNode getCopy() throws CoreException
	{
		// A root node cannot be copied, so this always throws.
		throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "Root node can't be copied", null));
	}

	@Override
	public void addChildListener(ChildListener listener)
	{
		childListeners.add(listener);
	}

	@Override
	public void removeChildListener(ChildListener listener)
	{
		childListeners.remove(listener);

	}

	@Override
	public void addPropertyChangeListener(ChangeListener<Object> changeListener)
	{
		propertyChangeListeners.add(changeListener);
	}

	@Override
	public void removePropertyChangeListener(ChangeListener<Object> changeListener)
	{
		propertyChangeListeners.remove(changeListener);
	}

	/**
	 * Turns notification on or off for firePropertyChange, covering both the registered listeners
	 * and the PropertyUtils listeners.
	 */
	public void setNotifyPropertyListeners(boolean notify)
	{
		this.notifyPropertyListeners = notify;
	}

	@Override
	public void addEditorDataChangedListener(EditorDataListener l)
	{
		editorDataChangedListeners.add(l);
	}

	@Override
	public void removeEditorDataChangedListener(EditorDataListener l)
	{
		editorDataChangedListeners.remove(l);
	}
}
