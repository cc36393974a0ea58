package com.sylerex.app.listener;

/**
 *@类描述： 显示大图时 隐藏底部BottomView
 */
public interface ShowHideBottomView {

   /**
    * Called while a large image is shown, to hide the bottom view; show() restores it.
    */
   void   hide();
   void   show();
}
