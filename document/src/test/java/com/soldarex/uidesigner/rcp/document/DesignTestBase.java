/*
 * Shared fixture for the document tests. Once per test run, it fakes enough of the OSGi runtime
 * for the document code to run headless, opens the sample project and loads its model files.
 * Before each test, it builds a fresh root for sample.model with an EditorAccessor over a shared
 * operation history, registers script adapters, initializes the factory and loads the sample
 * design. After each test, it disposes the accessor. get and set read and write properties through
 * a node's accessor by id path.
 */
package com.soldarex.uidesigner.rcp.document;

import com.soldarex.uidesigner.rcp.common.reporting.StatusHelper;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.component.NodeTypeManager;
import com.soldarex.uidesigner.rcp.document.accessor.impl.EditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.impl.RootNodeAdapterFactory;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeFactory;
import com.soldarex.uidesigner.rcp.project.impl.Project;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.commands.operations.DefaultOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Opens the sample design as the design editor does, with the sample project current.
 */
abstract class DesignTestBase {
	/**
	 * Resolved against the working directory, so the tests must run from a directory next to
	 * sample.
	 */
	static final File SAMPLE = new File("../sample").getAbsoluteFile().toPath().normalize().toFile();
	static final File DESIGN = new File(SAMPLE, "designs/main.design");
	static Project project;

	final IOperationHistory history = new DefaultOperationHistory();
	final IUndoContext undoContext = new ObjectUndoContext(this);
	IModelRootNode root;
	EditorAccessor editor;
	IModelNode button;
	IModelNode label;

	@BeforeAll
	static void startBundle() throws Exception {
		// project is static, so the setup runs only once even though each subclass triggers this
		// method.
		if (project != null) {
			return;
		}
		// What the OSGi program has: an initialised platform (its adapter manager), the started
		// activator's status helper and adapters, and the project with its model current.
		Field initialized = InternalPlatform.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.setBoolean(InternalPlatform.getDefault(), true);
		// Every call on these proxies returns the given object, whatever the method; the bundle
		// answers with its id string and the context answers with the bundle.
		Bundle bundle = proxy(Bundle.class, "com.soldarex.uidesigner.rcp.document");
		Plugin plugin = new Plugin() {
		};
		plugin.start(proxy(BundleContext.class, bundle));
		Activator.statusHelper = new StatusHelper(plugin);
		// Registered before any root exists, so Adapters.adapt on a root yields its EditorAccessor
		// or its DynamicVisibilityService.
		Platform.getAdapterManager().registerAdapters(new RootNodeAdapterFactory(), IModelRootNode.class);
		project = Project.open(SAMPLE);
		for (IPath modelFile : project.getModelFilePaths()) {
			NodeTypeManager.instance().loadModel(modelFile);
		}
		CurrentProjectHolder.getInstance().setCurrentProject(project);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Object answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> answer);
	}

	@BeforeEach
	void openSample() throws Exception {
		root = ModelNodeFactory.instance().createModelRootNode(NodeTypeManager.instance().getLoadedModelInfo("sample.model"));
		// The accessor ties root to the shared history and undoContext, which the tests undo and
		// redo against.
		editor = new EditorAccessor(root, history, undoContext, DESIGN.getName(), () -> {
		});
		// Registering links the sample's script adapters to this root; the scripting tests look
		// them up with getScriptRegistry(root).
		ScriptingManager.instance().registerAdapters(root);
		ModelNodeFactory.instance().initialize(root);
		root.load(DESIGN);
		button = root.findChildNode("button");
		label = root.findChildNode("label");
	}

	@AfterEach
	void close() {
		// Each test builds a new root and accessor, so each accessor is disposed after its own
		// test.
		editor.dispose();
	}

	static Object get(IModelNode node, String... idPath) {
		// The type returned depends on the property, for example a Double for an origin coordinate
		// or an Integer for a list's size.
		return node.getAccessor().getProperty(idPath);
	}

	static void set(IModelNode node, Object value, String... idPath) {
		node.getAccessor().setProperty(false, value, idPath);
	}
}
