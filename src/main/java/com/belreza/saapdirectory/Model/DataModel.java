package com.belreza.saapdirectory.Model;

/**
 * One tile of the home grid: its label, image resource and background colour ("#RRGGBB").
 * Public fields, read directly by HomeActivity and RecyclerViewAdapter.
 */
public class DataModel {
    public String text;
    public int drawable;
    public String color;

    /**
     * The colour is stored as given; nothing checks that it has the "#RRGGBB" form.
     */
    public DataModel(String text, int drawable, String color) {
        this.text = text;
        this.drawable = drawable;
        this.color = color;
    }
}
