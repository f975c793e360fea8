/*
 * Describes one menu entry: a label held either as an int (text) or as a String (textStr), an
 * optional image, an optional target Class, and flags for red marking and an arrow. The int-label
 * constructors all chain down to the four-argument int constructor, and the String constructors
 * fill textStr instead, so construction sets only one of the two labels. The second line and
 * colours are only ever set afterwards, through setters.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class MenuItem implements Serializable {

    private static final long serialVersionUID = -6861577747634999294L;

    private int text;
    private String text2;
    private int text1Color;
    private int text2Color;
    private int img;
    private Class<?> clazz;
    private String textStr;
    /**
     * Both flags start from these initialisers. Every constructor overwrites red, while showArrow
     * changes only through its setter.
     */
    private boolean red = false;
    private boolean showArrow = true;
    /**
     * Public slots with no accessors, open for callers to attach extra data. Nothing in this class
     * reads them.
     */
    public int tag;
    public Object arg1;
    public Object arg2;

    /**
     * MenuItem(7) goes to (7, 0), then (7, 0, false), then (7, 0, null, false): no image, no
     * target class and not red.
     */
    public MenuItem(int text) {
        this(text, 0);
    }

    public MenuItem(int text, int img) {
        this(text, img, false);
    }

    public MenuItem(int text, int img, Class<?> clazz) {
        this(text, img, clazz, false);
    }

    public MenuItem(int text, int img, Class<?> clazz, boolean red) {
        this.text = text;
        this.img = img;
        this.clazz = clazz;
        this.red = red;
    }

    public MenuItem(int text, int img, boolean red) {
        this(text, img, null, red);
    }

    public MenuItem(int text, Class<?> clazz) {
        this(text, 0, clazz);
    }

    /**
     * The int text stays 0 here, so the label is available only from getTextStr.
     */
    public MenuItem(String text, int img, Class<?> clazz, boolean red) {
        this.textStr = text;
        this.img = img;
        this.clazz = clazz;
        this.red = red;
    }

    public MenuItem(String text, Class<?> clazz) {
        this(text, 0, clazz, false);
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public int getImg() {
        return img;
    }

    public int getText() {
        return text;
    }

    public int getText1Color() {
        return text1Color;
    }

    public String getText2() {
        return text2;
    }

    public int getText2Color() {
        return text2Color;
    }

    public String getTextStr() {
        return textStr;
    }

    public boolean isRed() {
        return red;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setRed(boolean red) {
        this.red = red;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setText(int text) {
        this.text = text;
    }

    public void setText1Color(int text1Color) {
        this.text1Color = text1Color;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText2Color(int text2Color) {
        this.text2Color = text2Color;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }
}
