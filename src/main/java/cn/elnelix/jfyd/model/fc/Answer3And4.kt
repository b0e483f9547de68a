/*
 * Holds a button label plus initial and target weights; clearResult zeroes both and returns
 * itself.
 */
package cn.elnelix.jfyd.model.fc

data class Answer3And4(
    var btnText: String,

    var initialWeight: Double = 0.0,
    var targetWeight: Double = 0.0
) : AnswerOperation {
    override fun clearResult(): AnswerOperation {
        initialWeight = 0.0
        targetWeight = 0.0
        return this
    }
}
