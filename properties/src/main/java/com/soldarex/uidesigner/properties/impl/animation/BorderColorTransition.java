package com.soldarex.uidesigner.properties.impl.animation;

import java.util.List;

import javafx.animation.Transition;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ObjectPropertyBase;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.util.Duration;

/**
 * The {@code BorderColorTransition} is a set duration based animation for animating the color of the border of a
 * region (ie, Control).<br>
 * The color of the border is interpolated between the start color and the end color according to the time-line
 * position, which is in the range between 0.0 and 1.0.
 */
public class BorderColorTransition extends Transition {

  /**
   * The {@code Region} that will be effected with the defined color transition
   */
  private ObjectProperty<Region> region;

  public final void setRegion(final Region value) {
    // Setting the default (null) before the property exists skips creating it; getRegion then
    // reports the default.
    if (region != null || value != DEFAULT_REGION) {
      regionProperty().set(value);
    }
  }

  public final Region getRegion() {
    return region == null ? DEFAULT_REGION : region.get();
  }

  public final ObjectProperty<Region> regionProperty() {
    if (region == null) {
      region = new SimpleObjectProperty<Region>(this, "regionProperty",
              DEFAULT_REGION);
    }
    return region;
  }

  private static final Region DEFAULT_REGION = null;

  /**
   * The duration of the transition.
   */
  private ObjectProperty<Duration> duration;

  /**
   * Sets the value of the property duration.
   * @param value the new duration
   */
  public final void setDuration(final Duration value) {
    // Only a non-default duration creates the property. A null value does too, because
    // equals(null) is false.
    if (duration != null || !DEFAULT_DURATION.equals(value)) {
      durationProperty().set(value);
    }
  }

  /**
   * Gets the value of the property duration.
   * @return the duration
   */
  public final Duration getDuration() {
    return duration == null ? DEFAULT_DURATION : duration.get();
  }

  /**
   * The duration property.
   * @return the {@code ObjectProperty<Duration>}
   */
  public final ObjectProperty<Duration> durationProperty() {
    if (duration == null) {
      duration = new ObjectPropertyBase<Duration>(DEFAULT_DURATION) {
        @Override
        public void invalidated() {
          // A duration that setCycleDuration rejects is undone: the property is unbound and reset
          // to the current cycle duration, and the exception is rethrown, so the property and the
          // cycle duration stay equal.
          try {
            setCycleDuration(getDuration());
          } catch (final IllegalArgumentException e) {
            if (isBound()) {
              unbind();
            }
            set(getCycleDuration());
            throw e;
          }
        }

        @Override
        public Object getBean() {
          return BorderColorTransition.this;
        }

        @Override
        public String getName() {
          return "duration";
        }
      };
    }
    return duration;
  }

  private static final Duration DEFAULT_DURATION = Duration.millis(500);

  /**
   * The color of the border at the start of the transition.
   */
  private ObjectProperty<Color> startColor;

  public final void setStartColor(final Color value) {
    if (startColor != null || value != DEFAULT_START_COLOR) {
      startColorProperty().set(value);
    }
  }

  public final Color getStartColor() {
    return startColor == null ? DEFAULT_START_COLOR : startColor.get();
  }

  public final ObjectProperty<Color> startColorProperty() {
    if (startColor == null) {
      startColor = new SimpleObjectProperty<Color>(this, "startColor",
              DEFAULT_START_COLOR);
    }
    return startColor;
  }

  private static final Color DEFAULT_START_COLOR = null;

  /**
   * The color of the border at the end of the transition.
   */
  private ObjectProperty<Color> endColor;

  /**
   * Sets the {@code value} as the end color property
   * @param value the end color
   */
  public final void setEndColor(final Color value) {
    if (endColor != null || value != DEFAULT_END_COLOR) {
      endColorProperty().set(value);
    }
  }

  public final Color getEndColor() {
    return endColor == null ? DEFAULT_END_COLOR : endColor.get();
  }

  public final ObjectProperty<Color> endColorProperty() {
    if (endColor == null) {
      endColor = new SimpleObjectProperty<Color>(this, "endColor",
              DEFAULT_END_COLOR);
    }
    return endColor;
  }

  private static final Color DEFAULT_END_COLOR = null;

  /**
   * Creates a new transition which affects a {@code Region} with the specified properties
   * @param period the duration of the transition
   * @param region the Region (for example a Control) for this animation
   * @param startColor the initial color for the transition
   * @param endColor the last color for the transition
   */
  public BorderColorTransition(final Duration period, final Region region,
                               final Color startColor, final Color endColor) {
    setDuration(period);
    setRegion(region);
    setStartColor(startColor);
    setEndColor(endColor);
    // Still needed: setDuration skips a 500 ms period while no duration property exists, and then
    // invalidated never sets the cycle duration.
    setCycleDuration(period);
  }

  /**
   * Creates a new transition which affects a null {@code Region}.<br>
   * The region has to be set before the transition is played.
   * @param period the duration of the transition
   * @param startColor the initial color for the transition
   * @param endColor the last color for the transition
   */
  public BorderColorTransition(final Duration period,
                               final Color startColor, final Color endColor) {
    this(period, null, startColor, endColor);
  }

  @Override
  protected void interpolate(final double frac) {
    // The region may be left null at construction, but it must be set before play. Otherwise every
    // frame throws.
    if (getRegion() == null) {
      throw new IllegalArgumentException("The BorderColorTransition's Region must not be null.");
    }

    // Both colors must be non-null. frac 0.0 gives the start color and 1.0 the end color. For
    // example, black to white at 0.5 gives each channel 0.5.
    final Color newColor = getStartColor().interpolate(getEndColor(), frac);
    // A region without a Border is treated as having no strokes. Only its stroke list is read here.
    final Border border = getRegion().getBorder();
    final List<BorderStroke> strokes = border == null ? Border.EMPTY.getStrokes() : border.getStrokes();

    final BorderStroke newBorderStroke;
    if (!strokes.isEmpty()) {
      // Only the first stroke is kept. Its top style is applied to every side.
      final BorderStroke borderStroke = strokes.get(0);
      newBorderStroke = new BorderStroke(newColor,
              borderStroke.getTopStyle(),
              borderStroke.getRadii(),
              borderStroke.getWidths());
    } else {
      newBorderStroke = new BorderStroke(newColor,
              BorderStrokeStyle.SOLID,
              CornerRadii.EMPTY,
              BorderStroke.DEFAULT_WIDTHS);
    }

    // The whole border is replaced by a single stroke, so any further strokes are dropped.
    getRegion().setBorder(
            new Border(newBorderStroke));
  }
}
