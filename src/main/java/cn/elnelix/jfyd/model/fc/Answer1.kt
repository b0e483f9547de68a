/*
 * Holds a button label and the chosen gender; clearResult drops the choice and returns itself.
 */
package cn.elnelix.jfyd.model.fc

data class Answer1(
    var btnText: String,

    //性别数据模型
    var genderInfo: GenderInfo? = null
) : AnswerOperation {
    override fun clearResult(): AnswerOperation {
        genderInfo = null
        return this
    }
}
