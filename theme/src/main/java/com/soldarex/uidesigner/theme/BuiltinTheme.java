/*
 * Lists the three built-in themes. Each pairs a display label with a theme id for the SWT side and
 * one for the JavaFX side.
 */
package com.soldarex.uidesigner.theme;

public enum BuiltinTheme {	
	
	THEME_DARK("Dark Theme", "com.soldarex.uidesigner.theme.dark", "theme.dark"),
	THEME_LIGHT("Light Theme", "com.soldarex.uidesigner.theme.light", "theme.light"),
	THEME_LEGACY("Legacy Theme", "com.soldarex.uidesigner.theme.legacy", "theme.legacy");

	private String label;

	/**
	 * The SWT id is the fully qualified form, and the JavaFX id below is the short form.
	 */
	private final String swtThemeId;

	private final String fxThemeId;

	private BuiltinTheme(String label, String swtThemeId, String fxThemeId) {
		this.label = label;
		this.swtThemeId = swtThemeId;
		this.fxThemeId = fxThemeId;
	}

	public String getLabel() {
		return label;
	}

	public String getFxThemeId() {
		return fxThemeId;
	}

	public String getSwtThemeId() {
		return swtThemeId;
	}

}
