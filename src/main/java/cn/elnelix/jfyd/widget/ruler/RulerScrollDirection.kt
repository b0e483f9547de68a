package cn.elnelix.jfyd.widget.ruler

/**
 * NONE means the ruler extends in no direction.
 */
enum class RulerScrollDirection  {
    NONE,
    /**往上扩展*/
    TO_TOP,
    /**往下扩展*/
    TO_BOTTOM,
    /**往左扩展*/
    TO_LEFT,
    /**往右扩展*/
    TO_RIGHT
}
