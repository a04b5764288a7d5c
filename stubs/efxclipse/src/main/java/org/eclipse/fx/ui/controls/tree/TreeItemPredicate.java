// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.controls.tree.TreeItemPredicate: written from its callers in this repository.
package org.eclipse.fx.ui.controls.tree;

import java.util.function.Predicate;

/**
 * Decides whether a tree item's value is shown by a {@link FilterableTreeItem}.
 */
@FunctionalInterface
public interface TreeItemPredicate<T> {

	boolean test(T value);

	static <T> TreeItemPredicate<T> create(Predicate<T> predicate) {
		return predicate::test;
	}
}
