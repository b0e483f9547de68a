/*
 * Holds one ruler value plus the y position where it was last drawn. range builds an inclusive
 * list in either direction: range(250, 100) gives 151 items counting down, and equal bounds give
 * an empty list.
 */
package cn.elnelix.jfyd.widget.ruler

data class RulerItem(
    val num:Int,
    var topY:Int = 0,
) {
    companion object {
        fun range(start:Int,end:Int): List<RulerItem> = arrayListOf<RulerItem>().apply {
            if (start < end) {
                for (i in start..end) {
                    add(RulerItem(i))
                }
            } else if (start > end) {
                for (i in start downTo end) {
                    add(RulerItem(i))
                }
            }
        }
    }

    fun text() = num.toString()
}
