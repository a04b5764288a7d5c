/*
 * An OSGi component that adds properties-legacy.css to the theme whose id is theme.legacy. The
 * component runtime injects the logger through the referenced LoggerFactory. getURL resolves the
 * CSS file relative to this class; if that throws an IOException, getURL logs the error and
 * returns null.
 */
package com.soldarex.uidesigner.properties.theme;

import com.soldarex.uidesigner.rcp.common.utils.ResourceUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerFactory;
import org.eclipse.fx.ui.services.theme.Stylesheet;
import org.eclipse.fx.ui.services.theme.Theme;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

@Component
public class PropertiesLegacyStylesheet implements Stylesheet {

	private Logger logger;

	@Override
	public boolean appliesToTheme(Theme theme) {
		// Objects.equals returns false for a null theme id instead of throwing.
		return Objects.equals("theme.legacy", theme.getId());
	}

	@Reference
	public void setLoggerFactory(LoggerFactory loggerFactory) {
		logger = loggerFactory.createLogger(PropertiesLegacyStylesheet.class.getName());
	}

	@Override
	public URL getURL(Theme theme) {
		try {
			return ResourceUtils.getURL(PropertiesLegacyStylesheet.class, "properties-legacy.css");
		} catch (IOException ex) {
			logger.error("Failed to load the Properties Stylesheet", ex);
			return null;
		}
	}
}
