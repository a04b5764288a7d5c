// Part of the stand-in for the e(fx)clipse runtime: the ThemeManager OSGi service, written from its callers in this repository.
package org.eclipse.fx.stub.internal;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.scene.Scene;

import org.eclipse.fx.ui.services.theme.Stylesheet;
import org.eclipse.fx.ui.services.theme.Theme;
import org.eclipse.fx.ui.services.theme.ThemeManager;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

/**
 * Collects the {@link Theme} and {@link Stylesheet} services. A registered scene gets the current
 * theme's stylesheets followed by those of the stylesheet services that apply to it. The first
 * theme that arrives is current until another is chosen. A switch is sent (synchronously, so
 * handlers run on the switching UI thread) as the event {@code org/eclipse/fx/Theme/modified}.
 */
@Component
public class ThemeManagerComponent implements ThemeManager {

	private static final String TOPIC_THEME_MODIFIED = "org/eclipse/fx/Theme/modified";

	private final Map<String, Theme> themes = new ConcurrentHashMap<>();
	private final List<Stylesheet> stylesheets = new CopyOnWriteArrayList<>();
	/** The registered scenes with the stylesheets this manager put into each. */
	private final Map<Scene, List<String>> scenes = new ConcurrentHashMap<>();
	private volatile Theme currentTheme;
	private volatile EventAdmin eventAdmin;

	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
	public void addTheme(Theme theme) {
		themes.put(theme.getId(), theme);
		if (currentTheme == null) {
			select(theme);
		}
	}

	public void removeTheme(Theme theme) {
		themes.remove(theme.getId(), theme);
	}

	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
	public void addStylesheet(Stylesheet stylesheet) {
		stylesheets.add(stylesheet);
		scenes.keySet().forEach(this::style);
	}

	public void removeStylesheet(Stylesheet stylesheet) {
		stylesheets.remove(stylesheet);
		scenes.keySet().forEach(this::style);
	}

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	public void setEventAdmin(EventAdmin eventAdmin) {
		this.eventAdmin = eventAdmin;
	}

	public void unsetEventAdmin(EventAdmin eventAdmin) {
		if (this.eventAdmin == eventAdmin) {
			this.eventAdmin = null;
		}
	}

	@Override
	public Theme getCurrentTheme() {
		return currentTheme;
	}

	@Override
	public void setCurrentThemeId(String id) {
		Theme theme = themes.get(id);
		if (theme == null) {
			throw new IllegalArgumentException("Unknown theme: " + id);
		}
		select(theme);
	}

	@Override
	public Registration registerScene(Scene scene) {
		style(scene);
		return () -> scenes.remove(scene);
	}

	private void select(Theme theme) {
		currentTheme = theme;
		scenes.keySet().forEach(this::style);
		EventAdmin admin = eventAdmin;
		if (admin != null) {
			admin.sendEvent(new Event(TOPIC_THEME_MODIFIED, Collections.emptyMap()));
		}
	}

	private void style(Scene scene) {
		List<String> urls = new ArrayList<>();
		Theme theme = currentTheme;
		if (theme != null) {
			theme.getStylesheetURL().forEach(url -> urls.add(url.toExternalForm()));
			stylesheets.stream().filter(s -> s.appliesToTheme(theme)).map(s -> s.getURL(theme)).filter(Objects::nonNull)
					.map(URL::toExternalForm).forEach(urls::add);
		}
		List<String> previous = scenes.put(scene, urls);
		if (previous != null) {
			scene.getStylesheets().removeAll(previous);
		}
		scene.getStylesheets().addAll(0, urls);
	}
}
