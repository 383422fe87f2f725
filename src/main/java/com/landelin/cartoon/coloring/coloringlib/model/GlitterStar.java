package com.landelin.cartoon.coloring.coloringlib.model;

/**
 * A star drawn over a glitter zone: id picks the star bitmap, size is its largest side and x, y its
 * centre, all in bitmap pixels.
 */
public class GlitterStar {

    private int id;
    private int size;
    private int x;
    private int y;

    public GlitterStar(int id, int size, int x, int y) {
        this.id = id;
        this.size = size;
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return this.id;
    }

    public int getSize() {
        return this.size;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }
}
