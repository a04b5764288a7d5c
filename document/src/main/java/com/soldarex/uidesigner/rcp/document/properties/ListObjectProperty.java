/*
 * Models a list-typed property whose JavaFX value is the item count, while the items themselves
 * are kept as separate property values. set accepts either a number or a whole replacement list. A
 * number trims items from the end or appends items with default values. After every structural
 * change, the id path of each item and of everything nested under it is renumbered by position.
 * The count change is then reported to the document root through fireNumItemsChanged.
 */
package com.soldarex.uidesigner.rcp.document.properties;

import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.components.impl.MNodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeFactory;
import com.soldarex.uidesigner.rcp.document.node.ModelRootNodeImpl;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.beans.property.ObjectProperty;

import org.eclipse.core.runtime.CoreException;

public class ListObjectProperty extends CompoundObjectProperty {


	/**
	 * Order is list order; set and handleNewList keep the stored count equal to its size.
	 */
	private final List<IPropertyValue> items;

	/**
	 * Snapshot of a list edit: the old items are copied on construction, while the new list is
	 * held as given.
	 */
	public static class ListPropertyChange {
		private List<IPropertyValue> oldValue;
		private List<IPropertyValue> newValue;
		private IPropertyValue propertyValue;

		public ListPropertyChange(IPropertyValue propertyValue, List<IPropertyValue> newValue) {
			this.propertyValue = propertyValue;
			this.newValue = newValue;
			Object op = this.propertyValue.getObjectProperty();
			// Checked only when assertions are enabled; otherwise a non-list property fails at the
			// cast below.
			assert (op instanceof ListObjectProperty);
			ListObjectProperty listObjectProperty = (ListObjectProperty) op;

			oldValue = new ArrayList<IPropertyValue>(listObjectProperty.items);
		}

		public List<IPropertyValue> getNewValue() {
			return newValue;
		}

		public List<IPropertyValue> getOldValue() {
			return oldValue;
		}

		@Override
		public String toString() {
			// Formats the new item count, not the items, through the list type's converter.
			return this.propertyValue.getNodeTypeProperty().getType()
					.getTypeConverter().toDisplayString(newValue.size());
		}
	}

	public ListObjectProperty(INodeTypeProperty nodeTypeProperty, Object owner) {

		this.nodeTypeProperty = nodeTypeProperty;
		this.owner = owner;

		items = new ArrayList<>();
		int initialObjects = 0;
		Object defaultValue = nodeTypeProperty.getDefaultValue();
		// An Integer default gives the initial item count, null gives zero items, and any other
		// default is rejected.
		if (defaultValue instanceof Integer) {
			initialObjects = (Integer) defaultValue;
		} else if (defaultValue != null) {
			throw new IllegalArgumentException(
					"Default value for list properties must be the initial number of items");

		}

		set(initialObjects);
	}

	private IType getElementType() throws CoreException {
		return ((IListType) (this.nodeTypeProperty.getType())).getElementType();
	}

	/**
	 * Inserts without renumbering or firing; callers do both afterwards.
	 */
	private void doAddItem(int index, Object value) throws CoreException {
		IPropertyValue itemPropertyValue = createNewItem();
		items.add(index, itemPropertyValue);
		if (value != null) {
			((ObjectProperty) itemPropertyValue.getObjectProperty()).set(value);
		}
	}

	public void addItem(int index, Object value) throws CoreException {
		int curNumItems = items.size();
		doAddItem(index, value);
		updateIds();

		// The list already has this size, so set only stores the count and skips its own fire; the
		// change from the old count is fired explicitly below.
		int newNumItems = items.size();
		set(newNumItems);
		fireNumItemsChanged(newNumItems, curNumItems);
	}

	/**
	 * Creates a new item using the type of the element of this list.
	 * 
	 * The item has to be added to the list in order to be visible in the
	 * tree/model which manages the interaction with the Object
	 * 
	 * @throws CoreException
	 */
	public IPropertyValue createNewItem() throws CoreException {
		// The item gets a fresh element-typed property whose parent is this list's node-type
		// property, and its value is built through ModelNodeFactory with this list as owner.
		INodeTypeProperty itemNodeTypeProperty = new MNodeTypeProperty(createElementProperty(),
				this.nodeTypeProperty.getModel(), this.nodeTypeProperty);
		return ModelNodeFactory.instance().createProperty(itemNodeTypeProperty, this);
	}

	private Property createElementProperty() throws CoreException {
		final Property property = NodetypesFactory.eINSTANCE.createProperty();
		property.setTypeId(getElementType().getId());
		// Renumbers the existing items before the new one is inserted, so the newcomer gets its
		// index-based id only when the caller runs updateIds after inserting it.
		updateIds();
		return property;
	}

	private void doRemoveItem(int index) {
		items.remove(index);
	}

