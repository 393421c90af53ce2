/*
 * Gives typed access to the views of the activity_second layout. Both inflate overloads end in
 * bind, which finds twelve child views by ID under the root and passes them, with the root cast to
 * LinearLayout, to the private constructor. bind either returns a binding with every field set or
 * throws, so callers never see a partial binding. The fields are final, so a binding never changes
 * once built.
 */
package bukhari.labelmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bukhari.labelmaker.R;

import com.xiaopo.flying.sticker.StickerLayout;

public final class ActivitySecondBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to LinearLayout; getRoot is its only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomButtons;

  @NonNull
  public final RelativeLayout drawingCanvas;

  @NonNull
  public final StickerLayout drawingSpace;

  @NonNull
  public final ImageView frameBtn;

  @NonNull
  public final ImageView frameView;

  @NonNull
  public final CardView panelContainer;

  @NonNull
  public final ViewFlipper panelHolder;

  @NonNull
  public final LinearLayout patterns;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView tagsBtn;

  @NonNull
  public final ImageView textBtn;

  @NonNull
  public final ImageView textPtnClose;

  /**
   * Private, so every instance comes from bind after all its lookups have succeeded.
   */
  private ActivitySecondBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomButtons, @NonNull RelativeLayout drawingCanvas,
      @NonNull StickerLayout drawingSpace, @NonNull ImageView frameBtn,
      @NonNull ImageView frameView, @NonNull CardView panelContainer,
      @NonNull ViewFlipper panelHolder, @NonNull LinearLayout patterns,
      @NonNull ImageView saveBtn, @NonNull ImageView tagsBtn, @NonNull ImageView textBtn,
      @NonNull ImageView textPtnClose) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.drawingCanvas = drawingCanvas;
    this.drawingSpace = drawingSpace;
    this.frameBtn = frameBtn;
    this.frameView = frameView;
    this.panelContainer = panelContainer;
    this.panelHolder = panelHolder;
    this.patterns = patterns;
    this.saveBtn = saveBtn;
    this.tagsBtn = tagsBtn;
    this.textBtn = textBtn;
    this.textPtnClose = textPtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root comes back detached, and the caller
   * decides where it goes.
   */
  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater then returns the inflated root
    // rather than the parent, and bind needs the root; a non-null parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere. IDs are tried in a fixed order, and the first
   * missing one ends the search.
   */
  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the code after this block, with id still holding the failed ID.
    // For example, if bottomButtons and drawing_canvas are found but drawing_space is not, id is
    // R.id.drawing_space and the nine IDs after it are never tried.
    missingId: {
      id = R.id.bottomButtons;
      RelativeLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.drawing_canvas;
      RelativeLayout drawingCanvas = ViewBindings.findChildViewById(rootView, id);
      if (drawingCanvas == null) {
        break missingId;
      }

      id = R.id.drawing_space;
      StickerLayout drawingSpace = ViewBindings.findChildViewById(rootView, id);
      if (drawingSpace == null) {
        break missingId;
      }

      id = R.id.frame_btn;
      ImageView frameBtn = ViewBindings.findChildViewById(rootView, id);
      if (frameBtn == null) {
        break missingId;
      }

      id = R.id.frame_view;
      ImageView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.panel_container;
      CardView panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_holder;
      ViewFlipper panelHolder = ViewBindings.findChildViewById(rootView, id);
      if (panelHolder == null) {
        break missingId;
      }

      id = R.id.patterns;
      LinearLayout patterns = ViewBindings.findChildViewById(rootView, id);
      if (patterns == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tags_btn;
      ImageView tagsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagsBtn == null) {
        break missingId;
      }

      id = R.id.text_btn;
      ImageView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.textPtnClose;
      ImageView textPtnClose = ViewBindings.findChildViewById(rootView, id);
      if (textPtnClose == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySecondBinding((LinearLayout) rootView, bottomButtons, drawingCanvas,
          drawingSpace, frameBtn, frameView, panelContainer, panelHolder, patterns, saveBtn,
          tagsBtn, textBtn, textPtnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here rather than leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
