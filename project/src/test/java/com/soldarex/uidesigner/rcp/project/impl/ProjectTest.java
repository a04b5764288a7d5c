/*
 * Tests Project against the sample folder one level above the working directory, and an empty
 * temporary folder. The first test covers design listing, asset types, assets by type, references,
 * final paths and path resolution; the second covers problem list change events; the third covers
 * the error for a folder without a project file.
 */
package com.soldarex.uidesigner.rcp.project.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.project.IAsset;
import com.soldarex.uidesigner.rcp.project.IAssetPipeline;
import com.soldarex.uidesigner.rcp.project.IAssetType;
import com.soldarex.uidesigner.rcp.project.IProblem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javafx.collections.ListChangeListener;

import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProjectTest {

	/**
	 * Normalizing drops the ".." so paths built from it compare equal to the absolute paths
	 * Project produces.
	 */
	static final File SAMPLE = new File("../sample").getAbsoluteFile().toPath().normalize().toFile();

	@Test
	void opensTheSampleProject() throws CoreException {
		Project project = Project.open(SAMPLE);
		// Paths are made project-relative in portable form, so the check holds on any platform.
		assertEquals(List.of("designs/main.design"),
				project.getDesignFiles().stream().map(d -> project.getRelativeToProjectPathString(d.getPath())).collect(Collectors.toList()));

		IAssetPipeline pipeline = project.getAssetPipeline();
		assertEquals(List.of("texture", "sound"), pipeline.getAssetTypes().stream().map(IAssetType::getId).collect(Collectors.toList()));
		// The order follows the node order in the pipeline file.
		assertEquals(List.of("logo", "background", "draft"),
				pipeline.getAssetsByTypeId("texture").stream().map(IAsset::getId).collect(Collectors.toList()));

		IAsset click = pipeline.getAssetsByTypeId("sound").iterator().next();
		assertSame(pipeline, click.getPipeline());
		assertEquals("Click", pipeline.createAssetReference("click").getAsset().getName());
		// An unknown id gives a reference whose asset is null, not an exception.
		assertNull(pipeline.createAssetReference("nothing").getAsset());

		assertEquals("out/logo.tex", pipeline.getFinalPipelinePathForAsset("logo"));
		// "draft" is a texture asset (see above) yet throws, so its node has no path.
		assertThrows(CoreException.class, () -> pipeline.getFinalPipelinePathForAsset("draft"));
		assertEquals(new File(SAMPLE, "art/logo.png").getAbsolutePath(), pipeline.getAbsoluteFromPipelinePathString("art/logo.png"));
	}

	@Test
	void problemsAreAddedAndClearedForATarget() throws CoreException {
		Project project = Project.open(SAMPLE);
		List<IProblem> added = new ArrayList<>();
		List<IProblem> removed = new ArrayList<>();
		project.getProblems().addListener((ListChangeListener<IProblem>) c -> {
			// JavaFX changes must be advanced with next before the added and removed sublists can
			// be read.
			while (c.next()) {
				added.addAll(c.getAddedSubList());
				removed.addAll(c.getRemoved());
			}
		});
		Object target = new Object();
		project.createProblem(Severity.ERROR, "broken", target);
		project.createProblem(Severity.WARNING, "other", new Object());
		assertEquals(Severity.ERROR, added.get(0).getSeverity());
		assertSame(target, added.get(0).getTarget());

		project.clearProblemsForTarget(target);
		// Targets compare with equals, identity for a plain Object, so only the first problem goes
		// and the other stays.
		assertEquals(List.of(added.get(0)), removed);
		assertEquals(List.of(added.get(1)), project.getProblems());
	}

	@Test
	void aFolderWithoutProjectFileIsNotAProject(@TempDir File folder) {
		CoreException e = assertThrows(CoreException.class, () -> Project.open(folder));
		// The message comes from open's check for the project file, before any JSON is read.
		assertTrue(e.getMessage().contains("is not a project"));
	}
}
