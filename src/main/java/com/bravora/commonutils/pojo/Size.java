/*
 * A width and height that can be changed in place and that print as "widthxheight".
 */
package com.bravora.commonutils.pojo;

/**
 * A mutable width and height pair (android.util.Size has no setters).
 */
public class Size {

    private int width;

    private int height;

    /**
     * Takes the values as given; nothing here rejects zero or negative sizes, so a 640 by 360 size
     * prints "640x360".
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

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

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
