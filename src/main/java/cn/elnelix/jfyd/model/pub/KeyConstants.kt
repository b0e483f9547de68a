/*
 * Holds one shared constant key string, KEY_TARGET_INTENT_URL.
 */
package cn.elnelix.jfyd.model.pub

object KeyConstants {
    const val KEY_TARGET_INTENT_URL:String = "_target_intent_url_"
}
