/*
 * Gives typed access to the panel_logos layout: a LinearLayout root with a Material TabLayout
 * (logoTabs) and a RecyclerView (logosRv). Either inflate overload builds the tree and delegates
 * to bind. bind resolves both children and builds the binding only when each one is present.
 * Otherwise bind throws, naming the first id it could not resolve.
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

public final class PanelLogosBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts it to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout logoTabs;

  @NonNull
  public final RecyclerView logosRv;

  private PanelLogosBinding(@NonNull LinearLayout rootView, @NonNull TabLayout logoTabs,
      @NonNull RecyclerView logosRv) {
    this.rootView = rootView;
    this.logoTabs = logoTabs;
    this.logosRv = logosRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelLogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which bind requires. A non-null parent still supplies layout params. Attachment happens in
    // the next step.
    View root = inflater.inflate(R.layout.panel_logos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLogosBinding bind(@NonNull View rootView) {
    int id;
    // logo_tabs is looked up before logos_rv. If both are absent, the exception names logo_tabs,
    // because the first failing check exits the block.
    missingId: {
      TabLayout logoTabs = ViewBindings.findChildViewById(rootView, R.id.logo_tabs);
      if (logoTabs == null) {
        id = R.id.logo_tabs;
        break missingId;
      }
      RecyclerView logosRv = ViewBindings.findChildViewById(rootView, R.id.logos_rv);
      if (logosRv == null) {
        id = R.id.logos_rv;
        break missingId;
      }

      return new PanelLogosBinding((LinearLayout) rootView, logoTabs, logosRv);
    }
    // getResourceName converts the recorded id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
