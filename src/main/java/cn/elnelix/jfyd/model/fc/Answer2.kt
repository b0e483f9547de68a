/*
 * Holds a button label and a chosen height; clearResult resets it to 0.
 */
package cn.elnelix.jfyd.model.fc

data class Answer2(
    var btnText: String,

    var height: Int = 0
) : AnswerOperation {
    override fun clearResult(): AnswerOperation {
        height = 0
        return this
    }
}
