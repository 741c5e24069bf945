/*
 * Wraps the dialog_recorder layout: a LinearLayout root holding two ImageViews and a TextView,
 * each required. inflate builds the tree and hands the root to bind. bind searches for the icon,
 * label and voice ids in that order and stops at the first that is absent. That id's resource name
 * is then placed in a NullPointerException message. The private constructor is reached only when
 * all three are found.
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

public final class DialogRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idRecorderDialogIcon;

  @NonNull
  public final TextView idRecorderDialogLabel;

  @NonNull
  public final ImageView idRecorderDialogVoice;

  private DialogRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idRecorderDialogIcon, @NonNull TextView idRecorderDialogLabel,
      @NonNull ImageView idRecorderDialogVoice) {
    this.rootView = rootView;
    this.idRecorderDialogIcon = idRecorderDialogIcon;
    this.idRecorderDialogLabel = idRecorderDialogLabel;
    this.idRecorderDialogVoice = idRecorderDialogVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; a given parent only supplies
    // layout params until addView runs below.
    View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderBinding bind(@NonNull View rootView) {
    int id;
    // Each miss sets id and breaks out of this block to the throw; only when all three lookups
    // succeed is the return reached.
    missingId: {
      // The search covers only the views below rootView; for example, with the icon found but the
      // label missing, id becomes id_recorder_dialog_label and the voice image is not searched.
      ImageView idRecorderDialogIcon = ViewBindings.findChildViewById(rootView, R.id.id_recorder_dialog_icon);
      if (idRecorderDialogIcon == null) {
        id = R.id.id_recorder_dialog_icon;
        break missingId;
      }

      TextView idRecorderDialogLabel = ViewBindings.findChildViewById(rootView, R.id.id_recorder_dialog_label);
      if (idRecorderDialogLabel == null) {
        id = R.id.id_recorder_dialog_label;
        break missingId;
      }

      ImageView idRecorderDialogVoice = ViewBindings.findChildViewById(rootView, R.id.id_recorder_dialog_voice);
      if (idRecorderDialogVoice == null) {
        id = R.id.id_recorder_dialog_voice;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRecorderBinding((LinearLayout) rootView, idRecorderDialogIcon,
          idRecorderDialogLabel, idRecorderDialogVoice);
    }
    // getResourceName turns the failing id into its package:type/entry name, such as one ending in
    // id/id_recorder_dialog_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
