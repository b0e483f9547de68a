// Stand-in for vivo push (com.vivo.push): not served on Maven Central; only the members this app calls. There is no push server: turning push on gives a reg id made once per install.
package com.vivo.push.model;

/** A notification message; with no push server none arrives. */
public class UPSNotificationMessage {
}
