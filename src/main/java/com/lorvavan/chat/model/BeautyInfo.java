package com.lorvavan.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * One beauty preset: the strength of each face effect and the colour filter it applies.
 */
public class BeautyInfo {
    private final String name;
    private final float cheek;
    private final float chin;
    private final float dermabrasion;
    private final float eye;
    private final float rosy;
    private final float white;
    private final VCProto.Material filterMaterial;

    public BeautyInfo(String name, float cheek, float chin, float dermabrasion, float eye, float rosy, float white,
                      VCProto.Material filterMaterial) {
        this.name = name;
        this.cheek = cheek;
        this.chin = chin;
        this.dermabrasion = dermabrasion;
        this.eye = eye;
        this.rosy = rosy;
        this.white = white;
        this.filterMaterial = filterMaterial;
    }

    public String getName() {
        return name;
    }

    public float getCheek() {
        return cheek;
    }

    public float getChin() {
        return chin;
    }

    public float getDermabrasion() {
        return dermabrasion;
    }

    public float getEye() {
        return eye;
    }

    public float getRosy() {
        return rosy;
    }

    public float getWhite() {
        return white;
    }

    public VCProto.Material getFilterMaterial() {
        return filterMaterial;
    }
}
