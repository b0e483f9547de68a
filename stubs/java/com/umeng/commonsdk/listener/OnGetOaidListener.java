// Stand-in for Umeng common (com.umeng.commonsdk): only the members this app calls.
package com.umeng.commonsdk.listener;

/** Told the device's OAID, or null when there is none. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
