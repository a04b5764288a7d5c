/*
 * Gives the properties code, without a running OSGi framework, the platform state it reads. Once
 * per JVM this means the initialized flag, a status helper, the root adapter factory, preference
 * locations, injection suppliers, the sample project with its models loaded, and a started JavaFX
 * toolkit. Before each test, main.design is loaded into a fresh root with its own editor accessor,
 * the part context is built around that root, and the engine's root is shown in a new stage. After
 * each test these are hidden and disposed. Subclasses wrap all JavaFX work in fx, show nodes with
 * display and find a property's editor with editor.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.properties.handlers.CopyHandler;
import com.soldarex.uidesigner.properties.handlers.CreateHandler;
import com.soldarex.uidesigner.properties.handlers.CutHandler;
import com.soldarex.uidesigner.properties.handlers.PasteHandler;
import com.soldarex.uidesigner.properties.impl.FXRendererFactoryServiceImpl;
import com.soldarex.uidesigner.properties.impl.MLViewProviderImpl;
import com.soldarex.uidesigner.rcp.common.reporting.StatusHelper;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.component.NodeTypeManager;
import com.soldarex.uidesigner.rcp.document.Activator;
import com.soldarex.uidesigner.rcp.document.DynamicVisibilityService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.accessor.impl.EditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.impl.RootNodeAdapterFactory;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeFactory;
import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;
import com.soldarex.uidesigner.rcp.document.service.DefaultStateService;
import com.soldarex.uidesigner.rcp.document.service.impl.CopyPasteService_CF;
import com.soldarex.uidesigner.rcp.document.service.impl.DefaultStateService_CF;
import com.soldarex.uidesigner.rcp.document.service.impl.DynamicVisibilityService_CF;
import com.soldarex.uidesigner.rcp.project.impl.Project;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.operations.DefaultOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.e4.core.commands.CommandServiceAddon;
import org.eclipse.e4.core.commands.ECommandService;
import org.eclipse.e4.core.commands.EHandlerService;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.internal.di.osgi.ProviderHelper;
import org.eclipse.fx.core.command.CommandService;
import org.eclipse.fx.core.di.ContextValue;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.stub.internal.CommandServiceFunction;
import org.eclipse.fx.stub.internal.ContextValueSupplier;
import org.eclipse.fx.stub.internal.LogSupplier;
import org.eclipse.fx.stub.internal.LoggerFactoryComponent;
import org.eclipse.osgi.service.datalocation.Location;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The sample design opened with the sample project current, and the context of a Properties part
 * built by hand as the program's OSGi services and the application model give it: this bundle's
 * DS components (read from the generated OSGI-INF), the e4 command and handler services with the
 * four list commands, and the document's undo context and history. Everything JavaFX runs on the
 * JavaFX thread through {@link #fx}.
 */
abstract class PropertiesTestBase {
	/**
	 * The sample folder lies beside the working directory, and the path is normalized so that it
	 * contains no "..".
	 */
	static final File SAMPLE = new File("../sample").getAbsoluteFile().toPath().normalize().toFile();

	/**
	 * JUnit creates a new instance for each test by default, so every test starts with an empty
	 * history and its own undo context.
	 */
	final IOperationHistory history = new DefaultOperationHistory();
	final IUndoContext undoContext = new ObjectUndoContext(this);
	IEclipseContext context;
	IModelRootNode root;
	EditorAccessor editor;
	IModelNode button;
	IModelNode label;
	PropertiesViewEngine engine;
	IViewModelProvider widgetViewModel;
	Stage stage;

	interface FxCode {
		void run() throws Exception;
	}

