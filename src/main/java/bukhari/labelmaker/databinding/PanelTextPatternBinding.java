/*
 * Gives typed access to the panel_text_pattern layout: a RelativeLayout root with one
 * RecyclerView, recycleViewPtr. Both inflate overloads create the tree and hand its root to bind.
 * bind resolves the recycler and wraps it with the root. If the recycler is missing, bind throws,
 * so callers never receive a binding with a null view.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class PanelTextPatternBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts it to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleViewPtr;

  private PanelTextPatternBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleViewPtr) {
    this.rootView = rootView;
    this.recycleViewPtr = recycleViewPtr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTextPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTextPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the new root, which bind needs, while a non-null
    // parent still supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_text_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTextPatternBinding bind(@NonNull View rootView) {
    int id;
    // recycleViewPtr is the only required child. A null lookup stores its id and breaks out to the
    // throw below.
    missingId: {
      RecyclerView recycleViewPtr = ViewBindings.findChildViewById(rootView, R.id.recycleViewPtr);
      if (recycleViewPtr == null) {
        id = R.id.recycleViewPtr;
        break missingId;
      }

      return new PanelTextPatternBinding((RelativeLayout) rootView, recycleViewPtr);
    }
    // getResourceName expands the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
