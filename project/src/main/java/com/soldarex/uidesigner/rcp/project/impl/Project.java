package com.soldarex.uidesigner.rcp.project.impl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.project.IDesign;
import com.soldarex.uidesigner.rcp.project.IProblem;
import com.soldarex.uidesigner.rcp.project.IProject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

/**
 * A project folder. The folder holds a project file {@value #PROJECT_FILE} naming the model-info
 * files of the component models its designs use and the asset pipeline description (paths
 * relative to the folder):
 *
 * <pre>
 * { "models": ["model/sample.model.xml"], "pipeline": "pipeline.json" }
 * </pre>
 *
 * Every file ending in {@value #DESIGN_EXTENSION} below the folder is a design file.
 */
public class Project implements IProject {

	private static final String PLUGIN_ID = "com.soldarex.uidesigner.rcp.project";

	private static final String PROJECT_FILE = "project.json";

	private static final String DESIGN_EXTENSION = ".design";

	/**
	 * The JSON shape of the project file.
	 */
	private static class Description {
		List<String> models = new ArrayList<>();
		String pipeline;
	}

	private final IPath location;

	private final List<IPath> modelFilePaths;

	private final AssetPipeline assetPipeline;

	private final ObservableList<IProblem> problems = FXCollections.observableArrayList();

	private Project(IPath location, Description description) throws CoreException {
		this.location = location;
		this.modelFilePaths = description.models.stream().map(location::append).collect(Collectors.toList());
		if (description.pipeline == null) {
			throw error(MessageFormat.format("{0} names no asset pipeline description", location.append(PROJECT_FILE)), null);
		}
		this.assetPipeline = new AssetPipeline(location.append(description.pipeline));
	}

	/**
	 * Opens the project in the given folder.
	 *
	 * @throws CoreException
	 *             when the folder holds no readable project file or pipeline description
	 */
	public static Project open(File folder) throws CoreException {
		File projectFile = new File(folder, PROJECT_FILE);
		if (!projectFile.isFile()) {
			throw error(MessageFormat.format("{0} is not a project: it has no {1}", folder.getAbsolutePath(), PROJECT_FILE), null);
		}
		try (Reader reader = Files.newBufferedReader(projectFile.toPath(), StandardCharsets.UTF_8)) {
			Description description = new Gson().fromJson(reader, Description.class);
			if (description == null) {
				throw error(MessageFormat.format("{0} is empty", projectFile), null);
			}
			return new Project(new Path(folder.getAbsolutePath()), description);
		} catch (IOException | JsonParseException e) {
			throw error(MessageFormat.format("Cannot read {0}: {1}", projectFile, e.getMessage()), e);
		}
	}

	static CoreException error(String message, Throwable cause) {
		return new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, message, cause));
	}

	/**
	 * The absolute paths of the model-info files of the project's component models.
	 */
	public List<IPath> getModelFilePaths() {
		return modelFilePaths;
	}

	@Override
	public AssetPipeline getAssetPipeline() {
		return assetPipeline;
	}

	@Override
	public ObservableList<IProblem> getProblems() {
		return problems;
	}

	@Override
	public void createProblem(Severity severity, String description, Object target) {
		problems.add(new Problem(severity, description, target));
	}

	@Override
	public void clearProblemsForTarget(Object target) {
		problems.removeIf(problem -> Objects.equals(problem.getTarget(), target));
	}

	@Override
	public String getRelativeToProjectPathString(IPath path) {
		return path.makeRelativeTo(location).toPortableString();
	}

	/**
	 * Scans the folder on every call, so designs saved since the project was opened are listed.
	 */
	@Override
	public Collection<IDesign> getDesignFiles() {
		try (Stream<java.nio.file.Path> files = Files.walk(location.toFile().toPath())) {
			return files.filter(file -> file.toString().endsWith(DESIGN_EXTENSION) && Files.isRegularFile(file)).sorted()
					.map(file -> new Design(new Path(file.toString()))).collect(Collectors.toList());
		} catch (IOException e) {
			return new ArrayList<>();
		}
	}

	static class Design implements IDesign {
		private final IPath path;

		Design(IPath path) {
			this.path = path;
		}

		@Override
		public IPath getPath() {
			return path;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof Design && path.equals(((Design) obj).path);
		}

		@Override
		public int hashCode() {
			return path.hashCode();
		}

		@Override
		public String toString() {
			return path.toString();
		}
	}

	static class Problem implements IProblem {
		private final Severity severity;
		private final String description;
		private final Object target;

		Problem(Severity severity, String description, Object target) {
			this.severity = severity;
			this.description = description;
			this.target = target;
		}

		@Override
		public Severity getSeverity() {
			return severity;
		}

		@Override
		public Object getTarget() {
			return target;
		}

		@Override
		public String toString() {
			return severity + ": " + description;
		}
	}
}
