/*
 * Gives typed access to the panel_text_color layout: a LinearLayout root with a LineColorPicker
 * bar (textColorBar) and an ImageView (textColorPicker). inflate creates the tree and delegates to
 * bind. bind resolves the bar and then the image view. It returns a binding only when both exist,
 * and otherwise throws naming the first missing id.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

import uz.shift.colorpicker.LineColorPicker;

public final class PanelTextColorBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts it to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Color bar widget from the uz.shift.colorpicker library, found by the text_color_bar id. The
   * generic findChildViewById call returns it already typed as LineColorPicker.
   */
  @NonNull
  public final LineColorPicker textColorBar;

  @NonNull
  public final ImageView textColorPicker;

  private PanelTextColorBinding(@NonNull LinearLayout rootView,
      @NonNull LineColorPicker textColorBar, @NonNull ImageView textColorPicker) {
    this.rootView = rootView;
    this.textColorBar = textColorBar;
    this.textColorPicker = textColorPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. A non-null
    // parent still decides the layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.panel_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTextColorBinding bind(@NonNull View rootView) {
    int id;
    // text_color_bar is checked before text_color_picker. If both are absent, the reported id is
    // text_color_bar.
    missingId: {
      LineColorPicker textColorBar = ViewBindings.findChildViewById(rootView, R.id.text_color_bar);
      if (textColorBar == null) {
        id = R.id.text_color_bar;
        break missingId;
      }
      ImageView textColorPicker = ViewBindings.findChildViewById(rootView, R.id.text_color_picker);
      if (textColorPicker == null) {
        id = R.id.text_color_picker;
        break missingId;
      }

      return new PanelTextColorBinding((LinearLayout) rootView, textColorBar, textColorPicker);
    }
    // The failed id is expanded into its full resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
