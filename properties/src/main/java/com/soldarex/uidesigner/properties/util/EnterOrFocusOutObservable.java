/*
 * Fires a change when a control loses focus or the user types Enter. Both paths call trigger,
 * which stores a new Object, so the value never equals the previous one and listeners are notified
 * each time.
 */
package com.soldarex.uidesigner.properties.util;

import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.Control;
import javafx.scene.input.KeyEvent;

public class EnterOrFocusOutObservable extends SimpleObjectProperty<Object> {

	public EnterOrFocusOutObservable(Control control) {
		control.focusedProperty().addListener((obs, old, newVal) -> {
			if (!newVal) {
				focusLost();
			}
		});

		control.addEventHandler(KeyEvent.KEY_TYPED, ev -> {
			// Any of the three line-ending forms counts as Enter.
			if ("\n".equals(ev.getCharacter()) || "\r".equals(ev.getCharacter()) || "\r\n".equals(ev.getCharacter())) {
				enterPressed();
			}
		});
	}

	protected void enterPressed() {
		trigger();
	}

	protected void focusLost() {
		trigger();
	}

	public void trigger() {
		setValue(new Object());
	}

}
