// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a renderer with no drawing; a marker placed on the map, holding its state.
package com.google.android.gms.maps.model;

/**
 * Holds a marker's state, copied from its options. remove only sets a flag that isRemoved reports,
 * where the SDK takes the marker off the map, and flat and draggable are not kept.
 */
public class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private boolean visible;
    private float zIndex;
    private float alpha;
    private String title;
    private Object tag;
    private boolean removed;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        rotation = options.rotation;
        visible = options.visible;
        zIndex = options.zIndex;
        alpha = options.alpha;
        title = options.title;
    }

    public void remove() { removed = true; }
    public boolean isRemoved() { return removed; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
