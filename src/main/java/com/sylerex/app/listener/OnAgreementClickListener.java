/*
 * A single callback that reports an agreement click with its type, URL and a share-user flag.
 */
package com.sylerex.app.listener;

public interface OnAgreementClickListener {
    public void clickListener(String type, String agreeUrl,boolean shareUser);
}
