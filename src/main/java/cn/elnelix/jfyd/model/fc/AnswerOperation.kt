/*
 * Lets an answer clear its stored result and return itself.
 */
package cn.elnelix.jfyd.model.fc

interface AnswerOperation {

    /**
     * 清除结果
     */
    fun clearResult(): AnswerOperation
}
