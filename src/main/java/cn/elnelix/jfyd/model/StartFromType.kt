/*
 * Four constants naming where a start originated; they carry no data.
 */
package cn.elnelix.jfyd.model

enum class StartFromType {
    LAUNCHER, WIDGET, NOTICE, BACKGROUND
}
