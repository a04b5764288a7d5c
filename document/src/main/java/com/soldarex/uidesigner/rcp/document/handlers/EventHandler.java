/*
 * Holds one event handler's name, generated flag and list of event IDs as JavaFX properties, each
 * created with this object as its bean and named after its field so listeners and bindings can
 * attach to them. The constructors chain so that each sets the name first; those taking a list
 * then set or default the generated flag before appending the given IDs.
 */
package com.soldarex.uidesigner.rcp.document.handlers;

import com.soldarex.uidesigner.rcp.document.IEventHandler;

import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyListProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;

public class EventHandler implements IEventHandler {

	private StringProperty name = new SimpleStringProperty(this,"name");
	
	/**
	 * Starts with an empty observable array list, so IDs can be appended straight after
	 * construction.
	 */
	private ListProperty<String> eventIDs = new SimpleListProperty<String>(this,"eventIDs",FXCollections.observableArrayList());
	
	private BooleanProperty generated = new SimpleBooleanProperty(this,"generated");
	
	public EventHandler(String name)
	{
		this.name.set(name);
	}
	
	public EventHandler(String handlerName, boolean generated) {
		this(handlerName);
		this.generated.set(generated);
	}
	
	/**
	 * A handler built from a name and IDs alone is marked as not generated.
	 */
	public EventHandler(String handlerName, List<String> eventIDs)
	{
		this(handlerName,false);
		this.eventIDs.addAll(eventIDs);
	}
	
	public EventHandler(String handlerName, boolean generated, List<String> eventIDs)
	{
		this(handlerName,generated);
		this.eventIDs.addAll(eventIDs);
	}
	
	
	@Override
	public ReadOnlyListProperty<String> eventIDs()
	{
		return eventIDs;
	}

	/**
	 * Returns the live property itself rather than a copy, so callers that change it notify
	 * listeners of eventIDs().
	 */
	@Override
	public List<String> getEventIDs()
	{
		return eventIDs;
	}

	/**
	 * Clears and refills the same list instead of replacing it, so existing bindings and listeners
	 * stay attached.
	 */
	@Override
	public void setEventIDs(List<String> eventIDs) {
		this.eventIDs.clear();
		this.eventIDs.addAll(eventIDs);
		
	}

	@Override
	public String getName() {
		return name.get();
	}

	@Override
	public ReadOnlyStringProperty name() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name.set(name);
	}

	@Override
	public boolean isGenerated() {
		return generated.get();
	}

	@Override
	public void setGenerated(boolean generated) {
		this.generated.set(generated);
	}

	@Override
	public ReadOnlyBooleanProperty generated() {
		return generated;
	}
}
