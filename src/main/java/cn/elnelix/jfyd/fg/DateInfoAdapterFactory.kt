/*
 * Factory function that creates a new date adapter on each call.
 */
package cn.elnelix.jfyd.fg

object DateInfoAdapterFactory:() -> TabPlanFragment.DateInfoAdapter   {
    override fun invoke(): TabPlanFragment.DateInfoAdapter {
       return TabPlanFragment.DateInfoAdapter()
    }
}
