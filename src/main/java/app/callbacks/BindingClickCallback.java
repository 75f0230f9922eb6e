package app.callbacks;

import android.view.View;

/**
 * A data binding's click listener (the permission request binding gives its
 * continue button one): it passes the click on to the binding.
 */
public final class BindingClickCallback implements View.OnClickListener {

    public final ClickListener listener;

    public BindingClickCallback(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    public interface ClickListener {
        void onClick(View view);
    }
}
