package com.soldarex.uidesigner.rcp.component;

import com.soldarex.uidesigner.rcp.project.IProject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Holds the current project; listeners are told of each change.
 */
public class CurrentProjectHolder {

	private static CurrentProjectHolder INSTANCE = null;

	public static CurrentProjectHolder getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new CurrentProjectHolder();
		}
		return INSTANCE;
	}

	private final List<Consumer<IProject>> listeners = new CopyOnWriteArrayList<>();

	private IProject currentProject;

	private CurrentProjectHolder() {
	}

	/**
	 * The current project, or null while none is open.
	 */
	public IProject getCurrentProject() {
		return currentProject;
	}

	/**
	 * Makes the project current and tells the listeners.
	 */
	public void setCurrentProject(IProject project) {
		currentProject = project;
		listeners.forEach(listener -> listener.accept(project));
	}

	/**
	 * The listener receives the new current project (null when it is closed).
	 */
	public void addListener(Consumer<IProject> listener) {
		listeners.add(listener);
	}

	/**
	 * The listener is told of no further change.
	 */
	public void removeListener(Consumer<IProject> listener) {
		listeners.remove(listener);
	}
}
