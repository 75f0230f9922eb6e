package app.callbacks;

import android.widget.CompoundButton;

/**
 * A data binding's checked-change listener (the permission request binding
 * gives each switch one with its own id): it passes the change on to the binding with that id.
 */
public final class BindingCallback implements CompoundButton.OnCheckedChangeListener {

    public final BindingCallbackListener listener;
    public final int sourceId;

    public BindingCallback(BindingCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.onCheckedChanged(sourceId, button, checked);
    }

    public interface BindingCallbackListener {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }
}
