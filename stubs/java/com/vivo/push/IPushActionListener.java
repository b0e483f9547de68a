// Stand-in for vivo push (com.vivo.push): not served on Maven Central; only the members this app calls. There is no push server: turning push on gives a reg id made once per install.
package com.vivo.push;

/** The outcome of a push switch; state 0 is success. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
