// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a renderer with no drawing; an image laid on the ground.
package com.google.android.gms.maps.model;

public class GroundOverlay {
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private boolean visible;
    private boolean removed;

    public GroundOverlay(GroundOverlayOptions options) {
        image = options.image;
        bounds = options.bounds;
        visible = options.visible;
    }

    public void remove() { removed = true; }
    public boolean isRemoved() { return removed; }
    public LatLngBounds getBounds() { return bounds; }
    public void setPositionFromBounds(LatLngBounds bounds) { this.bounds = bounds; }
    public void setImage(BitmapDescriptor image) { this.image = image; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
