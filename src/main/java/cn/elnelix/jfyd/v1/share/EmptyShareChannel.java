/*
 * ShareChannel with a null platform, so both the QQ and WX checks return false.
 */
package cn.elnelix.jfyd.v1.share;

public class EmptyShareChannel extends ShareChannel {

    protected EmptyShareChannel() {
        super(null);
    }
}
