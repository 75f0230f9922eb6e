/*
 * Declares the binding for a notice screen with an image, a title, a description, a notice line
 * with its asterisk, a primary button and a text button. Each view is held as a non-null final
 * field for callers to fill and wire up.
 */
package app.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Notice layout with an image, title, description, notice with asterisk, primary button and text button.
 */
public abstract class NoticeLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final TextView noticeAsteriskView;

  @NonNull
  public final Button textButton;

  @NonNull
  public final TextView titleView;

  /**
   * The arguments are not in slot order, so the concrete constructor picks each view by its slot
   * index rather than by position.
   */
  public NoticeLayoutBinding(Object _bindingComponent, View _root, Button primaryButton,
      TextView descriptionView, ImageView imageView, TextView noticeView,
      TextView noticeAsteriskView, Button textButton, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.noticeView = noticeView;
    this.noticeAsteriskView = noticeAsteriskView;
    this.textButton = textButton;
    this.titleView = titleView;
  }
}
