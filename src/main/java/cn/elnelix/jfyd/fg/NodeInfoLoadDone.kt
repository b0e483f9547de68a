/*
 * No-op completion callback run after node info finishes loading.
 */
package cn.elnelix.jfyd.fg

/**
 * 节点信息加载完毕
 */
object NodeInfoLoadDone :()->Unit {
    override fun invoke() {
        // 无需处理
    }

}
