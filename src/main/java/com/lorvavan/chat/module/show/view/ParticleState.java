/*
 * Mutable holder for one particle's drawing values: horizontal step, alpha starting at 255, size,
 * angle and radius; toString prints all five under the label Point.
 */
package com.lorvavan.chat.module.show.view;

public final class ParticleState {
    public float dx = 0.8f;
    public int alpha         = 255;
    public float size        = 0.0f;
    public int angle;
    public int radius;

    @Override
    public String toString() {
        return "Point{" +
                "dx=" + dx +
                ", alpha=" + alpha +
                ", size=" + size +
                ", angle=" + angle +
                ", radius=" + radius +
                '}';
    }
}
