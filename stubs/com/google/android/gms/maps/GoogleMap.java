// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a renderer
// with no drawing. It keeps the camera, padding, settings and the objects added to it, moves the
// camera at once (animations finish immediately) and tells the camera listeners as the real one does.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class GoogleMap {
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Supplier<View> view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private final List<Object> objects = new ArrayList<>();
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private MapStyleOptions style;
    private boolean buildingsEnabled = true;
    private boolean trafficEnabled;
    private boolean indoorEnabled = true;
    private boolean myLocationEnabled;

    GoogleMap(Supplier<View> view) {
        this.view = view;
    }

    private int width() {
        View v = view.get();
        return v == null ? 0 : v.getWidth() - paddingLeft - paddingRight;
    }

    private int height() {
        View v = view.get();
        return v == null ? 0 : v.getHeight() - paddingTop - paddingBottom;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) callback.onFinish();
    }

    /**
     * durationMs is ignored and the move ends before this returns, unlike the SDK, which animates
     * over that duration.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    private void move(CameraUpdate update, int reason) {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
        camera = update.move.apply(camera, width(), height());
        if (moveListener != null) moveListener.onCameraMove();
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public final Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Always returns true and never parses the style, while the SDK returns false when it finds
     * problems in the style.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public final MapStyleOptions getMapStyle() {
        return style;
    }

    public final void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public final boolean isBuildingsEnabled() { return buildingsEnabled; }
    public final void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public final boolean isTrafficEnabled() { return trafficEnabled; }
    public final boolean setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; return true; }
    public final boolean isIndoorEnabled() { return indoorEnabled; }
    /**
     * Only stores the flag, with no permission check; the SDK throws SecurityException without a
     * location permission.
     */
    public final void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public final boolean isMyLocationEnabled() { return myLocationEnabled; }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { moveStartedListener = listener; }
    public final void setOnCameraMoveListener(OnCameraMoveListener listener) { moveListener = listener; }
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }
    /**
     * These two listeners are stored but nothing in this stub ever calls them, whereas the SDK
     * calls them when the user taps a marker or the map.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public final void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        objects.add(marker);
        return marker;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        objects.add(polygon);
        return polygon;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        objects.add(polyline);
        return polyline;
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options);
        objects.add(overlay);
        return overlay;
    }

    public final void clear() {
        for (Object o : objects) {
            if (o instanceof Marker) ((Marker) o).remove();
            else if (o instanceof Polygon) ((Polygon) o).remove();
            else if (o instanceof Polyline) ((Polyline) o).remove();
            else if (o instanceof GroundOverlay) ((GroundOverlay) o).remove();
        }
        objects.clear();
    }

    /** What has been added and not cleared, for tests and debug tools. */
    public final List<Object> getAddedObjects() {
        return new ArrayList<>(objects);
    }
}
