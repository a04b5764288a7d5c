package com.soldarex.uidesigner.rcp.project;

/**
 * Told when the pipeline description has been written (changed).
 */
@FunctionalInterface
public interface IPipelineWriteListener {

	void pipelineWritten();
}
