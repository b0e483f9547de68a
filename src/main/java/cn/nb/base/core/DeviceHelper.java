/*
 * Singleton created lazily through a holder class: the instance is built when getInstance first
 * loads DeviceHelperFactory, and init does nothing.
 */
package cn.nb.base.core;

public class DeviceHelper {
    private static class DeviceHelperFactory {
        private static DeviceHelper ins = new DeviceHelper();

        static DeviceHelper instance() {
            return ins;
        }
    }

    public static DeviceHelper getInstance() {
        return DeviceHelperFactory.instance();
    }


    private DeviceHelper() {

    }

    public void init() {
    }

}
