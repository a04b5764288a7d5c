/*
 * Wraps a generated EnumerationType and acts as both the type and its own converter. Every lookup
 * walks the wrapped enumerator list on each call, so later edits to that list show at once. Stored
 * text and values are the same id strings; only display goes through the enumerator's label.
 */
package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.EnumerationType;
import com.soldarex.uidesigner.rcp.component.gen.types.Enumerator;
import com.soldarex.uidesigner.rcp.component.types.IEnumerationType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;

import java.util.List;
import java.util.stream.Collectors;

/**
 * An enumeration type of a types file. Values are enumerator ids, stored as they are and shown
 * by the enumerator's label.
 */
public class MEnumerationType implements IEnumerationType, ITypeConverter {

	private final EnumerationType data;

	public MEnumerationType(EnumerationType data) {
		this.data = data;
	}

	@Override
	public String getId() {
		return data.getTypeId();
	}

	@Override
	public List<String> getEnumeratorIds() {
		// Builds a new list on each call, with ids in the data's order.
		return data.getEnumerator().stream().map(Enumerator::getId).collect(Collectors.toList());
	}

	@Override
	public String getValue(String enumeratorId) {
		// Lookup by id goes through getEnumerator below, so the first enumerator with a matching
		// id wins.
		Enumerator enumerator = getEnumerator(enumeratorId);
		return enumerator == null ? null : enumerator.getValue();
	}

	@Override
	public ITypeConverter getTypeConverter() {
		return this;
	}

	/**
	 * The first enumerator.
	 */
	@Override
	public Object getDefaultValue() {
		// An empty enumerator list gives null here instead of letting get(0) throw.
		return data.getEnumerator().isEmpty() ? null : data.getEnumerator().get(0).getId();
	}

	@Override
	public String toDisplayString(Object v) {
		Enumerator enumerator = getEnumerator(v);
		// An id that no enumerator declares is shown as its stored text, so a value "big" that is
		// not declared displays as "big". Null stays null through toStorageString.
		return enumerator == null ? toStorageString(v) : enumerator.getLabel();
	}

	@Override
	public String toStorageString(Object v) {
		return v == null ? null : v.toString();
	}

	@Override
	public Object fromStorageString(String s) {
		return s;
	}

	private Enumerator getEnumerator(Object id) {
		// Linear scan that returns the first enumerator whose id equals the argument, or null when
		// none does.
		return data.getEnumerator().stream().filter(e -> e.getId().equals(id)).findFirst().orElse(null);
	}
}
