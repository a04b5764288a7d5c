/*
 * Shows a status message in a popup just below a node whenever the observed status is a non-OK,
 * non-cancel state with a non-empty message and the node lies within the visible part of its
 * scrolling ancestor. apply builds a per-node decorator that listens to the status, to scene
 * changes and to scrolling of ancestor ScrollPanes and TableViews, each of which reruns the same
 * show-or-hide decision. Showing and hiding are queued with Platform.runLater, and the returned
 * Subscription removes the listeners and the theme registration.
 */
package com.soldarex.uidesigner.properties.control;

import javafx.scene.control.skin.TableViewSkin;
import javafx.scene.control.skin.VirtualFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.css.PseudoClass;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableView;
import javafx.scene.input.ScrollEvent;
import javafx.scene.paint.Color;
import javafx.stage.Popup;

import org.eclipse.fx.core.ServiceUtils;
import org.eclipse.fx.core.Status;
import org.eclipse.fx.core.Subscription;
import org.eclipse.fx.core.observable.FXObservableUtil;
import org.eclipse.fx.ui.services.theme.ThemeManager;

/**
 * Decorator for {@link Node} instances which must show a status popup
 *
 */
public class StatusPopupDecorator {
	private static final String STYLECLASS_ML_PROPERTIES_PARENT = "ml-properties-parent";

	private static final String STYLECLASS_STATUS = "status";

	/**
	 * Vertical gap in pixels between the node's bottom edge and the popup.
	 */
	private static final int DISTANCE_TO_NODE = 2;

	/**
	 * Toggled on the label by updateStatusLabel so CSS can style each status state.
	 */
	private static PseudoClass error = PseudoClass.getPseudoClass("error");
	private static PseudoClass warning = PseudoClass.getPseudoClass("warning");
	private static PseudoClass cancel = PseudoClass.getPseudoClass("cancel");
	private static PseudoClass ok = PseudoClass.getPseudoClass("ok");

	/**
	 * Applies a new status popup decorator to the given {@link Node}
	 *
	 * @param node
	 *            the node to decorate
	 * @param status
	 *            the current status
	 * @return a subscription to uninstall the decorator
	 */
	public static Subscription apply(Node node, ObservableValue<Status> status) {
		// The decorator starts listening as soon as it is constructed; the caller disposes the
		// returned subscription to detach it.
		final StatusPopupNodeDecorator statusPopupNodeDecorator = new StatusPopupNodeDecorator(
				node, status);
		return () -> statusPopupNodeDecorator.dispose();

	}

	private static class StatusPopupNodeDecorator {

		private Node node;
		private ObservableValue<Status> status;
		private Popup statusPopup;
		private Label statusLabel;

		private Subscription sceneListener;
		private Subscription statusListener;
		private List<Subscription> parentListeners = new ArrayList<>();

		private Node scrollableParent;

		/**
		 * Empty when no ThemeManager service is found, in which case the popup's scene is not
		 * registered with a theme.
		 */
		private Optional<ThemeManager.Registration> themeRegistration;

		public StatusPopupNodeDecorator(Node node,
				ObservableValue<Status> status) {
			this.node = node;
			this.status = status;

			this.statusLabel = new Label();
			statusLabel.getStyleClass().add(STYLECLASS_STATUS);

			this.statusPopup = new Popup();
			this.statusPopup.getScene().getRoot()
					.getStyleClass()
					.add(STYLECLASS_ML_PROPERTIES_PARENT);

			// A transparent fill leaves only the label visible; autoFix keeps the popup on screen,
			// and Escape does not hide it, so it hides only when updatePopup or dispose decides.
			this.statusPopup.getScene().setFill(Color.TRANSPARENT);
			this.statusPopup.setHideOnEscape(false);
			this.statusPopup.setAutoFix(true);

			this.statusPopup.getContent().add(statusLabel);

			themeRegistration = registerTheme();
			statusListener = installStatusListener();
			sceneListener = installSceneListener();
		}

		private Subscription installSceneListener() {
			// Called at once so the scrolling ancestors are collected from the start, not only
			// after the node moves to another scene.
			updateScene(node.getScene());
			return FXObservableUtil.onChange(node.sceneProperty(),
					this::updateScene);
		}

		private Subscription installStatusListener() {
			return FXObservableUtil.onChange(status, this::updatePopup);
		}

		private void updatePopup(Status status) {
			// The visibility test relies on scrollableParent, which updateScene fills; both hide
			// and show go through the FX event queue and so run in the order the updates arrive.
			if (!isProblemWithMessage(status) || !isNodeVisible()){
				Platform.runLater(statusPopup::hide);
				return;
			}

			updateStatusLabel(status);
			Platform.runLater(this::showPopup);
		}

		private void showPopup() {
			// localToScreen returns null when the node is not in a window, and nothing is shown
			// then.
			Bounds screenBounds = node.localToScreen(node.getBoundsInLocal());
			if (screenBounds == null) {
				return;
			}
			// An open popup is moved rather than shown again, so it follows the node as it
			// scrolls.
			if (statusPopup.isShowing()) {
				statusPopup.setX(screenBounds.getMinX());
				statusPopup.setY(screenBounds.getMaxY() + DISTANCE_TO_NODE);
			} else {
				statusPopup.show(node, screenBounds.getMinX(), screenBounds.getMaxY() + DISTANCE_TO_NODE);
			}
		}

