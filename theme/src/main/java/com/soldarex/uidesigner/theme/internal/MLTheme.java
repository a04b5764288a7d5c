package com.soldarex.uidesigner.theme.internal;

import java.net.URL;
import java.util.List;

import org.eclipse.fx.ui.services.theme.Theme;

/**
 * A JavaFX theme of the application: one of the {@code BuiltinTheme} ids with its base stylesheet,
 * which lies next to this class.
 */
public abstract class MLTheme implements Theme {

	private final String id;

	private final String stylesheet;

	protected MLTheme(String id, String stylesheet) {
		this.id = id;
		this.stylesheet = stylesheet;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public List<URL> getStylesheetURL() {
		return List.of(MLTheme.class.getResource(stylesheet));
	}
}
