/*
 * A container that adds no members of its own beyond MLContainer's.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

public interface MLHorizontalLayout extends MLContainer
{
}
