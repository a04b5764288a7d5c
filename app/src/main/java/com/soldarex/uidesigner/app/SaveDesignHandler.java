package com.soldarex.uidesigner.app;

import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Save: writes the open design to its file.
 */
public class SaveDesignHandler {

	@Execute
	public void execute(DesignPart part) {
		if (part.getRoot() != null) {
			part.save();
		}
	}
}
