package com.soldarex.uidesigner.rcp.project;

import com.soldarex.uidesigner.rcp.common.utils.Severity;

import java.util.Collection;

import javafx.collections.ObservableList;

import org.eclipse.core.runtime.IPath;

/**
 * A project: a folder holding design files, the component models its designs use and an asset
 * pipeline. It also keeps the problems found in its designs.
 */
public interface IProject {

	IAssetPipeline getAssetPipeline();

	/**
	 * The live problem list; observe it with a ListChangeListener.
	 */
	ObservableList<IProblem> getProblems();

	/**
	 * Adds a problem about target (a property value or a model node).
	 */
	void createProblem(Severity severity, String description, Object target);

	/**
	 * Removes every problem whose target equals the given one.
	 */
	void clearProblemsForTarget(Object target);

	String getRelativeToProjectPathString(IPath path);

	Collection<IDesign> getDesignFiles();
}
