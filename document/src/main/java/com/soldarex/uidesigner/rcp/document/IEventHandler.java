/*
 * Event handler contract exposing its event IDs, name and generated flag both as read-only JavaFX
 * properties and as plain getters; the setters are this interface's only way to change them.
 */
package com.soldarex.uidesigner.rcp.document;

import java.util.List;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyListProperty;
import javafx.beans.property.ReadOnlyStringProperty;

public interface IEventHandler {

	public ReadOnlyListProperty<String> eventIDs();
	public List<String> getEventIDs();
	public void setEventIDs(List<String> ids);

	public ReadOnlyStringProperty name();
	public String getName();
	public void setName(String name);

  	public boolean isGenerated();
  	public void setGenerated(boolean isGenerated);

  	public ReadOnlyBooleanProperty generated();
}
