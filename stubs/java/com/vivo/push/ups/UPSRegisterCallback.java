// Stand-in for vivo push (com.vivo.push): not served on Maven Central; only the members this app calls. There is no push server: turning push on gives a reg id made once per install.
package com.vivo.push.ups;

/** Receives the outcome of a token request. */
public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
