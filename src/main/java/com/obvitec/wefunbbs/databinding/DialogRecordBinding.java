/*
 * Wraps the dialog_record layout: a LinearLayout root holding a required ImageView and a required
 * TextView. inflate builds the tree and passes its root to bind. bind checks record_dialog_img,
 * then record_dialog_txt, and throws NullPointerException naming the first one absent. The private
 * constructor runs only once both are found, so both fields hold views.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recordDialogImg;

  @NonNull
  public final TextView recordDialogTxt;

  private DialogRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView recordDialogImg,
      @NonNull TextView recordDialogTxt) {
    this.rootView = rootView;
    this.recordDialogImg = recordDialogImg;
    this.recordDialogTxt = recordDialogTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is attached to nothing and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, which is what
    // bind casts to LinearLayout; attaching is done by addView only when asked.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only after a lookup returns null; for example, a missing record_dialog_txt
      // with the image present leaves id as record_dialog_txt at the break.
      ImageView recordDialogImg = ViewBindings.findChildViewById(rootView, R.id.record_dialog_img);
      if (recordDialogImg == null) {
        id = R.id.record_dialog_img;
        break missingId;
      }

      TextView recordDialogTxt = ViewBindings.findChildViewById(rootView, R.id.record_dialog_txt);
      if (recordDialogTxt == null) {
        id = R.id.record_dialog_txt;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRecordBinding((LinearLayout) rootView, recordDialogImg, recordDialogTxt);
    }
    // Converts the numeric id into its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
