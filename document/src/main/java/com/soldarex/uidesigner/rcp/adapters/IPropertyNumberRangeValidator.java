package com.soldarex.uidesigner.rcp.adapters;

/**
 * An interface that a property validator or other object could implement to specify
 * a number range.
 * 
 *
 */
public interface IPropertyNumberRangeValidator extends IPropertyValidator {
	
	/**
	 * @return the legal minimum value or null for no minimum 
	 */
	Number getMinimum();
	/**
	 * @return the legal maximum value or null for no maximum
	 */
	Number getMaximum();

}
