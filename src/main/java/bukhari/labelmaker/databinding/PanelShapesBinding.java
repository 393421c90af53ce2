/*
 * Gives typed access to the panel_shapes layout: a LinearLayout root with a RecyclerView
 * (shapesRv) and a Material TabLayout (tabLayout). inflate creates the views and hands the root to
 * bind. bind locates both children and wraps them with the root. bind throws rather than returning
 * a binding with a missing view.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

import com.google.android.material.tabs.TabLayout;

public final class PanelShapesBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts the root to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shapesRv;

  @NonNull
  public final TabLayout tabLayout;

  private PanelShapesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView shapesRv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.shapesRv = shapesRv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelShapesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, and a supplied parent
    // still shapes its layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.panel_shapes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelShapesBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the logos panel, the recycler is checked first here: shapes_rv, then tab_layout. If
    // both are missing, the error reports shapes_rv.
    missingId: {
      RecyclerView shapesRv = ViewBindings.findChildViewById(rootView, R.id.shapes_rv);
      if (shapesRv == null) {
        id = R.id.shapes_rv;
        break missingId;
      }
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      return new PanelShapesBinding((LinearLayout) rootView, shapesRv, tabLayout);
    }
    // The recorded id is expanded to its full resource name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
