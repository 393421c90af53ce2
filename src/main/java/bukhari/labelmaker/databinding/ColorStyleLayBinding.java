/*
 * Binds the color_style_lay layout, whose root is a RelativeLayout, to a ColorPicker, an
 * OpacityBar and an SVBar from the imported holocolorpicker library, plus a Button. bind looks up
 * the four IDs in a fixed order and builds the binding only when all are present; otherwise it
 * throws with the name of the first one missing. The binding only holds references, and nothing
 * here connects the picker to its bars.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public final class ColorStyleLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final Button okBtn;

  /**
   * Typed to the library's OpacityBar; the assignment in bind throws ClassCastException if the
   * view with the opacitybar ID is another class.
   */
  @NonNull
  public final OpacityBar opacitybar;

  @NonNull
  public final SVBar svbar;

  private ColorStyleLayBinding(@NonNull RelativeLayout rootView, @NonNull ColorPicker colorPicker,
      @NonNull Button okBtn, @NonNull OpacityBar opacitybar, @NonNull SVBar svbar) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.okBtn = okBtn;
    this.opacitybar = opacitybar;
    this.svbar = svbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorStyleLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorStyleLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned to bind; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.color_style_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorStyleLayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Example: if color_picker is found but okBtn is not, the break leaves id at R.id.okBtn, the
    // message names it, and opacitybar and svbar are never looked up.
    missingId: {
      id = R.id.color_picker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.opacitybar;
      OpacityBar opacitybar = ViewBindings.findChildViewById(rootView, id);
      if (opacitybar == null) {
        break missingId;
      }

      id = R.id.svbar;
      SVBar svbar = ViewBindings.findChildViewById(rootView, id);
      if (svbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout.
      return new ColorStyleLayBinding((RelativeLayout) rootView, colorPicker, okBtn, opacitybar,
          svbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
