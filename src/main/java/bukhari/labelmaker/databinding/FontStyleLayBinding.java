/*
 * Gives typed access to the views of the font_style_lay layout, whose root is a RelativeLayout
 * holding a ListView. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up the list, wraps it together with the root, and throws if the list is absent. Callers
 * that already have an inflated root can call bind on it directly.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class FontStyleLayBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts the incoming root to RelativeLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  private FontStyleLayBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontStyleLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontStyleLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root rather than
    // the parent, which bind depends on. A non-null parent still supplies the layout params. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.font_style_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontStyleLayBinding bind(@NonNull View rootView) {
    int id;
    // A missing child records its id and breaks out of this block to the throw below; a complete
    // lookup returns from inside the block instead.
    missingId: {
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        id = R.id.listView;
        break missingId;
      }

      return new FontStyleLayBinding((RelativeLayout) rootView, listView);
    }
    // getResourceName expands the numeric id into its full package:type/entry name, so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
