/*
 * Callbacks for a comment editor: it is attached to its container, its text is submitted, or it is
 * cancelled.
 */
package com.sylerex.app.listener;

import android.view.ViewGroup;

public interface EditorCallback {

  void onAttached(ViewGroup editorContainer);

  /**
   * 提交评论
   */
  void onSubmit(final String text);

  /**
   * 取消，恢复 ViewGroup 的状态
   */
  void onCancel();
}
