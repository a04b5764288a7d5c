/*
 * Shows a directory chooser and passes the first chosen folder to StartupAddon.openProject, which
 * reports any failure through the given dialogs. A cancelled or empty choice does nothing.
 */
package com.soldarex.uidesigner.app;

import java.util.List;

import com.soldarex.controls.ChooserFactory;
import com.soldarex.controls.MessageDialogFactory;

import org.eclipse.e4.core.di.annotations.Execute;

/**
 * File > Open Project...: picks a project folder and opens it.
 */
public class OpenProjectHandler {

	@Execute
	public void execute(ChooserFactory choosers, MessageDialogFactory dialogs) {
		List<String> folders = choosers.createDirectoryChooser().open();
		if (folders != null && !folders.isEmpty()) {
			StartupAddon.openProject(folders.get(0), dialogs);
		}
	}
}
