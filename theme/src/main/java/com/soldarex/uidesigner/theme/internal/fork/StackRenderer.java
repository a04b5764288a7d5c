package com.soldarex.uidesigner.theme.internal.fork;

/**
 * The platform's stack renderer as the base of {@code MLStackRenderer}, which uses its view menu
 * ({@code showMenu(ToolItem)}, {@code getViewMenu(MPart)}).
 */
public class StackRenderer extends org.eclipse.e4.ui.workbench.renderers.swt.StackRenderer {
}
