// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a renderer with no drawing; a line placed on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies its options, with the pattern list shared rather than copied. remove only sets a flag
 * that isRemoved reports, where the SDK takes the line off the map.
 */
public class Polyline {
    private List<LatLng> points;
    private float width;
    private int color;
    private List<PatternItem> pattern;
    private boolean visible;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        pattern = options.pattern;
        visible = options.visible;
    }

    public void remove() { removed = true; }
    public boolean isRemoved() { return removed; }
    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public List<PatternItem> getPattern() { return pattern; }
    public void setPattern(List<PatternItem> pattern) { this.pattern = pattern; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
