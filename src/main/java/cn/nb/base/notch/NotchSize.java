package cn.nb.base.notch;

/**
 * Size of the screen's notch in pixels; 0x0 when there is none.
 */
public class NotchSize {
    private int width = 0;
    private int height = 0;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
