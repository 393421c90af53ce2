/*
 * Gives typed access to the list_sample layout: a LinearLayout root holding one TextView, textV.
 * inflate builds the tree and passes the root to bind. bind resolves text_v and returns the
 * binding. bind throws if text_v is missing, so callers never receive a binding with a null field.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class ListSampleBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts the root to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textV;

  private ListSampleBinding(@NonNull LinearLayout rootView, @NonNull TextView textV) {
    this.rootView = rootView;
    this.textV = textV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, while a
    // non-null parent still sets the layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSampleBinding bind(@NonNull View rootView) {
    int id;
    // Only text_v is required. A null lookup records its id and breaks to the throw; otherwise the
    // block returns the binding.
    missingId: {
      TextView textV = ViewBindings.findChildViewById(rootView, R.id.text_v);
      if (textV == null) {
        id = R.id.text_v;
        break missingId;
      }

      return new ListSampleBinding((LinearLayout) rootView, textV);
    }
    // The id is expanded to its full resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
