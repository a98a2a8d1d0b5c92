/*
 * Binds the anti-bot dialog's answer field and question text onto the dialog, finding each by id
 * in the inflated layout.
 */
package com.zendaria.genshin.wallpaper.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;

// Generated code from Butter Knife. Do not modify!
public class AntiBotDialog$$ViewBinder<T extends AntiBotDialog> implements ViewBinder {
  @Override public Unbinder bind(final Finder finder, final Object target, Object source) {
    AntiBotDialog dialog = (AntiBotDialog) target;
    InnerUnbinder unbinder = new InnerUnbinder<>(dialog);
    View view;
    // A missing id makes findRequiredView fail with this field name in the message. The returned
    // unbinder keeps no reference to the dialog and clears nothing when called.
    view = finder.findRequiredView(source, R.id.edt_answer, "field 'edtAnswer'");
    dialog.edtAnswer = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    dialog.tvQuestion = (TextView) view;
    return unbinder;
  }

  public static class InnerUnbinder<T extends AntiBotDialog> implements Unbinder {
    public InnerUnbinder(T target) {
    }
  }
}
