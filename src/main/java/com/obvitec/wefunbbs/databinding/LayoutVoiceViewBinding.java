/*
 * Gives typed access to the voice-recording layout, whose root is the app's AudioRecordLayout,
 * along with its record button image and its hint and time texts. bind first takes the root itself
 * as audioView, then looks up the three children by id in order. It throws with the name of the
 * first one missing.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.record.AudioRecordLayout;

/**
 * Generated class from view layout_voice_view
 */
public final class LayoutVoiceViewBinding implements ViewBinding {
  @NonNull
  private final AudioRecordLayout rootView;

  /**
   * Refers to the same AudioRecordLayout as rootView. bind casts it rather than looking it up, so
   * this field never causes a missing-id failure.
   */
  @NonNull
  public final AudioRecordLayout audioView;

  @NonNull
  public final ImageView imgbtnRecord;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  private LayoutVoiceViewBinding(@NonNull AudioRecordLayout rootView,
      @NonNull AudioRecordLayout audioView, @NonNull ImageView imgbtnRecord,
      @NonNull TextView tvHint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.imgbtnRecord = imgbtnRecord;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public AudioRecordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, which keeps the returned
    // view as the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceViewBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and reports its resource name.
    AudioRecordLayout audioView = (AudioRecordLayout) rootView;
    // The audioView cast runs before this block, so a root of the wrong type fails with
    // ClassCastException before any child is searched.
    int id;
    missingId: {
      id = R.id.imgbtn_record;
      ImageView imgbtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRecord == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutVoiceViewBinding((AudioRecordLayout) rootView, audioView, imgbtnRecord,
          tvHint, tvTime);
    }
    // For example, with imgbtn_record found but tv_hint missing, id is R.id.tv_hint here and
    // tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
