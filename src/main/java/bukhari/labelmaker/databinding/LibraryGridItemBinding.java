/*
 * Gives typed access to the library_grid_item layout: a RelativeLayout root with one ImageView.
 * Both inflate overloads create the view tree and hand it to bind. bind resolves the image view
 * and pairs it with the root. bind throws when the image view cannot be found, so a returned
 * binding always has both fields set.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class LibraryGridItemBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts it to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  private LibraryGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout's own root, and a non-null parent still
    // provides layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.library_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryGridItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only way out to the throw is a missing imageView.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      return new LibraryGridItemBinding((RelativeLayout) rootView, imageView);
    }
    // The missing id becomes a readable package:type/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
