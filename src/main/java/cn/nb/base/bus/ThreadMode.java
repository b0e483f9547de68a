/*
 * Names the three thread modes an event can request: IO, UI and NEW.
 */
package cn.nb.base.bus;

public enum ThreadMode {
    IO, UI, NEW
}
