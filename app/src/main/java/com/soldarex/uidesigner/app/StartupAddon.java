package com.soldarex.uidesigner.app;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import com.soldarex.controls.MessageDialogFactory;
import com.soldarex.uidesigner.properties.IViewModelProvider;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.component.NodeTypeManager;
import com.soldarex.uidesigner.rcp.project.impl.Project;
import com.soldarex.uidesigner.theme.MLFontLoader;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

/**
 * Runs once when the workbench starts: loads the product's fonts and opens the project folder
 * given as the last program argument.
 */
public class StartupAddon {

	/** The view models of the current project, withdrawn when another project becomes current. */
	private static final List<ServiceRegistration<IViewModelProvider>> viewModelRegistrations = new ArrayList<>();

	@PostConstruct
	void start(MessageDialogFactory dialogs) {
		MLFontLoader.loadFont(Display.getDefault());
		String[] args = Platform.getApplicationArgs();
		if (args.length > 0 && !args[args.length - 1].startsWith("-")) { //$NON-NLS-1$
			openProject(args[args.length - 1], dialogs);
		}
	}

	/**
	 * Loads the project's component models, offers its view models (viewmodels/TYPE.viewmodel) to
	 * the Properties part in place of the previous project's and makes it the current project; a
	 * folder that is not a project, or a model that cannot be read, is reported in an error dialog.
	 */
	static void openProject(String folder, MessageDialogFactory dialogs) {
		try {
			Project project = Project.open(new File(folder));
			for (IPath modelFile : project.getModelFilePaths()) {
				NodeTypeManager.instance().loadModel(modelFile);
			}
			File[] viewModels = new File(folder, "viewmodels").listFiles((d, n) -> n.endsWith(".viewmodel")); //$NON-NLS-1$ //$NON-NLS-2$
			BundleContext bundleContext = FrameworkUtil.getBundle(StartupAddon.class).getBundleContext();
			viewModelRegistrations.forEach(ServiceRegistration::unregister);
			viewModelRegistrations.clear();
			for (File viewModel : viewModels != null ? viewModels : new File[0]) {
				String typeId = viewModel.getName().substring(0, viewModel.getName().length() - ".viewmodel".length()); //$NON-NLS-1$
				viewModelRegistrations.add(bundleContext.registerService(IViewModelProvider.class,
						new IViewModelProvider.ViewModelProvider(typeId, viewModel.toURI().toURL()), null));
			}
			CurrentProjectHolder.getInstance().setCurrentProject(project);
		} catch (CoreException | MalformedURLException e) {
			// shown once the event loop runs: at start-up JavaFX is not yet up
			Display.getDefault().asyncExec(() -> dialogs.openError("Open Project", e.getMessage())); //$NON-NLS-1$
		}
	}
}