	/**
	 * What the OSGi program has: the platform's adapter manager, the document bundle's status
	 * helper, the @Log and @ContextValue suppliers, the sample model loaded with its project
	 * current, and a running JavaFX toolkit.
	 */
	@BeforeAll
	static void start() throws Exception {
		// This runs for every test class, but the current project being set marks the setup as
		// done. The JavaFX toolkit can be started only once.
		if (CurrentProjectHolder.getInstance().getCurrentProject() != null) {
			return;
		}
		// The private initialized flag is set through reflection so that platform calls work
		// without starting the runtime.
		Field initialized = InternalPlatform.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.setBoolean(InternalPlatform.getDefault(), true);
		Plugin plugin = new Plugin() {
		};
		// The proxy bundle answers every call with the document bundle's name, and the proxy
		// context answers every call with that bundle.
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "com.soldarex.uidesigner.rcp.document");
		plugin.start(proxy(BundleContext.class, (p, m, a) -> bundle));
		Activator.statusHelper = new StatusHelper(plugin);
		// Registers an adapter factory for root nodes with the platform's adapter manager.
		org.eclipse.core.runtime.Platform.getAdapterManager().registerAdapters(new RootNodeAdapterFactory(), IModelRootNode.class);
		// the theme preference (ThemeUtils, node-reference icons) needs the platform's locations
		URL area = Files.createTempDirectory("instance").toUri().toURL();
		// getURL returns the temporary directory and isSet returns true. Any other call gets the
		// Boolean result of the name comparison, which is false.
		Location location = proxy(Location.class, (p, m, a) -> m.getName().equals("getURL") ? area : m.getName().equals("isSet"));
		for (String tracker : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(tracker);
			field.setAccessible(true);
			// Both location trackers are replaced with trackers whose getService always returns
			// the proxy location, so no real bundle context is consulted.
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(proxy(BundleContext.class, (p, m, a) -> null), "", null) {
				@Override
				public Object getService() {
					return location;
				}
			});
		}
		// The instance initializer of this anonymous subclass registers the suppliers that resolve
		// @Log and @ContextValue injections.
		new ProviderHelper() {
			{
				extendedSuppliers.put(Log.class.getName(), new LogSupplier());
				extendedSuppliers.put(ContextValue.class.getName(), new ContextValueSupplier());
			}
		};
		// Every model file of the project is loaded into NodeTypeManager before the project is
		// made current.
		Project project = Project.open(SAMPLE);
		for (IPath modelFile : project.getModelFilePaths()) {
			NodeTypeManager.instance().loadModel(modelFile);
		}
		CurrentProjectHolder.getInstance().setCurrentProject(project);
		CompletableFuture<Void> started = new CompletableFuture<>();
		// The future completes once the toolkit is ready. get throws if that takes longer than 30
		// seconds.
		Platform.startup(() -> started.complete(null));
		started.get(30, TimeUnit.SECONDS);
		// Without this the toolkit would exit when the last stage is hidden in close, and later
		// tests could not show stages.
		Platform.setImplicitExit(false);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, answer);
	}

	@BeforeEach
	void open() throws Exception {
		// Model nodes, the engine root and the stage are all created on the JavaFX thread.
		fx(() -> {
			root = ModelNodeFactory.instance().createModelRootNode(NodeTypeManager.instance().getLoadedModelInfo("sample.model"));
			// Binds the root to this test's history and undo context, so edits made through the
			// view can be undone here. The callback does nothing.
			editor = new EditorAccessor(root, history, undoContext, "main.design", () -> {
			});
			// Adapters are registered and the factory initialized before load, in this order,
			// ahead of reading the design file.
			ScriptingManager.instance().registerAdapters(root);
			ModelNodeFactory.instance().initialize(root);
			root.load(new File(SAMPLE, "designs/main.design"));
			button = root.findChildNode("button");
			label = root.findChildNode("label");

			// The part context is built only now because it is given the loaded root.
			context = createPartContext();
			engine = context.get(PropertiesViewEngine.class);
			stage = new Stage();
			stage.setScene(new Scene(engine.createRoot(), 500, 800));
			stage.show();
		});
	}

	private IEclipseContext createPartContext() throws Exception {
		IEclipseContext ctx = EclipseContextFactory.create("Properties part");
		// Creating the addon in the context puts the e4 command and handler services into it,
		// which the next two lines read.
		ContextInjectionFactory.make(CommandServiceAddon.class, ctx);
		ECommandService commands = ctx.get(ECommandService.class);
		EHandlerService handlers = ctx.get(EHandlerService.class);
		// Each list command id is mapped to the handler to activate for it.
		Map<String, Object> listCommands = Map.of("fx.properties.copy", new CopyHandler(), "fx.properties.cut", new CutHandler(),
				"fx.properties.paste", new PasteHandler(), "fx.properties.create-item", new CreateHandler());
		Category category = commands.defineCategory("properties", "Properties", null);
		listCommands.forEach((id, handler) -> {
			// Each command is defined, using its id as its name, before its handler is activated.
			commands.defineCommand(id, id, null, category, null);
			handlers.activateHandler(id, handler);
		});
		// These values are context functions, so each service is built from the context when it is
		// first requested.
		ctx.set(CommandService.class.getName(), new CommandServiceFunction());
		ctx.set(CopyPasteService.class.getName(), new CopyPasteService_CF());
		ctx.set(DynamicVisibilityService.class.getName(), new DynamicVisibilityService_CF());
		ctx.set(DefaultStateService.class.getName(), new DefaultStateService_CF());
		ctx.set(IModelRootNode.class, root);
		ctx.set(IUndoContext.class, undoContext);
		ctx.set(IOperationHistory.class, history);

		// this bundle's DS components: services, renderer factories and context functions
		FXRendererFactoryServiceImpl renderers = new FXRendererFactoryServiceImpl();
		renderers.setLoggerFactory(new LoggerFactoryComponent());
		MLViewProviderImpl views = new MLViewProviderImpl();
		views.setLogger(new LoggerFactoryComponent());
		widgetViewModel = new IViewModelProvider.ViewModelProvider("widget", new File(SAMPLE, "viewmodels/widget.viewmodel").toURI().toURL());
		views.registerViewModelProvider(widgetViewModel);
		ctx.set(FXRendererFactoryService.class, renderers);
		ctx.set(MLViewProvider.class, views);
		// This needs a built target/classes/OSGI-INF, where each XML file describes one component.
		for (File xml : new File("target/classes/OSGI-INF").listFiles()) {
			Document component = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
			String implementation = ((Element) component.getElementsByTagName("implementation").item(0)).getAttribute("class");
			// The two components already built and registered above are skipped so they are not
			// created a second time.
			if (implementation.equals(FXRendererFactoryServiceImpl.class.getName()) || implementation.equals(MLViewProviderImpl.class.getName())) {
				continue;
			}
			// Each component class must have a public no-argument constructor.
			Object instance = Class.forName(implementation).getConstructor().newInstance();
			NodeList properties = component.getElementsByTagName("property");
			String service = ((Element) component.getElementsByTagName("provide").item(0)).getAttribute("interface");
			// Renderer factories are registered with the renderer service instead of being put
			// into the context.
			if (instance instanceof FXPropertyRendererFactory) {
				renderers.registerPropertyRendererFactory((FXPropertyRendererFactory) instance);
			} else if (instance instanceof VMRendererFactory) {
				renderers.registerVMRendererFactory((VMRendererFactory<?>) instance);
			} else if (properties.getLength() > 0) {
				ctx.set(((Element) properties.item(0)).getAttribute("value"), instance);
			} else {
				// Any other component is put under the first interface it provides.
				ctx.set(service, instance);
			}
		}
		return ctx;
	}

	@AfterEach
	void close() throws Exception {
		// Cleanup runs on the JavaFX thread: the stage is hidden first, then the context and the
		// editor accessor are disposed.
		fx(() -> {
			stage.hide();
			context.dispose();
			editor.dispose();
		});
	}

	/**
	 * Runs the code on the JavaFX thread and waits for it, after the runnables it queued.
	 */
	static void fx(FxCode code) throws Exception {
		CompletableFuture<Void> done = new CompletableFuture<>();
		// If the code throws, its exception completes the future, and get rethrows it wrapped in
		// an ExecutionException.
		Platform.runLater(() -> {
			try {
				code.run();
				// Completion is queued behind the runnables the code queued, and runLater runs
				// them in order, so those have finished when get returns.
				Platform.runLater(() -> done.complete(null));
			} catch (Throwable e) {
				done.completeExceptionally(e);
			}
		});
		// Waits at most 30 seconds and otherwise fails with a TimeoutException.
		done.get(30, TimeUnit.SECONDS);
	}

	/**
	 * Shows the properties of the nodes and returns the displayed view.
	 */
	Parent display(IModelNode... nodes) {
		// The view is looked up by its style class from the stage's root.
		engine.display(List.of(nodes));
		Parent view = (Parent) stage.getScene().getRoot().lookup(".ml-properties-root");
		// CSS and layout are applied so the skins create their inner nodes, such as the text field
		// inside an editor, before tests look them up.
		view.applyCss();
		view.layout();
		return view;
	}

	/**
	 * The editor of the property with the given label: the cell after the label in its grid.
	 */
	static Node editor(Parent view, String labelText) {
		// Takes the first control label whose text matches.
		for (Node node : view.lookupAll(".ml-properties-control-label")) {
			if (labelText.equals(((Label) node).getText())) {
				List<Node> cells = node.getParent().getChildrenUnmodifiable();
				// Grid cells are listed row by row, so a label in column 0 is followed by its
				// editor in column 1, and the next child is the editor.
				return cells.get(cells.indexOf(node) + 1);
			}
		}
		// No label with this text exists in the view.
		throw new AssertionError("No property labelled " + labelText);
	}
}
