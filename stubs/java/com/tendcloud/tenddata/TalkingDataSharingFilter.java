// Stand-in for the TalkingData SDK (com.tendcloud.tenddata): not served on Maven Central; only the members this app calls. Nothing is sent: events go to the log.
package com.tendcloud.tenddata;

/** Which collected data may be shared. */
public enum TalkingDataSharingFilter { UNSHARE }
