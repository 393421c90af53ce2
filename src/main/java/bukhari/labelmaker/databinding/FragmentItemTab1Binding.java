/*
 * Gives typed access to the fragment_item_tab_1 layout: a FrameLayout root with a loading
 * RelativeLayout and a RecyclerView. inflate creates the tree and delegates to bind. bind resolves
 * both children in a fixed order and builds the binding only when each one is found. Otherwise it
 * throws, naming the first id that could not be resolved.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class FragmentItemTab1Binding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts it to FrameLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentItemTab1Binding(@NonNull FrameLayout rootView, @NonNull RelativeLayout loading,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of the parent, while a non-null
    // parent still provides layout params. Any attachment happens in the next step.
    View root = inflater.inflate(R.layout.fragment_item_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTab1Binding bind(@NonNull View rootView) {
    int id;
    // The loading child is checked before recycleView. If both are missing, the exception names
    // loading, because the first failed check breaks out of the block.
    missingId: {
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
      if (recycleView == null) {
        id = R.id.recycleView;
        break missingId;
      }

      return new FragmentItemTab1Binding((FrameLayout) rootView, loading, recycleView);
    }
    // The id left by the failed check is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
