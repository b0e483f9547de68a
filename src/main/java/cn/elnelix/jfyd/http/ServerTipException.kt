/*
 * An exception that carries only a message and adds no behaviour.
 */
package cn.elnelix.jfyd.http

class ServerTipException(message: String) : Exception(message)