		private void updateStatusLabel(Status status) {
			statusLabel.pseudoClassStateChanged(error, isError(status));
			statusLabel.pseudoClassStateChanged(warning, isWarning(status));
			statusLabel.pseudoClassStateChanged(cancel, isCancel(status));
			statusLabel.pseudoClassStateChanged(ok, isOk(status));
			statusLabel.setText(status.getMessage());
			// The label is given the node's width and then sized to it.
			statusLabel.setPrefWidth(node.getLayoutBounds().getWidth());
			statusLabel.autosize();
		}

		/**
		 * The scroll value is ignored; any scroll reruns the full show-or-hide decision for the
		 * current status.
		 */
		private void updateLocation(Number verticalScroll) {
			updatePopup(status.getValue());
		}

		/**
		 * Runs on every scene change, dropping old ancestor listeners before walking the parents
		 * again. The nearest ScrollPane becomes scrollableParent, but any TableView further up
		 * overwrites it; every ScrollPane's vertical value and every TableView's scroll events are
		 * watched.
		 */
		private void updateScene(Scene scene) {
			parentListeners.forEach(Subscription::dispose);
			parentListeners.clear();
			scrollableParent = null;
			Parent parent = node.getParent();
			while (parent != null) {
				if (parent instanceof ScrollPane) {
					ScrollPane scrollPane = (ScrollPane) parent;
					if (scrollableParent == null) {
						scrollableParent = scrollPane;
					}
					parentListeners.add(FXObservableUtil.onChange(
							scrollPane.vvalueProperty(), this::updateLocation));
				}
				if (parent instanceof TableView) {
					TableView<?> tableView = (TableView<?>) parent;
					scrollableParent = tableView;
					EventHandler<? super ScrollEvent> tableScrollEventHandler = event -> updateLocation(0);
					tableView.addEventFilter(ScrollEvent.ANY,
							tableScrollEventHandler);
					parentListeners
							.add(() -> tableView.removeEventFilter(
									ScrollEvent.ANY, tableScrollEventHandler));
				}

				parent = parent.getParent();
			}
		}

		/**
		 * For a TableView, the node is compared with the first and last visible cells of the
		 * VirtualFlow taken as the skin's second child. Otherwise the node's bottom edge must lie
		 * within the scroll pane's scene bounds, and with no scrolling ancestor the node counts as
		 * visible.
		 */
		private boolean isNodeVisible() {
			if (scrollableParent instanceof TableView) {
				TableView<?> table = (TableView<?>) scrollableParent;
				TableViewSkin<?> skin = (TableViewSkin<?>) table.getSkin();
				VirtualFlow<?> virtualFlow = (VirtualFlow<?>) skin.getChildren().get(1);
				Bounds firstLocalToScene = virtualFlow.getFirstVisibleCell().localToScene(virtualFlow.getBoundsInLocal());
				Bounds lastLocalToScene = virtualFlow.getLastVisibleCell().localToScene(virtualFlow.getBoundsInLocal());
				Bounds nodeSceneBounds = node.localToScene(node.getBoundsInLocal());
				// this is the case when the node is outside the visible part
				// (scrolled away)
				if (nodeSceneBounds.getMaxY() < 0
						|| nodeSceneBounds.getMinY() < 0
						|| nodeSceneBounds.getMaxY() < firstLocalToScene.getMinY()
						|| nodeSceneBounds.getMaxY() > lastLocalToScene.getMaxY()
						|| nodeSceneBounds.getMinY() > lastLocalToScene.getMaxY()) {
						return false;
				}
				return true;
			}
			if (scrollableParent != null) {
				Bounds scrollPaneBounds = scrollableParent
						.localToScene(scrollableParent.getBoundsInLocal());
				Bounds nodeSceneBounds = node.localToScene(node
						.getBoundsInLocal());
				double nodeSceneMaxY = nodeSceneBounds.getMaxY();
				if (nodeSceneMaxY < 0
						|| nodeSceneMaxY < scrollPaneBounds.getMinY()
						|| nodeSceneMaxY >= scrollPaneBounds.getMaxY()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Registers the popup's own scene, which is separate from the node's scene, with the theme
		 * manager.
		 */
		private Optional<ThemeManager.Registration> registerTheme() {
			Optional<ThemeManager.Registration> themeManager =
					ServiceUtils.getService(ThemeManager.class)
							.map(t -> t.registerScene(statusPopup.getScene()));
			return themeManager;
		}

		private void dispose() {
			// Hiding is queued like the other popup changes, while the listeners are removed at
			// once.
			Platform.runLater(statusPopup::hide);
			statusListener.dispose();
			sceneListener.dispose();
			parentListeners.forEach(Subscription::dispose);
			themeRegistration.ifPresent(ThemeManager.Registration::dispose);
		}

		private static boolean isError(Status status) {
			return isState(status, Status.State.ERROR);
		}

		private static boolean isWarning(Status status) {
			return isState(status, Status.State.WARNING);
		}

		private static boolean isCancel(Status status) {
			return isState(status, Status.State.CANCEL);
		}

		private static boolean isOk(Status status) {
			// A null status counts as OK, so the ok pseudo-class is on when there is no status.
			if (status != null && !status.isOk()) {
				return false;
			}
			return true;
		}

		private static boolean isState(Status status, Status.State state) {
			if (status != null && status.is(state)) {
				return true;
			}
			return false;
		}

		private static boolean isProblemWithMessage(Status status) {
			// True only for a non-null status that is not OK and not cancel and carries a
			// non-empty message.
			if (status != null
					&& !status.isOk()
					&& !isCancel(status)
					&& !(status.getMessage() == null || status.getMessage()
							.isEmpty())) {
				return true;
			}
			return false;
		}
	}
}