	public void removeItem(int index) {
		int curNumItems = items.size();
		// Out-of-range indexes are ignored without any event.
		if (index < 0 || index >= curNumItems) {
			return;
		}

		doRemoveItem(index);
		updateIds();

		int newNumItems = items.size();

		set(newNumItems);
		fireNumItemsChanged(newNumItems, curNumItems);
	}

	public void removeItem(Object item) {
		// Matches by equals; an item not in the list is a no-op.
		int index = items.indexOf(item);
		if (index >= 0) {
			removeItem(index);
		}
	}

	/**
	 * Rewrites the last id path segment of each item, and writes the same segment at that same
	 * position in every property nested under it.
	 */
	private void updateIds() {
		for (int i = 0; i < items.size(); i++) {
			IPropertyValue curItem = items.get(i);

			int idPathSegmentIndex = curItem.getNodeTypeProperty().getIdPath().size() - 1;
			String idPathSegmentValue = createIdSegment(i);

			PropertyUtils.walkAllProperties(Collections.singleton(curItem), propertyValue -> {
				setIdSegment(propertyValue, idPathSegmentIndex, idPathSegmentValue);

				return true;
			});
		}
	}

	private void setIdSegment(IPropertyValue propertyValue, int idPathSegmentIndex, String idPathSegmentValue) {
		propertyValue.getNodeTypeProperty().getIdPath().set(idPathSegmentIndex, idPathSegmentValue);
	}

	private String createIdSegment(int index) {
		// Pads to the width of the largest index. With 12 items the largest index is 11, two
		// digits, so index 3 becomes "03"; with 10 items, index 9 stays "9". The width depends on
		// the current size, which is why all items are renumbered.
		String label = Integer.toString(items.size() - 1);
		int numDigits = label.length();
		return String.format("%0" + numDigits + "d", index);
	}

	/**
	 * Changes an item's value in place without touching the count, so it fires a plain value
	 * change on this property; an invalid index throws from List.get.
	 */
	public void replaceItem(int index, Object value) {
		((ObjectProperty) items.get(index).getObjectProperty()).set(value);
		fireValueChangedEvent();
	}

	@Override
    public void set(Object newValue) {
        if (newValue instanceof List) {
            @SuppressWarnings("unchecked")
            List<IPropertyValue> newItemsList = (List<IPropertyValue>) newValue;
            handleNewList(newItemsList);
        } else if (newValue instanceof Number) {
            final int newNumItems = ((Number) newValue).intValue();
            final int curNumItems = items.size();
            if (newNumItems < curNumItems) {
                // Removes from the end: going from 5 to 3 removes index 4, then index 3.
                for (int i = curNumItems; i > newNumItems; i--) {
                    doRemoveItem(i - 1);
                }
                updateIds();
            } else if (newNumItems > curNumItems) {
                for (int i = curNumItems; i < newNumItems; i++) {
                    IListType type = (IListType) nodeTypeProperty.getType();
                    try {
                        // New items are appended at the end with the element type's default value.
                        doAddItem(items.size(), type.getElementType().getDefaultValue());
                    } catch (CoreException e) {
                        // set cannot throw the checked exception, so a failure to create an item
                        // surfaces unchecked.
                        throw new IllegalStateException(e);
                    }
                }
                updateIds();
            }

            super.set(newNumItems);
            // Only a real size change is reported to the root; an equal count just stores the
            // value.
            if (newNumItems != curNumItems) {
                fireNumItemsChanged(newNumItems, curNumItems);
            }

        } else {
            // Anything else, including null, is rejected.
            throw new IllegalArgumentException("List property value must be a number: " + newValue);
        }
}

	/**
	 * Replaces all items with the given list, updates the ids and fires the
	 * size change.
	 * 
	 * @param newValue
	 */
	private void handleNewList(List<IPropertyValue> newValue) {
		int curNumItems = items.size();
		int newNumItems = newValue.size();

		items.clear();
		items.addAll(newValue);
		updateIds();
		// With an unchanged size the count alone would not differ, so it is first dropped to zero
		// and fired. Replacing 3 items with 3 others fires 3 to 0, then a change reported as 3 to
		// 3.
		if (newNumItems == curNumItems) {

			// Little hack to make properties update correctly if the size
			// didn't
			// change
			super.set(0);
			fireNumItemsChanged(0, curNumItems);
		}

		super.set(newNumItems);
		fireNumItemsChanged(newNumItems, curNumItems);
	}

	private void fireNumItemsChanged(int newNumItems, int curNumItems) {
		// Looks up the root of the node owning this list; with no root, no event is sent. The root
		// receives the old count first, then the new one.
		ModelRootNodeImpl rootNode = (ModelRootNodeImpl) PropertyUtils.getNode(this).getRoot();
		if (rootNode != null) {
			rootNode.firePropertyChange(this, curNumItems, newNumItems);
		}
	}

    public IPropertyValue[] getItems() {
        // Returns a new array, so callers cannot change the items through it.
        return items.toArray(new IPropertyValue[items.size()]);
    }

    @Override
    public String toString() {
        // Shows the stored count, e.g. "4 items".
        return this.get() + " items";
    }
}
