package com.app.hubert.guide.model;

/**
 * Part of the NewbieGuide replacement: the highlight's shapes.
 */
public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
