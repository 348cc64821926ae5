/*
 * Binds the item_group_num row, a RelativeLayout holding a delete icon, a delete container, and
 * name and number labels. inflate builds the row and defers to bind, which finds the four children
 * by id in declaration order and throws naming the first one it cannot find.
 */
package ir.elsarel.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ir.elsarel.sms.R;

public final class ItemGroupNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  private ItemGroupNumBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deleteIv, @NonNull LinearLayoutCompat llDelete,
      @NonNull TextView nameTv, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.llDelete = llDelete;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row itself so bind can cast it;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_group_num, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNumBinding bind(@NonNull View rootView) {
    int id;
    // Every required child is checked before the constructor runs, so a returned binding never
    // holds a null field.
    missingId: {
      id = R.id.deleteIv;
      AppCompatImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayoutCompat llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all four ids are found.
      return new ItemGroupNumBinding((RelativeLayout) rootView, deleteIv, llDelete, nameTv,
          numberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
