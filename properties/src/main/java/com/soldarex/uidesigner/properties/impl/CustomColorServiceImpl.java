/*
 * Holds the user's custom colors in one observable list property that all callers share. Callers
 * change the returned list directly.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.CustomColorService;

import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;
import javafx.scene.paint.Color;

import org.osgi.service.component.annotations.Component;

@Component
public class CustomColorServiceImpl implements CustomColorService {
  /**
   * Starts empty, and nothing here loads or saves the colors.
   */
  private ListProperty<Color> savedCustomColors =
      new SimpleListProperty<>(FXCollections.observableArrayList());

  @Override
  public ListProperty<Color> getCustomColors() {
    return savedCustomColors;
  }

}
