/*
 * Gives typed access to the panel_text layout: a RelativeLayout root with four TextViews (textBtn1
 * to textBtn4) and a ViewFlipper (textPanelHolder). Either inflate overload builds the tree and
 * passes it to bind. bind resolves all five children in a fixed sequence and constructs the
 * binding only if every lookup succeeds. The first missing id aborts the sequence and is reported
 * in the thrown exception.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

public final class PanelTextBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. bind casts it to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textBtn1;

  @NonNull
  public final TextView textBtn2;

  @NonNull
  public final TextView textBtn3;

  @NonNull
  public final TextView textBtn4;

  /**
   * ViewFlipper child that holds the panel's switchable content. Like the four text views, it is
   * required: bind throws if it is missing.
   */
  @NonNull
  public final ViewFlipper textPanelHolder;

  /**
   * The constructor is private, so instances come only from bind, after all five children have
   * been checked as non-null.
   */
  private PanelTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView textBtn1,
      @NonNull TextView textBtn2, @NonNull TextView textBtn3, @NonNull TextView textBtn4,
      @NonNull ViewFlipper textPanelHolder) {
    this.rootView = rootView;
    this.textBtn1 = textBtn1;
    this.textBtn2 = textBtn2;
    this.textBtn3 = textBtn3;
    this.textBtn4 = textBtn4;
    this.textPanelHolder = textPanelHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result the layout root instead of the parent, while a
    // non-null parent still provides layout params. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.panel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTextBinding bind(@NonNull View rootView) {
    int id;
    // The checks run text_btn_1, text_btn_2, text_btn_3, text_btn_4, then text_panel_holder. For
    // example, if only text_btn_3 and text_panel_holder are absent, the exception names
    // text_btn_3, because the break happens at the first null.
    missingId: {
      TextView textBtn1 = ViewBindings.findChildViewById(rootView, R.id.text_btn_1);
      if (textBtn1 == null) {
        id = R.id.text_btn_1;
        break missingId;
      }
      TextView textBtn2 = ViewBindings.findChildViewById(rootView, R.id.text_btn_2);
      if (textBtn2 == null) {
        id = R.id.text_btn_2;
        break missingId;
      }
      TextView textBtn3 = ViewBindings.findChildViewById(rootView, R.id.text_btn_3);
      if (textBtn3 == null) {
        id = R.id.text_btn_3;
        break missingId;
      }
      TextView textBtn4 = ViewBindings.findChildViewById(rootView, R.id.text_btn_4);
      if (textBtn4 == null) {
        id = R.id.text_btn_4;
        break missingId;
      }
      // The holder is checked last, so a missing holder is reported only after all four text views
      // have been found.
      ViewFlipper textPanelHolder = ViewBindings.findChildViewById(rootView, R.id.text_panel_holder);
      if (textPanelHolder == null) {
        id = R.id.text_panel_holder;
        break missingId;
      }

      return new PanelTextBinding((RelativeLayout) rootView, textBtn1, textBtn2, textBtn3, textBtn4,
          textPanelHolder);
    }
    // getResourceName turns the id left by the failed check into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
